/*
 * Fetches the full Cash 4 Midday history as a JSON array through Volley, turns each element into a
 * Cash_4 and lists them through the inner RVAdapter. onCreate shows a loading dialog, prepares the
 * RecyclerView, starts the request and then places the banner. Only the response or error callback
 * closes the dialog. The Cash_4s list is shared with the adapter by reference, and the
 * RequestQueue built in callAPIGeorgia is stopped in onDestroy.
 */
package com.obnolin.resultsv3.Past;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.obnolin.resultsv3.Modeles.Cash_4;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Shows every past Cash 4 Midday draw as one card per draw, with a banner ad.
 */
public class Cash4_middayHitoriqueActivity extends AppCompatActivity {
    /**
     * Holds the parsed draws in response order. The adapter is given this same list, not a copy,
     * so clearing or adding here changes what it reports.
     */
    List<Cash_4> Cash_4s;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Scratch reference reassigned on every loop pass. Each pass creates a new Cash_4, so entries
     * already added to the list are not overwritten.
     */
    private Cash_4 cash_4;
    /**
     * Set by callAPIGeorgia and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historique_ga);
        setTitle("Cash 4 Midday - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Cash_4s = new ArrayList<>();

        // Stays up until the success or error path of callAPIGeorgia closes it.
        Message.showLoadingDialog("Loading, Please wait...", Cash4_middayHitoriqueActivity.this);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // The layout manager is attached now, but the adapter is only set once a response has been
        // parsed, so the list is empty until then.
        recyclerView.setLayoutManager(llm);
        callAPIGeorgia();
        AdControl.setBanner(Cash4_middayHitoriqueActivity.this, findViewById(R.id.banner_container));
    }

    // Network and parse errors both close the loading dialog and show the same message.
    private void callAPIGeorgia() {
        JsonArrayRequest myReq = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllGeorgia_cash_4_midday",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Emptied first so that a repeated delivery rebuilds the list instead
                            // of appending duplicates.
                            Cash_4s.clear();

                            // Example: an array of three objects yields three Cash_4 entries and
                            // three cards. An empty array skips the loop, sets an adapter with no
                            // items and still closes the dialog without showing an error.
                            for (int i = 0; i < response.length(); i++) {
                                cash_4 = new Cash_4();

                                // Each read throws JSONException if the element is not an object
                                // or lacks that key, which jumps to the catch. Entries parsed
                                // before the failure stay in Cash_4s, but no new adapter is set.
                                cash_4.setN1(response.getJSONObject(i).getString("n1"));
                                cash_4.setN2(response.getJSONObject(i).getString("n2"));
                                cash_4.setN3(response.getJSONObject(i).getString("n3"));
                                cash_4.setN4(response.getJSONObject(i).getString("n4"));
                                cash_4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Cash_4s.add(cash_4);
                            }

                            // A fresh adapter is built on each successful response rather than
                            // notifying an existing one.
                            rva = new RVAdapter(Cash_4s);
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash4_middayHitoriqueActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash4_middayHitoriqueActivity.this);
                    }
                });
        // A new queue is made on each call to this method.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate arrives as android.R.id.home. It finishes this activity
        // and returns true to mark the item handled; any other item goes to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the draw at each list position to one card. It keeps the list it is given, so its item
     * count follows that list's current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Cash_4> Cash_4List;

        RVAdapter(List<Cash_4> Cash_4s) {
            this.Cash_4List = Cash_4s;
        }

        @Override
        public int getItemCount() {
            return Cash_4List.size();
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the card to the parent itself. The
            // parent is still passed so that the card's layout params are resolved against it.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cash_4_cardview_item_ga, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int position) {
            // The date and the four numbers are copied as the stored strings into the card's text
            // views, in field order.
            holder.txtTirageDu.setText(Cash_4List.get(position).getTirage_du());
            holder.txtN1.setText(Cash_4List.get(position).getN1());
            holder.txtN2.setText(Cash_4List.get(position).getN2());
            holder.txtN3.setText(Cash_4List.get(position).getN3());
            holder.txtN4.setText(Cash_4List.get(position).getN4());
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;

            /**
             * Looks up the five text views once per inflated card, so binding only has to set
             * text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                txtTirageDu = itemView.findViewById(R.id.txt_cash_4_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_cash_4_n1);
                txtN2 = itemView.findViewById(R.id.txt_cash_4_n2);
                txtN3 = itemView.findViewById(R.id.txt_cash_4_n3);
                txtN4 = itemView.findViewById(R.id.txt_cash_4_n4);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Stops the dispatcher threads of the queue created in callAPIGeorgia before the activity
        // is torn down.
        requestQueue.stop();
        super.onDestroy();
    }
}

/*
 * Fetches a seven-number draw history as a JSON array through Volley, converts each element into a
 * Seven and lists them through the inner RVAdapter. Unlike the sibling screens, the title and
 * request address come from the fields title and url, which onCreate and callAPIGeorgia read.
 * onCreate shows a loading dialog, prepares the RecyclerView, starts the request and then places
 * the banner. The Sevens list is shared by reference with the adapter, and the RequestQueue built
 * in callAPIGeorgia is stopped in onDestroy.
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
import com.obnolin.resultsv3.Modeles.Seven;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Shows every past Mega Millions draw as one card per draw, with a banner ad.
 */
public class Mega_millionsHistoriqueActivity extends AppCompatActivity {
    // Powerball draws have the same numbers: its screen is this one with its own title and URL.
    String title = "Mega Millions - Past Results";
    /**
     * Like title, it is read only when the activity runs, in callAPIGeorgia here and in onCreate
     * for title. Any change to either has to happen before onCreate to take effect.
     */
    String url = "http://results-api.example/loto_usa_api/Api/getAllGeorgia_mega_millions";
    /**
     * Parsed draws in response order. The adapter is handed this same list, not a copy, so
     * clearing or adding here alters what it reports.
     */
    List<Seven> Sevens;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Scratch reference given a new Seven on each loop pass, so entries already in the list are
     * not overwritten.
     */
    private Seven seven;
    /**
     * Created in callAPIGeorgia and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historique_ga);
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Sevens = new ArrayList<>();

        // Remains up until the success or error path of callAPIGeorgia closes it.
        Message.showLoadingDialog("Loading, Please wait...", Mega_millionsHistoriqueActivity.this);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Only the layout manager is set now. The adapter is attached after parsing, so the screen
        // lists nothing until a response arrives.
        recyclerView.setLayoutManager(llm);
        callAPIGeorgia();
        AdControl.setBanner(Mega_millionsHistoriqueActivity.this, findViewById(R.id.banner_container));
    }

    // Network and parse errors both close the loading dialog and show the same message.
    private void callAPIGeorgia() {
        JsonArrayRequest myReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Cleared first so that a repeated delivery rebuilds the list instead
                            // of adding duplicates.
                            Sevens.clear();

                            // Example: an array of five objects gives five Seven entries and five
                            // cards. An empty array skips the loop, sets an adapter with zero
                            // items and closes the dialog without showing an error.
                            for (int i = 0; i < response.length(); i++) {
                                seven = new Seven();

                                // Any of these eight reads throws JSONException when the element
                                // is not an object or lacks the key, sending control to the catch.
                                // Entries parsed before that stay in Sevens, but no new adapter is
                                // set.
                                seven.setN1(response.getJSONObject(i).getString("n1"));
                                seven.setN2(response.getJSONObject(i).getString("n2"));
                                seven.setN3(response.getJSONObject(i).getString("n3"));
                                seven.setN4(response.getJSONObject(i).getString("n4"));
                                seven.setN5(response.getJSONObject(i).getString("n5"));
                                seven.setN6(response.getJSONObject(i).getString("n6"));
                                seven.setN7(response.getJSONObject(i).getString("n7"));
                                seven.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Sevens.add(seven);
                            }

                            // A new adapter is built on every successful response instead of
                            // notifying an existing one.
                            rva = new RVAdapter(Sevens);
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error_georgia), Mega_millionsHistoriqueActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia), Mega_millionsHistoriqueActivity.this);
                    }
                });
        // A new queue is made on each call to this method.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate is delivered as android.R.id.home. It finishes the
        // activity and returns true to mark the item handled; other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the draw at each list position to one card. It keeps the list it was given, so the
     * item count follows that list's current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Seven> SevenList;

        RVAdapter(List<Seven> Sevens) {
            this.SevenList = Sevens;
        }

        @Override
        public int getItemCount() {
            return SevenList.size();
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the card itself. The parent is
            // passed so that the card's layout params resolve against it.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seven_cardview_item_ga, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int position) {
            // The date and all seven numbers are copied as the stored strings into the card's text
            // views, n1 to n7 in order.
            holder.txtTirageDu.setText(SevenList.get(position).getTirage_du());
            holder.txtN1.setText(SevenList.get(position).getN1());
            holder.txtN2.setText(SevenList.get(position).getN2());
            holder.txtN3.setText(SevenList.get(position).getN3());
            holder.txtN4.setText(SevenList.get(position).getN4());
            holder.txtN5.setText(SevenList.get(position).getN5());
            holder.txtN6.setText(SevenList.get(position).getN6());
            holder.txtN7.setText(SevenList.get(position).getN7());
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;

            /**
             * Looks up the eight text views once per inflated card, so binding only sets text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                txtTirageDu = itemView.findViewById(R.id.txt_seven_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_seven_n1);
                txtN2 = itemView.findViewById(R.id.txt_seven_n2);
                txtN3 = itemView.findViewById(R.id.txt_seven_n3);
                txtN4 = itemView.findViewById(R.id.txt_seven_n4);
                txtN5 = itemView.findViewById(R.id.txt_seven_n5);
                txtN6 = itemView.findViewById(R.id.txt_seven_n6);
                txtN7 = itemView.findViewById(R.id.txt_seven_n7);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Stops the dispatcher threads of the queue created in callAPIGeorgia before the activity
        // itself is destroyed.
        requestQueue.stop();
        super.onDestroy();
    }
}

/*
 * Fetches the full Cash4Life history as a JSON array through Volley, maps each element to a
 * six-number Lotto and lists them through the inner RVAdapter. onCreate shows a loading dialog,
 * prepares the RecyclerView, starts the request and then places the banner. Only the success or
 * error callback closes the dialog. The Lottos list is shared by reference with the adapter, and
 * the RequestQueue built in callAPIGeorgia is stopped in onDestroy.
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
import com.obnolin.resultsv3.Modeles.Lotto;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Shows every past Cash4Life draw as one card per draw, with a banner ad.
 */
public class Cash_4_lifeHitoriqueActivity extends AppCompatActivity {
    /**
     * Parsed draws in the order the array gives them. The adapter receives this same list rather
     * than a copy, so later clearing or adding changes what it reports.
     */
    List<Lotto> Lottos;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Reused as a scratch reference. Each loop pass assigns a new Lotto, so entries already in the
     * list keep their values.
     */
    private Lotto lotto;
    /**
     * Created in callAPIGeorgia and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historique_ga);
        setTitle("Cash4Life - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Lottos = new ArrayList<>();

        // Remains visible until one of the callbacks in callAPIGeorgia closes it.
        Message.showLoadingDialog("Loading, Please wait...", Cash_4_lifeHitoriqueActivity.this);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Only the layout manager is set here. The adapter is attached after parsing, so the list
        // shows nothing before the response.
        recyclerView.setLayoutManager(llm);
        callAPIGeorgia();
        AdControl.setBanner(Cash_4_lifeHitoriqueActivity.this, findViewById(R.id.banner_container));
    }

    // Network and parse errors both close the loading dialog and show the same message.
    private void callAPIGeorgia() {
        JsonArrayRequest myReq = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllGeorgia_cash_4_life",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Cleared first so that a second delivery replaces the list instead of
                            // doubling it.
                            Lottos.clear();

                            // Example: an array of two objects produces two Lotto entries and two
                            // cards. An empty array skips the loop, sets an adapter with zero
                            // items and closes the dialog with no error shown.
                            for (int i = 0; i < response.length(); i++) {
                                lotto = new Lotto();

                                // Every read throws JSONException when the element is not an
                                // object or lacks the key. Control then moves to the catch,
                                // leaving any entries parsed so far in Lottos but attaching no new
                                // adapter.
                                lotto.setN1(response.getJSONObject(i).getString("n1"));
                                lotto.setN2(response.getJSONObject(i).getString("n2"));
                                lotto.setN3(response.getJSONObject(i).getString("n3"));
                                lotto.setN4(response.getJSONObject(i).getString("n4"));
                                lotto.setN5(response.getJSONObject(i).getString("n5"));
                                lotto.setN6(response.getJSONObject(i).getString("n6"));
                                lotto.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Lottos.add(lotto);
                            }

                            // Each successful response builds a new adapter instead of notifying
                            // the old one.
                            rva = new RVAdapter(Lottos);
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash_4_lifeHitoriqueActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash_4_lifeHitoriqueActivity.this);
                    }
                });
        // A new queue is created every time this method runs.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate is reported as android.R.id.home. It finishes the
        // activity and returns true so the event counts as handled; other items fall through to
        // the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each position of its list to one card. It keeps the list passed to its constructor, so
     * the item count tracks that list's current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Lotto> LottoList;

        RVAdapter(List<Lotto> Lottos) {
            this.LottoList = Lottos;
        }

        @Override
        public int getItemCount() {
            return LottoList.size();
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the card itself. The parent is
            // passed only so that the card's layout params resolve.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lotto_cardview_item_ga, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int position) {
            // The date and the six numbers go into the card's text views as the stored strings, n1
            // through n6 in order.
            holder.txtTirageDu.setText(LottoList.get(position).getTirage_du());
            holder.txtN1.setText(LottoList.get(position).getN1());
            holder.txtN2.setText(LottoList.get(position).getN2());
            holder.txtN3.setText(LottoList.get(position).getN3());
            holder.txtN4.setText(LottoList.get(position).getN4());
            holder.txtN5.setText(LottoList.get(position).getN5());
            holder.txtN6.setText(LottoList.get(position).getN6());
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;

            /**
             * Finds the seven text views once per inflated card, so binding only sets text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                txtTirageDu = itemView.findViewById(R.id.txt_lotto_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_lotto_n1);
                txtN2 = itemView.findViewById(R.id.txt_lotto_n2);
                txtN3 = itemView.findViewById(R.id.txt_lotto_n3);
                txtN4 = itemView.findViewById(R.id.txt_lotto_n4);
                txtN5 = itemView.findViewById(R.id.txt_lotto_n5);
                txtN6 = itemView.findViewById(R.id.txt_lotto_n6);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Stops the dispatcher threads of the queue created in callAPIGeorgia before the activity
        // is destroyed.
        requestQueue.stop();
        super.onDestroy();
    }
}

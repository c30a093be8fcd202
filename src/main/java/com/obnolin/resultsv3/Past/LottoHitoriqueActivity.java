/*
 * Shows a scrollable list of past six-number lotto draws from a web API. onCreate shows a loading
 * dialog, sets up a vertical RecyclerView, launches the request through callAPIGeorgia and places
 * the banner. On success the listener turns every JSON object into a Lotto with six numbers and a
 * draw date, refills Lottos and attaches a new RVAdapter. On failure it closes the dialog and
 * reports one shared error string. onDestroy stops the queue created for the request.
 */
package com.obnolin.resultsv3.Past;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdView;
import com.obnolin.resultsv3.Modeles.Lotto;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LottoHitoriqueActivity extends AppCompatActivity {
    /**
     * Filled only by the success listener and shared by reference with the adapter.
     */
    List<Lotto> Lottos;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Reassigned to a new Lotto on every loop pass, so stored entries never alias each other.
     */
    private Lotto lotto;
    private RelativeLayout mBannerContainer;
    private AdView adView;
    /**
     * Created in callAPIGeorgia; onDestroy depends on it being set.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_hitorique_ga);
        setTitle("Lotto - Past Results");
        // The Up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Lottos = new ArrayList<>();

        //-------------------------load Lottos's Results-----------------------
        Message.showLoadingDialog("Loading, Please wait...", LottoHitoriqueActivity.this);
        // The layout manager is attached here, ahead of the adapter, so rows can appear as soon as
        // data arrives.
        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that content changes never alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // Returns at once; the loading dialog stays until one of the listeners in callAPIGeorgia
        // dismisses it.
        callAPIGeorgia();
        AdControl.setBanner(LottoHitoriqueActivity.this, findViewById(R.id.banner_container));

    }

    /**
     * Sends one GET for a JSON array; Volley runs both listeners on the main thread, which is why
     * they update views directly.
     */
    private void callAPIGeorgia() {
        JsonArrayRequest myReq = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllGeorgia_lotto",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            // Makes a repeated response replace the list contents instead of
                            // doubling them.
                            Lottos.clear();

                            // An empty response yields an empty list and a blank screen without
                            // any error dialog.
                            for (int i = 0; i < response.length(); i++) {
                                lotto = new Lotto();

                                // Each of the keys n1 to n6 and tirage_du must exist; the first
                                // missing one throws, aborts the loop and skips the adapter step
                                // below.
                                lotto.setN1(response.getJSONObject(i).getString("n1"));
                                lotto.setN2(response.getJSONObject(i).getString("n2"));
                                lotto.setN3(response.getJSONObject(i).getString("n3"));
                                lotto.setN4(response.getJSONObject(i).getString("n4"));
                                lotto.setN5(response.getJSONObject(i).getString("n5"));
                                lotto.setN6(response.getJSONObject(i).getString("n6"));
                                lotto.setTirage_du(response.getJSONObject(i).getString("tirage_du"));


                                Lottos.add(lotto);
                            }

                            // A new adapter for each response, reading Lottos directly rather than
                            // a copy.
                            rva = new RVAdapter(Lottos);
                            recyclerView.setAdapter(rva);

                            // Dismissed only once rows are attached.
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Parse failures share the error text used for network failures.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error_georgia), LottoHitoriqueActivity.this);


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers timeouts, unreachable hosts and HTTP status codes outside
                        // 200–299.
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia), LottoHitoriqueActivity.this);
                    }
                });
        // One queue per call; storing it lets onDestroy stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes the screen; returning true stops further handling of the item.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows one card per Lotto, in the order the API returned them.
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
            // Uses the lotto card layout, which holds six number fields where the five-number
            // screens have five; attachToRoot is false because RecyclerView attaches the row
            // itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lotto_cardview_item_ga, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int position) {
            // All seven values are raw strings from the JSON and are shown without formatting.
            holder.txtTirageDu.setText(LottoList.get(position).getTirage_du());
            holder.txtN1.setText(LottoList.get(position).getN1());
            holder.txtN2.setText(LottoList.get(position).getN2());
            holder.txtN3.setText(LottoList.get(position).getN3());
            holder.txtN4.setText(LottoList.get(position).getN4());
            holder.txtN5.setText(LottoList.get(position).getN5());
            holder.txtN6.setText(LottoList.get(position).getN6());


        }

        /**
         * Finds the date and six number views once per inflated card so binding only sets their
         * text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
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
        if (adView != null) {
            adView.destroy();
        }
        // requestQueue was assigned during onCreate; stopping it ends its background dispatchers
        // with the activity.
        requestQueue.stop();
        super.onDestroy();
    }
}

/*
 * Shows a scrollable list of past midday five-number draws fetched from the midday endpoint.
 * onCreate opens a loading dialog, prepares the RecyclerView and fires callAPIGeorgia. The Volley
 * success listener converts each JSON object into a Five, stores them in Fives and attaches a new
 * RVAdapter. Both failure paths close the dialog and show one shared error string. RVAdapter reads
 * from that list and its LotoViewHolder holds one card's date and number views, and onDestroy
 * stops the request queue.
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
import com.obnolin.resultsv3.Modeles.Five;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Five_middayHitoriqueActivity extends AppCompatActivity {
    /**
     * Rebuilt on each successful response; the adapter holds this same list rather than a copy of
     * its entries.
     */
    List<Five> Fives;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Temporary holder for the entry being parsed; a new Five is created every iteration.
     */
    private Five five;
    private RelativeLayout mBannerContainer;
    private AdView adView;
    /**
     * Set by callAPIGeorgia, stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_midday_hitorique_ga);
        setTitle("Five Midday - Past Results");
        // Enables the Up arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Fives = new ArrayList<>();

        //-------------------------load Fives's Results-----------------------
        Message.showLoadingDialog("Loading, Please wait...", Five_middayHitoriqueActivity.this);
        // Rows cannot be laid out without a layout manager, so it is attached here before any data
        // exists.
        recyclerView = findViewById(R.id.rv);
        // Item changes will not resize the RecyclerView itself, so it skips re-measuring.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // Runs in the background; the loading dialog opened above stays up until a listener closes
        // it.
        callAPIGeorgia();
        AdControl.setBanner(Five_middayHitoriqueActivity.this, findViewById(R.id.banner_container));

    }

    /**
     * Queues one GET expecting a JSON array; the listeners are called on the main thread.
     */
    private void callAPIGeorgia() {
        JsonArrayRequest myReq = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllGeorgia_five_midday",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            // Prevents duplicate rows if a second response arrives.
                            Fives.clear();

                            // With a zero-length array the loop is skipped and an empty adapter is
                            // set, closing the dialog without an error.
                            for (int i = 0; i < response.length(); i++) {
                                five = new Five();

                                // A missing key throws and sends control to the catch block, so no
                                // adapter is set during this pass even though earlier entries were
                                // added.
                                five.setN1(response.getJSONObject(i).getString("n1"));
                                five.setN2(response.getJSONObject(i).getString("n2"));
                                five.setN3(response.getJSONObject(i).getString("n3"));
                                five.setN4(response.getJSONObject(i).getString("n4"));
                                five.setN5(response.getJSONObject(i).getString("n5"));
                                five.setTirage_du(response.getJSONObject(i).getString("tirage_du"));


                                Fives.add(five);
                            }

                            // The adapter shares Fives; it is rebuilt on each response rather than
                            // notified of changes.
                            rva = new RVAdapter(Fives);
                            recyclerView.setAdapter(rva);

                            // Closed only after the list is attached.
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Parse errors end here and show the same text as a connection
                            // failure.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error_georgia), Five_middayHitoriqueActivity.this);


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Also reached for HTTP error status codes, not only for lost
                        // connectivity.
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia), Five_middayHitoriqueActivity.this);
                    }
                });
        // A fresh queue per call, kept in the field so it can be stopped later.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes this activity; true tells the framework the item was handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps list positions to cards, with one row for each Five.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Five> FiveList;

        RVAdapter(List<Five> Fives) {
            this.FiveList = Fives;
        }

        @Override
        public int getItemCount() {
            return FiveList.size();
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passes the parent for layout params but leaves adding the view to RecyclerView.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.five_cardview_item_ga, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int position) {
            // The date and the five numbers are shown exactly as received from the API.
            holder.txtTirageDu.setText(FiveList.get(position).getTirage_du());
            holder.txtN1.setText(FiveList.get(position).getN1());
            holder.txtN2.setText(FiveList.get(position).getN2());
            holder.txtN3.setText(FiveList.get(position).getN3());
            holder.txtN4.setText(FiveList.get(position).getN4());
            holder.txtN5.setText(FiveList.get(position).getN5());



        }

        /**
         * Looks up the date and number views once at inflate time so bind calls reuse them.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_five_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_five_n1);
                txtN2 = itemView.findViewById(R.id.txt_five_n2);
                txtN3 = itemView.findViewById(R.id.txt_five_n3);
                txtN4 = itemView.findViewById(R.id.txt_five_n4);
                txtN5 = itemView.findViewById(R.id.txt_five_n5);


            }
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // requestQueue is assigned during onCreate through callAPIGeorgia; stopping it ends its
        // dispatcher threads with the activity.
        requestQueue.stop();
        super.onDestroy();
    }

}

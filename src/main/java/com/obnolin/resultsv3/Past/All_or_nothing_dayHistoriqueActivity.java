/*
 * Fetches a JSON array of draw records with Volley, turns each element into an All_or_nothing
 * model holding twelve number strings plus a tirage_du string, and shows them in a vertical
 * RecyclerView through the inner RVAdapter. onCreate builds the empty list and the RecyclerView,
 * shows a loading dialog through Message, starts the request and then sets up the banner. The
 * response and error callbacks each close that dialog: the response path fills the shared list and
 * hands it to a new adapter, while the error and parse-failure paths show an error dialog instead.
 * The request queue is kept in a field so onDestroy can stop it.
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
import com.obnolin.resultsv3.Modeles.All_or_nothing;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class All_or_nothing_dayHistoriqueActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Filled only inside the response callback. The adapter keeps a reference to this same list,
     * so both read the same entries.
     */
    List<All_or_nothing> All_or_nothings;
    RVAdapter rva;
    /**
     * A new object is assigned here for every JSON element, so each list entry is a distinct
     * instance even though one field is reused.
     */
    private All_or_nothing all_or_nothing;
    private RelativeLayout mBannerContainer;
    private AdView adView;
    private RequestQueue requestQueue;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_or_nothing_day_historique_ga);
        this.setTitle("All or nothing - Day");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before callAPIGeorgia runs, because the callback clears and fills this list.
        All_or_nothings = new ArrayList<>();
        // Every outcome of the request calls Message.closeDialog, so this dialog is always paired
        // with a close.
        Message.showLoadingDialog("Loading, Please wait...", this);

        //start creating list view of draws

        recyclerView =  findViewById(R.id.rv);
        // The adapter's content does not change the RecyclerView's own size, which lets it skip a
        // full re-layout when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);



        // The request is asynchronous, so the banner below is set up at once without waiting for
        // any data.
        callAPIGeorgia();

        mBannerContainer = this.findViewById(R.id.banner_container);
        AdControl.setBanner(this, mBannerContainer);


    }

    private void callAPIGeorgia() {
        // Each element of the returned array must hold the string keys n1 through n12 and
        // tirage_du.
        String path = "http://lottery-api.example/loto_usa_api/Api/getAllGeorgia_all_or_nothing_day";
        JsonArrayRequest jr = new JsonArrayRequest(path, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                {
                    try {
                        // Clearing first means a repeated response replaces the old rows rather
                        // than appending duplicates.
                        All_or_nothings.clear();
                        // The loop makes one model per element: three elements give three cards.
                        // An empty array gives an adapter with zero items, and the dialog still
                        // closes with no error.
                        for (int i = 0; i < response.length(); i++) {

                            all_or_nothing = new All_or_nothing();

                            // getString throws if a key is missing. One bad element therefore
                            // sends the whole response to the catch block, and the adapter is
                            // never set, even for elements already parsed.
                            all_or_nothing.setN1(response.getJSONObject(i).getString("n1"));
                            all_or_nothing.setN2(response.getJSONObject(i).getString("n2"));
                            all_or_nothing.setN3(response.getJSONObject(i).getString("n3"));
                            all_or_nothing.setN4(response.getJSONObject(i).getString("n4"));
                            all_or_nothing.setN5(response.getJSONObject(i).getString("n5"));
                            all_or_nothing.setN6(response.getJSONObject(i).getString("n6"));
                            all_or_nothing.setN7(response.getJSONObject(i).getString("n7"));
                            all_or_nothing.setN8(response.getJSONObject(i).getString("n8"));
                            all_or_nothing.setN9(response.getJSONObject(i).getString("n9"));
                            all_or_nothing.setN10(response.getJSONObject(i).getString("n10"));
                            all_or_nothing.setN11(response.getJSONObject(i).getString("n11"));
                            all_or_nothing.setN12(response.getJSONObject(i).getString("n12"));
                            all_or_nothing.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                            All_or_nothings.add(all_or_nothing);
                        }

                        // A fresh adapter is built for each response instead of notifying an
                        // existing one.
                        rva = new RVAdapter(All_or_nothings);
                        recyclerView.setAdapter(rva);
                        Message.closeDialog();
                    } catch (Exception e) {
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia), All_or_nothing_dayHistoriqueActivity.this);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP failures come here and get the same error dialog as a parse
            // failure.
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error_georgia), All_or_nothing_dayHistoriqueActivity.this);
            }
        });
        // A new queue is created for each call, and the field keeps the latest one for onDestroy.
        requestQueue = Volley.newRequestQueue(All_or_nothing_dayHistoriqueActivity.this);
        requestQueue.add(jr);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // This is the up arrow enabled in onCreate; it simply closes the screen.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }




    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<All_or_nothing> All_or_nothingList;

        RVAdapter(List<All_or_nothing> All_or_nothingList) {
            this.All_or_nothingList = All_or_nothingList;
        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the card itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_or_nothing_cardview_item_ga, parent, false);
            return new LotoViewHolder(v);
        }


        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int i) {
            // All thirteen views of the card are filled from the element at position i, and the
            // strings are shown exactly as received.
            holder.txtTirageDu.setText(All_or_nothingList.get(i).getTirage_du());
            holder.txtN1.setText(All_or_nothingList.get(i).getN1());
            holder.txtN2.setText(All_or_nothingList.get(i).getN2());
            holder.txtN3.setText(All_or_nothingList.get(i).getN3());
            holder.txtN4.setText(All_or_nothingList.get(i).getN4());
            holder.txtN5.setText(All_or_nothingList.get(i).getN5());
            holder.txtN6.setText(All_or_nothingList.get(i).getN6());
            holder.txtN7.setText(All_or_nothingList.get(i).getN7());
            holder.txtN8.setText(All_or_nothingList.get(i).getN8());
            holder.txtN9.setText(All_or_nothingList.get(i).getN9());
            holder.txtN10.setText(All_or_nothingList.get(i).getN10());
            holder.txtN11.setText(All_or_nothingList.get(i).getN11());
            holder.txtN12.setText(All_or_nothingList.get(i).getN12());




        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

        }

        @Override
        public int getItemCount() {
            return All_or_nothingList.size();
        }

        /**
         * Holds the view lookups, done once per inflated card, so that binding does not search the
         * layout again.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;

            TextView txtTirageDu,txtN1,txtN2,txtN3,txtN4,txtN5,txtN6,txtN7,txtN8,txtN9,txtN10,txtN11,txtN12 ;




            LotoViewHolder(View itemView) {
                super(itemView);
                cv =  itemView.findViewById(R.id.cv);

                // Each id must exist in all_or_nothing_cardview_item_ga. Otherwise the field is
                // null and setText fails during binding.
                txtTirageDu =  itemView.findViewById(R.id.txt_all_or_nothing_tirage_du);
                txtN1 =  itemView.findViewById(R.id.txt_all_or_nothing_n1);
                txtN2 =  itemView.findViewById(R.id.txt_all_or_nothing_n2);
                txtN3 =  itemView.findViewById(R.id.txt_all_or_nothing_n3);
                txtN4 =  itemView.findViewById(R.id.txt_all_or_nothing_n4);
                txtN5 =  itemView.findViewById(R.id.txt_all_or_nothing_n5);
                txtN6 =  itemView.findViewById(R.id.txt_all_or_nothing_n6);
                txtN7 =  itemView.findViewById(R.id.txt_all_or_nothing_n7);
                txtN8 =  itemView.findViewById(R.id.txt_all_or_nothing_n8);
                txtN9 =  itemView.findViewById(R.id.txt_all_or_nothing_n9);
                txtN10 =  itemView.findViewById(R.id.txt_all_or_nothing_n10);
                txtN11 =  itemView.findViewById(R.id.txt_all_or_nothing_n11);
                txtN12 =  itemView.findViewById(R.id.txt_all_or_nothing_n12);




            }
        }
    }





    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // requestQueue is assigned in callAPIGeorgia, which onCreate always calls, so it is set by
        // the time the activity is destroyed.
        requestQueue.stop();
        super.onDestroy();
    }
}

/*
 * Shows a scrollable history of All or nothing night results, one card per element of a JSON array
 * carrying the fields n1 to n12 and tirage_du. onCreate opens a loading dialog, prepares the
 * RecyclerView and calls callAPIGeorgia, which queues a single Volley request. On success each
 * array element becomes an All_or_nothing, the filled list goes to a new RVAdapter and the dialog
 * closes. A network error or a parse exception closes the dialog and shows an error dialog
 * instead. onDestroy stops the queue that callAPIGeorgia created, so it relies on onCreate having
 * already made that call.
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

public class All_or_nothing_nightHistoriqueActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    RVAdapter rva;
    /**
     * Backing list shared with the adapter; it is created empty in onCreate and filled only by the
     * success listener.
     */
    List<All_or_nothing> All_or_nothings;

    private com.facebook.ads.AdView adView;
    private RequestQueue requestQueue;
    private RelativeLayout mBannerContainer;

    /**
     * Scratch reference to the row being parsed; the loop replaces it with a new instance on every
     * pass.
     */
    private All_or_nothing all_or_nothing;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or the lookups for rv and
        // banner_container cannot find those views.
        setContentView(R.layout.activity_all_or_nothing_night_historique_ga);

        setTitle("All or nothing - Night");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        All_or_nothings = new ArrayList<>();


        // Trigerring the loading Dialog
        Message.showLoadingDialog("Loading, Please wait...", All_or_nothing_nightHistoriqueActivity.this);

        recyclerView = findViewById(R.id.rv);
        // The list's own size does not change with its contents, which lets RecyclerView skip a
        // full relayout when the adapter data changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // The request is asynchronous: onCreate returns with an empty list and no adapter, and
        // rows appear only when the success listener runs.
        callAPIGeorgia();

        //Facebook Banner Ad
        AdControl.setBanner(All_or_nothing_nightHistoriqueActivity.this,
                findViewById(R.id.banner_container));



    }


    /**
     * Builds a GET request for a JSON array and registers two listeners. Volley delivers both on
     * the main thread, which is why they can touch views and dialogs directly.
     */
    private void callAPIGeorgia() {

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllGeorgia_all_or_nothing_night",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // A missing key makes getString throw, and the catch handles it. The
                        // adapter is then never attached, so rows parsed before the failure are
                        // not shown and only the error dialog appears.
                        try {
                            // Empties the list so that only this response's rows are displayed.
                            All_or_nothings.clear();

                            // An array of three objects gives i = 0, 1, 2 and three list entries
                            // in server order. An empty array skips the loop but still installs an
                            // adapter with zero rows and closes the dialog without an error.
                            for (int i = 0; i < response.length(); i++) {

                                // A new object each pass is required; reusing one instance would
                                // make every list entry the same object, showing only the last
                                // row.
                                all_or_nothing=new All_or_nothing();

                                // getString coerces numeric JSON values to text. Keys n1 to n12
                                // map one to one onto setN1 to setN12.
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


                            // The adapter is attached only after the whole array is parsed, so the
                            // list appears in one step.
                            rva = new RVAdapter(All_or_nothings);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        }catch (Exception e){
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error_georgia),
                                    All_or_nothing_nightHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {//If there will be a problem with internet connexion this error message will appear
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Closing the loading dialog first keeps it from staying on screen behind
                        // the error dialog.
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia),
                                All_or_nothing_nightHistoriqueActivity.this);


                    }

                });
        // A new queue is created on each call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id comes from the up arrow enabled in onCreate; finishing returns to the
            // previous screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // RecycleView Adapter
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        /**
         * Holds the activity's list by reference rather than a copy, so its size and contents are
         * whatever that list holds at bind time.
         */
        List<All_or_nothing> All_or_nothingList;

        RVAdapter(List<All_or_nothing> All_or_nothingsList){
            this.All_or_nothingList = All_or_nothingsList;
        }

        @Override
        public int getItemCount() {
            return All_or_nothingList.size();
        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the card itself; parent is
            // passed only so the card's layout params are resolved.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_or_nothing_cardview_item_ga, parent, false);

            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RVAdapter.LotoViewHolder holder, int position) {

            // Every text field is set on each bind, so a recycled card never keeps values from an
            // earlier row.
            holder.txtTirageDu.setText(All_or_nothingList.get(position).getTirage_du());
            holder.txtN1.setText(All_or_nothingList.get(position).getN1());
            holder.txtN2.setText(All_or_nothingList.get(position).getN2());
            holder.txtN3.setText(All_or_nothingList.get(position).getN3());
            holder.txtN4.setText(All_or_nothingList.get(position).getN4());
            holder.txtN5.setText(All_or_nothingList.get(position).getN5());
            holder.txtN6.setText(All_or_nothingList.get(position).getN6());
            holder.txtN7.setText(All_or_nothingList.get(position).getN7());
            holder.txtN8.setText(All_or_nothingList.get(position).getN8());
            holder.txtN9.setText(All_or_nothingList.get(position).getN9());
            holder.txtN10.setText(All_or_nothingList.get(position).getN10());
            holder.txtN11.setText(All_or_nothingList.get(position).getN11());
            holder.txtN12.setText(All_or_nothingList.get(position).getN12());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }


        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;

            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;
            TextView txtN8;
            TextView txtN9;
            TextView txtN10;
            TextView txtN11;
            TextView txtN12;
            TextView txtTirageDu;

            /**
             * Looks up all thirteen text views once per inflated card, so binding does not repeat
             * findViewById.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);


                txtTirageDu = itemView.findViewById(R.id.txt_all_or_nothing_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_all_or_nothing_n1);
                txtN2 = itemView.findViewById(R.id.txt_all_or_nothing_n2);
                txtN3 = itemView.findViewById(R.id.txt_all_or_nothing_n3);
                txtN4 = itemView.findViewById(R.id.txt_all_or_nothing_n4);
                txtN5 = itemView.findViewById(R.id.txt_all_or_nothing_n5);
                txtN6 = itemView.findViewById(R.id.txt_all_or_nothing_n6);
                txtN7 = itemView.findViewById(R.id.txt_all_or_nothing_n7);
                txtN8 = itemView.findViewById(R.id.txt_all_or_nothing_n8);
                txtN9 = itemView.findViewById(R.id.txt_all_or_nothing_n9);
                txtN10 = itemView.findViewById(R.id.txt_all_or_nothing_n10);
                txtN11 = itemView.findViewById(R.id.txt_all_or_nothing_n11);
                txtN12 = itemView.findViewById(R.id.txt_all_or_nothing_n12);

            }
        }
    }


    //Facebook AdView
    @Override
    public void onDestroy() {
        // adView is checked for null before destroy is called, since the field may hold no view.
        if (adView != null) {
            adView.destroy();
        }

        // Stops the dispatcher threads of the queue created in callAPIGeorgia.
        requestQueue.stop();
        super.onDestroy();
    }
}

/*
 * Shows past Cash 3 Evening results as a list of cards, one per element of a JSON array carrying
 * n1, n2, n3 and tirage_du. onCreate opens a loading dialog, prepares the RecyclerView and calls
 * callAPIGeorgia, which queues one Volley request. On success every element becomes a Cash_3, the
 * list goes to a new RVAdapter and the dialog closes. A network error or a parse exception closes
 * the dialog and opens an error dialog. onDestroy stops the queue created in callAPIGeorgia, which
 * onCreate always calls first.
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
import com.obnolin.resultsv3.Modeles.Cash_3;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Cash3_EveningHistoriqueActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    RVAdapter rva;
    /**
     * Shared with the adapter; starts empty in onCreate and is filled only when the response
     * arrives.
     */
    List<Cash_3> Cash_3s;

    private com.facebook.ads.AdView adView;
    private RequestQueue requestQueue;
    private RelativeLayout mBannerContainer;

    /**
     * Holds the row currently being parsed; it is replaced by a fresh instance on each loop pass.
     */
    private Cash_3 cash_3;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash3_evening_historique_ga);

        setTitle("Cash 3 Evening - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Cash_3s = new ArrayList<>();


        // Trigerring the loading Dialog
        Message.showLoadingDialog("Loading, Please wait...", Cash3_EveningHistoriqueActivity.this);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Returns at once; the list stays empty and no adapter is set until the success listener
        // runs on the main thread.
        callAPIGeorgia();

        //Facebook Banner Ad
        AdControl.setBanner(Cash3_EveningHistoriqueActivity.this,
                findViewById(R.id.banner_container));



    }


    /**
     * Queues a GET for a JSON array with a success listener and an error listener, both delivered
     * by Volley on the main thread.
     */
    private void callAPIGeorgia() {

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllGeorgia_cash_3_evening",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // If a key is missing, getString throws. The catch then shows the error
                        // dialog without attaching an adapter, so a partially parsed list is never
                        // displayed.
                        try {
                            Cash_3s.clear();

                            // For an array of two objects, i takes 0 and 1 and the list ends with
                            // two Cash_3 entries. An empty array installs an adapter with zero
                            // rows and no error.
                            for (int i = 0; i < response.length(); i++) {

                                // Each pass needs its own object; sharing one would make every row
                                // show the last element's values.
                                cash_3=new Cash_3();

                                cash_3.setN1(response.getJSONObject(i).getString("n1"));
                                cash_3.setN2(response.getJSONObject(i).getString("n2"));
                                cash_3.setN3(response.getJSONObject(i).getString("n3"));
                                cash_3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Cash_3s.add(cash_3);



                            }


                            // The adapter is created after parsing completes, so all rows are
                            // shown together.
                            rva = new RVAdapter(Cash_3s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        }catch (Exception e){
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error_georgia),
                                    Cash3_EveningHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {//If there will be a problem with internet connexion this error message will appear
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The loading dialog is closed before the error dialog is shown.
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error_georgia),
                                Cash3_EveningHistoriqueActivity.this);


                    }

                });
        // A new queue is created per call and stored so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the up arrow enabled in onCreate by finishing this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // RecycleView Adapter
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        /**
         * References the activity's list directly instead of a copy.
         */
        List<Cash_3> Cash_3List;

        RVAdapter(List<Cash_3> Cash_3sList){
            this.Cash_3List = Cash_3sList;
        }

        @Override
        public int getItemCount() {
            return Cash_3List.size();
        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The card is inflated against parent for its layout params but not attached, since
            // RecyclerView attaches it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_3_cardview_item_ga, parent, false);

            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RVAdapter.LotoViewHolder holder, int position) {

            // All four fields are rewritten on each bind, so recycled cards never show stale
            // values.
            holder.txtTirageDu.setText(Cash_3List.get(position).getTirage_du());
            holder.txtN1.setText(Cash_3List.get(position).getN1());
            holder.txtN2.setText(Cash_3List.get(position).getN2());
            holder.txtN3.setText(Cash_3List.get(position).getN3());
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
            TextView txtTirageDu;

            /**
             * Finds the four text views once per card, so binding does not search the view tree.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);


                txtTirageDu = itemView.findViewById(R.id.txt_cash_3_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_cash_3_n1);
                txtN2 = itemView.findViewById(R.id.txt_cash_3_n2);
                txtN3 = itemView.findViewById(R.id.txt_cash_3_n3);

            }
        }
    }


    //Facebook AdView
    @Override
    public void onDestroy() {
        // destroy is called only when adView holds a view.
        if (adView != null) {
            adView.destroy();
        }

        // Stops the dispatchers of the queue built in callAPIGeorgia.
        requestQueue.stop();
        super.onDestroy();
    }
}

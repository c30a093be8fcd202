/*
 * Fetches past morning draw results as a JSON array from a remote endpoint and lists each entry as
 * a card in a vertical RecyclerView. onCreate shows a loading dialog, sets up the list view and
 * queues the request, returning before any data arrives. Whichever Volley listener runs later
 * closes the dialog. The success listener fills the shared list and attaches the adapter, while a
 * failure shows an error dialog. The adapter reads rows from the same list object the response
 * handler fills, and onDestroy stops the request queue.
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

public class All_or_nothing_morningHistoriqueActivity extends AppCompatActivity {

    /**
     * Temporary used by the parse loop; a new instance is assigned per element, so list entries
     * never share an object.
     */
    private All_or_nothing all_or_nothing;
    /**
     * Holds the rows from the most recent response; the adapter keeps this exact list as its data.
     */
    List<All_or_nothing> All_or_nothings;
    RecyclerView rv;
    RVAdapter rva;
    private AdView adView;
    /**
     * Set inside callAPIGeorgia, which onCreate always calls, so onDestroy finds it assigned.
     */
    private RequestQueue requestQueue;

    private RelativeLayout mBannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_or_nothing_morning_historique_ga);
        setTitle("All or nothing - Morning");
        // Enabling the up arrow makes it reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Allocated before the request goes out, so the success listener always has a list to work
        // on.
        All_or_nothings=new ArrayList<>();
        // Opened before queuing; success, a parse failure and a network error each close it.
        Message.showLoadingDialog("Loading, Please wait...", this);

        rv= findViewById(R.id.rv);
        // RecyclerView's own dimensions do not change with its item count, so it may skip resizing
        // itself on content changes.
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        // Only queues the request; the listeners below fill the list later on the main thread.
        callAPIGeorgia();




        AdControl.setBanner(this, findViewById(R.id.banner_container));

    }

    /**
     * Sends a GET request for a JSON array through a freshly created queue. Example: three objects
     * with keys n1 to n12 and tirage_du produce three cards; an empty array produces none.
     */
    private void callAPIGeorgia() {

        JsonArrayRequest jArr = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllGeorgia_all_or_nothing_morning", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {


                    // Emptied first so that a second delivery replaces old rows rather than
                    // doubling them.
                    All_or_nothings.clear();
                    for(int i=0;i< response.length();i++) {
                        all_or_nothing = new All_or_nothing();
                        // A missing key makes getString throw JSONException, jumping to the catch;
                        // the adapter is then never set, so a half-parsed list never appears.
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


                    // Set only once every element parsed, so the whole list shows at once in
                    // server order.
                    rva=new RVAdapter(All_or_nothings);
                    rv.setAdapter(rva);

                    Message.closeDialog();
                }catch (Exception ex){
                    // Reached by any exception during parsing; the loading dialog is closed before
                    // the shared error message is shown.
                    Message.closeDialog();
                    Message.showErrorDialog(getString(R.string.internet_error_georgia), All_or_nothing_morningHistoriqueActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports network failures, timeouts and non-success HTTP status codes
                // here, handled the same way as a parse failure.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error_georgia), All_or_nothing_morningHistoriqueActivity.this);
            }
        });

        // Creating the queue starts its dispatcher threads; keeping it in a field lets onDestroy
        // stop them.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jArr);

    }


    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>
    {
        /**
         * The list given to the constructor; the row count and bound text come from it.
         */
        List<All_or_nothing> All_or_nothingList;

        RVAdapter(List<All_or_nothing> All_or_nothingList){
            this.All_or_nothingList = All_or_nothingList;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

        }
        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without attaching to the parent, since RecyclerView adds the item view
            // itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_or_nothing_cardview_item_ga, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int i) {
            // The adapter position is used directly as the list index; all 13 fields are rewritten
            // on each bind, so recycled cards show no stale values.
            lotoViewHolder.txtTirageDu.setText(All_or_nothingList.get(i).getTirage_du());
            lotoViewHolder.txtN1.setText(All_or_nothingList.get(i).getN1());
            lotoViewHolder.txtN2.setText(All_or_nothingList.get(i).getN2());
            lotoViewHolder.txtN3.setText(All_or_nothingList.get(i).getN3());
            lotoViewHolder.txtN4.setText(All_or_nothingList.get(i).getN4());
            lotoViewHolder.txtN5.setText(All_or_nothingList.get(i).getN5());
            lotoViewHolder.txtN6.setText(All_or_nothingList.get(i).getN6());
            lotoViewHolder.txtN7.setText(All_or_nothingList.get(i).getN7());
            lotoViewHolder.txtN8.setText(All_or_nothingList.get(i).getN8());
            lotoViewHolder.txtN9.setText(All_or_nothingList.get(i).getN9());
            lotoViewHolder.txtN10.setText(All_or_nothingList.get(i).getN10());
            lotoViewHolder.txtN11.setText(All_or_nothingList.get(i).getN11());
            lotoViewHolder.txtN12.setText(All_or_nothingList.get(i).getN12());
        }

        @Override
        public int getItemCount() {
            // Returns zero after an empty response, so nothing is bound or drawn.
            return All_or_nothingList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu,txtN1,txtN2,txtN3,txtN4,txtN5,txtN6,txtN7,txtN8,txtN9,txtN10,txtN11,txtN12;

            /**
             * Resolves each child view once per holder, so binding only sets text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_all_or_nothing_tirage_du);
                txtN1=itemView.findViewById(R.id.txt_all_or_nothing_n1);
                txtN2=itemView.findViewById(R.id.txt_all_or_nothing_n2);
                txtN3=itemView.findViewById(R.id.txt_all_or_nothing_n3);
                txtN4=itemView.findViewById(R.id.txt_all_or_nothing_n4);
                txtN5=itemView.findViewById(R.id.txt_all_or_nothing_n5);
                txtN6=itemView.findViewById(R.id.txt_all_or_nothing_n6);
                txtN7=itemView.findViewById(R.id.txt_all_or_nothing_n7);
                txtN8=itemView.findViewById(R.id.txt_all_or_nothing_n8);
                txtN9=itemView.findViewById(R.id.txt_all_or_nothing_n9);
                txtN10=itemView.findViewById(R.id.txt_all_or_nothing_n10);
                txtN11=itemView.findViewById(R.id.txt_all_or_nothing_n11);
                txtN12=itemView.findViewById(R.id.txt_all_or_nothing_n12);
            }
        }
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handles only the up arrow; any other menu item falls through to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Stops the queue's dispatcher threads before the activity finishes its own teardown.
        requestQueue.stop();
        super.onDestroy();
    }
}

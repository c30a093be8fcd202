/*
 * Shows a scrollable list of past Cash 4 night draws fetched as a JSON array from a remote API.
 * onCreate puts up a loading dialog, gives the RecyclerView a vertical LinearLayoutManager and
 * calls callAPIGeorgia to queue one Volley request. On success each array element becomes a Cash_4
 * with four numbers and a draw date, stored in Cash_4s, and a new RVAdapter over that list is
 * attached before the dialog closes. A parse error or a failed request closes the dialog and opens
 * an error dialog. RVAdapter inflates one card per draw and LotoViewHolder holds that card's five
 * text views.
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
import com.obnolin.resultsv3.Modeles.Cash_4;
import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Cash4_NightHistoriqueActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Created empty in onCreate before the request is sent, so the listener can always clear and
     * refill it; the adapter later reads this same list.
     */
    List<Cash_4> Cash_4s;
    private AdView adView;
    private RequestQueue requestQueue;
    RVAdapter rva;
    private RelativeLayout mBannerContainer;
    /**
     * Reassigned on each parsed row; a new Cash_4 is made each time, so list entries do not share
     * one object.
     */
    private Cash_4 cash_4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash4_night_historique_ga);


        setTitle("Cash 4 Night - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Cash_4s=new ArrayList<>();


        // Closed only from the request callbacks, either after the adapter is attached or before
        // the error dialog is shown.
        Message.showLoadingDialog("Loading, Please wait...", this);
        recyclerView = findViewById(R.id.rv);
        // The view's own size does not depend on its contents, so RecyclerView can skip
        // re-measuring itself when the adapter changes.
        recyclerView.setHasFixedSize(true);



        LinearLayoutManager llm = new LinearLayoutManager(this);


        recyclerView.setLayoutManager(llm);

        // Returns right away; rows appear only when the Volley response is delivered on the main
        // thread.
        callAPIGeorgia();

        AdControl.setBanner(this,findViewById(R.id.banner_container));
    }

    private void callAPIGeorgia() {

        JsonArrayRequest jsar = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllGeorgia_cash_4_night", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try{
                    // Emptying the list first keeps a repeated response from doubling the rows.
                    Cash_4s.clear();


                    // Reads n1 to n4 and tirage_du from each element; a missing key or non-object
                    // element throws, skips the rest of the loop and reaches the catch, so no
                    // adapter is attached. With zero elements an adapter with no items is
                    // attached.
                    for (int i=0 ; i < response.length();i++){

                        cash_4 = new Cash_4();
                        cash_4.setN1(response.getJSONObject(i).getString("n1"));
                        cash_4.setN2(response.getJSONObject(i).getString("n2"));
                        cash_4.setN3(response.getJSONObject(i).getString("n3"));
                        cash_4.setN4(response.getJSONObject(i).getString("n4"));
                        cash_4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Cash_4s.add(cash_4);

                    }

                    // No copy is made: the adapter holds Cash_4s itself.
                    rva = new RVAdapter(Cash_4s);



                    recyclerView.setAdapter(rva);
                    // Placed after setAdapter so the loading dialog covers the screen until rows
                    // can be drawn.
                    Message.closeDialog();
                }catch (Exception ex){

                    Message.closeDialog();
                    // Same message as the network error listener, so the user cannot tell a
                    // malformed response from a failed connection.
                    Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash4_NightHistoriqueActivity.this);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Message.closeDialog();
                // Called for connection failures, timeouts and error HTTP status codes.
                Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash4_NightHistoriqueActivity.this);
            }
        });

        // Each call builds its own queue; the field lets onDestroy stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow turned on in onCreate; finishing closes this screen,
        // and any other item falls through to the default handling.
        if(item.getItemId()==android.R.id.home){

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy(){

        if (adView !=null){

            adView.destroy();

        }
        // Stops the queue's dispatch threads; callAPIGeorgia, always run from onCreate, has
        // assigned the field by now.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Binds Cash_4 rows held by reference, so its count and contents follow the list passed in.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Cash_4> Cash_4List;
        RVAdapter(List<Cash_4> Cash_4List){

            this.Cash_4List=Cash_4List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // false for attachToRoot because RecyclerView attaches the row; the parent is still
            // given so the card's layout parameters resolve.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cash_4_cardview_item_ga,viewGroup,false);
            return new LotoViewHolder(view);

        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int i) {

            // RecyclerView requests only positions below getItemCount, so get(i) stays in range.
            lotoViewHolder.txtTirageDu.setText(Cash_4List.get(i).getTirage_du());
            lotoViewHolder.txtN1.setText(Cash_4List.get(i).getN1());
            lotoViewHolder.txtN2.setText(Cash_4List.get(i).getN2());
            lotoViewHolder.txtN3.setText(Cash_4List.get(i).getN3());
            lotoViewHolder.txtN4.setText(Cash_4List.get(i).getN4());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Cash_4List.size();
        }



        /**
         * Looks up the card's views once so binding only sets text; the ids are shared with the
         * other Cash 4 screen.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder{

            CardView cv;

            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;




            LotoViewHolder(View itemView){

                super(itemView);

                cv = itemView.findViewById(R.id.cv);
                txtTirageDu=( TextView)itemView.findViewById(R.id.txt_cash_4_tirage_du);
                txtN1=( TextView)itemView.findViewById(R.id.txt_cash_4_n1);
                txtN2=( TextView)itemView.findViewById(R.id.txt_cash_4_n2);
                txtN3=( TextView)itemView.findViewById(R.id.txt_cash_4_n3);
                txtN4=( TextView)itemView.findViewById(R.id.txt_cash_4_n4);



            }

        }

    }
}

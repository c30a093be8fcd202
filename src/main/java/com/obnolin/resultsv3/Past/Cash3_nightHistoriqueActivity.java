/*
 * Shows a scrollable list of past Cash 3 night draws loaded from a remote JSON API. onCreate opens
 * a loading dialog, sets up a vertical RecyclerView and calls callAPIGeorgia, which queues one
 * Volley request. Its success listener turns each array element into a Cash_3, gathers them in
 * Cash_3s, attaches a new RVAdapter over that list and closes the dialog. A parse failure or a
 * network error closes the dialog and shows an error dialog instead. The inner RVAdapter and
 * LotoViewHolder put each draw's date and three numbers into one inflated card.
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

public class Cash3_nightHistoriqueActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    /**
     * Backing list for the adapter. It is created empty in onCreate before the request is queued,
     * so the response listener always has a list to clear and refill.
     */
    List<Cash_3> Cash_3s;
    private AdView adView;
    private RequestQueue requestQueue;
    RVAdapter rva;
    private RelativeLayout mBannerContainer;
    /**
     * Reassigned for every parsed row; each list entry is still a distinct object because a new
     * Cash_3 is created on each loop pass.
     */
    private Cash_3 cash_3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash3_night_historique_ga);

        setTitle("Cash 3 Night - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Cash_3s=new ArrayList<>();


        // This dialog stays up until closeDialog runs in the success path, the catch block or the
        // error listener.
        Message.showLoadingDialog("Loading, Please wait...", this);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);



        LinearLayoutManager llm = new LinearLayoutManager(this);


        recyclerView.setLayoutManager(llm);

        // The request is asynchronous, so onCreate returns at once and the screen shows no rows
        // until the response is delivered.
        callAPIGeorgia();

        AdControl.setBanner(this,findViewById(R.id.banner_container));
    }

    private void callAPIGeorgia() {

        JsonArrayRequest jsar = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllGeorgia_cash_3_night", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try{
                    // Clearing first means a second response replaces the rows rather than
                    // appending to them.
                    Cash_3s.clear();


                    // Each element must be an object with n1, n2, n3 and tirage_du keys; getString
                    // turns numbers into text but throws on a missing key, which ends the loop and
                    // goes to the catch, so one bad row means no list is shown. An empty array
                    // skips the loop and attaches an adapter with zero items.
                    for (int i=0 ; i < response.length();i++){

                        cash_3 = new Cash_3();
                        cash_3.setN1(response.getJSONObject(i).getString("n1"));
                        cash_3.setN2(response.getJSONObject(i).getString("n2"));
                        cash_3.setN3(response.getJSONObject(i).getString("n3"));
                        cash_3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Cash_3s.add(cash_3);

                    }

                    // The adapter keeps a reference to Cash_3s itself, so it reads the same list
                    // the loop just filled.
                    rva = new RVAdapter(Cash_3s);



                    recyclerView.setAdapter(rva);
                    // The dialog is closed only after the adapter is attached, so the list is in
                    // place when it disappears.
                    Message.closeDialog();
                }catch (Exception ex){

                    Message.closeDialog();
                    // The catch takes JSON errors and any runtime exception thrown while the list
                    // is built.
                    Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash3_nightHistoriqueActivity.this);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Message.closeDialog();
                // Connection failures, timeouts and error HTTP statuses arrive here and get the
                // same message as a parse failure.
                Message.showErrorDialog(getString(R.string.internet_error_georgia), Cash3_nightHistoriqueActivity.this);
            }
        });

        // A new queue is created on each call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate reports android.R.id.home; finishing returns to the
        // previous screen, and other items go to the default handling.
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
        // Stopping the queue halts its dispatch threads; the field has been assigned because
        // onCreate always calls callAPIGeorgia.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Adapter over a list that it does not copy; item count and bound contents follow whatever
     * that list holds.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Cash_3> Cash_3List;
        RVAdapter(List<Cash_3> Cash_3List){

            this.Cash_3List=Cash_3List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // attachToRoot is false because RecyclerView adds the row itself, while passing the
            // parent still lets the card's layout parameters resolve.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cash_3_cardview_item_ga,viewGroup,false);
            return new LotoViewHolder(view);

        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int i) {

            // Position i indexes the list directly; RecyclerView asks only for positions below
            // getItemCount.
            lotoViewHolder.txtTirageDu.setText(Cash_3List.get(i).getTirage_du());
            lotoViewHolder.txtN1.setText(Cash_3List.get(i).getN1());
            lotoViewHolder.txtN2.setText(Cash_3List.get(i).getN2());
            lotoViewHolder.txtN3.setText(Cash_3List.get(i).getN3());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Cash_3List.size();
        }



        /**
         * Finds the card's text views once at creation, so each later bind only sets text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder{

            CardView cv;

            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;




            LotoViewHolder(View itemView){

                super(itemView);

                cv = itemView.findViewById(R.id.cv);
                txtTirageDu=( TextView)itemView.findViewById(R.id.txt_cash_3_tirage_du);
                txtN1=( TextView)itemView.findViewById(R.id.txt_cash_3_n1);
                txtN2=( TextView)itemView.findViewById(R.id.txt_cash_3_n2);
                txtN3=( TextView)itemView.findViewById(R.id.txt_cash_3_n3);



            }

        }

    }




}

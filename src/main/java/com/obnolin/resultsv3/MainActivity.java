/*
 * Shows the latest drawing of each lottery game on one screen and sends clicks to per-game history
 * and prize screens, with interstitial ads between some of those moves. onCreate inflates the
 * layout, binds every result TextView through setTextViewsGeorgia, sets up the banner, then calls
 * callAPIGeorgia. callAPIGeorgia sends one Volley request, and its JSON array answer fills all the
 * bound views in a single pass. The views must be bound before that answer arrives, because the
 * response listener writes straight into the fields. Every click handler passes through
 * show_inter, which uses the shared counter count to decide, click by click, whether to preload an
 * ad, show one or simply start the target screen.
 */
package com.obnolin.resultsv3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.obnolin.resultsv3.Past.All_or_nothing_dayHistoriqueActivity;
import com.obnolin.resultsv3.Past.All_or_nothing_eveningHistoriqueActivity;
import com.obnolin.resultsv3.Past.All_or_nothing_morningHistoriqueActivity;
import com.obnolin.resultsv3.Past.All_or_nothing_nightHistoriqueActivity;
import com.obnolin.resultsv3.Past.Cash3_EveningHistoriqueActivity;
import com.obnolin.resultsv3.Past.Cash3_MiddayHistoriqueActivity;
import com.obnolin.resultsv3.Past.Cash3_nightHistoriqueActivity;
import com.obnolin.resultsv3.Past.Cash4_NightHistoriqueActivity;
import com.obnolin.resultsv3.Past.Cash4_eveningHitoriqueActivity;
import com.obnolin.resultsv3.Past.Cash4_middayHitoriqueActivity;
import com.obnolin.resultsv3.Past.Cash_4_lifeHitoriqueActivity;
import com.obnolin.resultsv3.Past.Fantasy5HitoriqueActivity;
import com.obnolin.resultsv3.Past.Five_eveningHitoriqueActivity;
import com.obnolin.resultsv3.Past.Five_middayHitoriqueActivity;
import com.obnolin.resultsv3.Past.LottoHitoriqueActivity;
import com.obnolin.resultsv3.Past.Mega_millionsHistoriqueActivity;
import com.obnolin.resultsv3.Past.Power_ballHistoriqueActivity;
import com.obnolin.resultsv3.Prize.Cash4lifePrizeActivity;
import com.obnolin.resultsv3.Prize.Fantasy5PrizeActivity;
import com.obnolin.resultsv3.Prize.LottoPrizeActivity;
import com.obnolin.resultsv3.Prize.Mega_millionsPrizeActivity;
import com.obnolin.resultsv3.Prize.Power_ballPrizeActivity;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;
import com.obnolin.resultsv3.Utilis.ToAppCompatActivity;
import com.obnolin.resultsv3.Utilis.UnityAdsControl;
import com.obnolin.resultsv3.Utilis.updateActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one TextView reference per displayed value, grouped by game. Every such field stays null
 * until setTextViewsGeorgia runs, so any code that writes results must run after that call in
 * onCreate.
 */
public class MainActivity extends AppCompatActivity {

    private RelativeLayout mBannerContainer;
    /**
     * Mega Millions group: seven number slots plus jackpot, tirage_du and prochain_tirage. Each is
     * bound to a txt_megamillions_* id and filled from the same-named key of the first object in
     * the mega_millions array. prochain_tirage is bound to the id ending in nextdraw, not to an id
     * that carries the field's own suffix.
     */
    private TextView textView_georgia_mega_millions_n1;
    private TextView textView_georgia_mega_millions_n2;
    private TextView textView_georgia_mega_millions_n3;
    private TextView textView_georgia_mega_millions_n4;
    private TextView textView_georgia_mega_millions_n5;
    private TextView textView_georgia_mega_millions_n6;
    private TextView textView_georgia_mega_millions_n7;
    private TextView textView_georgia_mega_millions_jackpot;
    private TextView textView_georgia_mega_millions_tirage_du;
    private TextView textView_georgia_mega_millions_prochain_tirage;

    /**
     * Powerball group with the same ten-slot shape as Mega Millions. It is filled from the
     * power_ball array and bound to txt_powerball_* ids, so a change to either the JSON key or the
     * layout ids must be mirrored in both setTextViewsGeorgia and callAPIGeorgia.
     */
    private TextView textView_georgia_powerball_n1;
    private TextView textView_georgia_powerball_n2;
    private TextView textView_georgia_powerball_n3;
    private TextView textView_georgia_powerball_n4;
    private TextView textView_georgia_powerball_n5;
    private TextView textView_georgia_powerball_n6;
    private TextView textView_georgia_powerball_n7;
    private TextView textView_georgia_powerball_jackpot;
    private TextView textView_georgia_powerball_tirage_du;
    private TextView textView_georgia_powerball_prochain_tirage;

    /**
     * Cash4life group: six number slots and no jackpot field. A jackpot value sent under
     * cash_4_life is therefore never read, and adding one means adding a field, a binding and a
     * setText call.
     */
    private TextView textView_georgia_cash4life_n1;
    private TextView textView_georgia_cash4life_n2;
    private TextView textView_georgia_cash4life_n3;
    private TextView textView_georgia_cash4life_n4;
    private TextView textView_georgia_cash4life_n5;
    private TextView textView_georgia_cash4life_n6;
    private TextView textView_georgia_cash4life_tirage_du;
    private TextView textView_georgia_cash4life_prochain_tirage;

    /**
     * Lotto group: six numbers plus jackpot, filled from the georgia_lotto key and bound to
     * txt_lotto_* ids.
     */
    private TextView textView_georgia_lotto_n1;
    private TextView textView_georgia_lotto_n2;
    private TextView textView_georgia_lotto_n3;
    private TextView textView_georgia_lotto_n4;
    private TextView textView_georgia_lotto_n5;
    private TextView textView_georgia_lotto_n6;
    private TextView textView_georgia_lotto_jackpot;
    private TextView textView_georgia_lotto_tirage_du;
    private TextView textView_georgia_lotto_prochain_tirage;

    /**
     * Fantasy5 group: five numbers plus jackpot. It is one of only two groups below the
     * multi-state games that show a jackpot; the other is Lotto.
     */
    private TextView textView_georgia_fantasy5_n1;
    private TextView textView_georgia_fantasy5_n2;
    private TextView textView_georgia_fantasy5_n3;
    private TextView textView_georgia_fantasy5_n4;
    private TextView textView_georgia_fantasy5_n5;
    private TextView textView_georgia_fantasy5_jackpot;
    private TextView textView_georgia_fantasy5_tirage_du;
    private TextView textView_georgia_fantasy5_prochain_tirage;

    /**
     * Midday five-number group, filled from georgia_five_midday. Its layout ids use the
     * txt_georgiafive_midday_ prefix, which differs from the field names, so searching by field
     * name alone will not find the views.
     */
    private TextView textView_georgia_five_midday_n1;
    private TextView textView_georgia_five_midday_n2;
    private TextView textView_georgia_five_midday_n3;
    private TextView textView_georgia_five_midday_n4;
    private TextView textView_georgia_five_midday_n5;
    private TextView textView_georgia_five_midday_tirage_du;
    private TextView textView_georgia_five_midday_prochain_tirage;

    /**
     * Evening five-number group, mirroring the midday group but reading georgia_five_evening and
     * the txt_georgiafive_evening_* ids.
     */
    private TextView textView_georgia_five_evening_n1;
    private TextView textView_georgia_five_evening_n2;
    private TextView textView_georgia_five_evening_n3;
    private TextView textView_georgia_five_evening_n4;
    private TextView textView_georgia_five_evening_n5;
    private TextView textView_georgia_five_evening_tirage_du;
    private TextView textView_georgia_five_evening_prochain_tirage;

    /**
     * Cash4 midday group with four digits, tirage_du and prochain_tirage, filled from
     * georgia_cash_4_midday.
     */
    private TextView textView_georgia_cash4_midday_n1;
    private TextView textView_georgia_cash4_midday_n2;
    private TextView textView_georgia_cash4_midday_n3;
    private TextView textView_georgia_cash4_midday_n4;
    private TextView textView_georgia_cash4_midday_tirage_du;
    private TextView textView_georgia_cash4_midday_prochain_tirage;

    /**
     * Cash4 evening group, same four-digit shape, read from georgia_cash_4_evening.
     */
    private TextView textView_georgia_cash4_evening_n1;
    private TextView textView_georgia_cash4_evening_n2;
    private TextView textView_georgia_cash4_evening_n3;
    private TextView textView_georgia_cash4_evening_n4;
    private TextView textView_georgia_cash4_evening_tirage_du;
    private TextView textView_georgia_cash4_evening_prochain_tirage;

    /**
     * Cash4 night group, same four-digit shape, read from georgia_cash_4_night.
     */
    private TextView textView_georgia_cash4_night_n1;
    private TextView textView_georgia_cash4_night_n2;
    private TextView textView_georgia_cash4_night_n3;
    private TextView textView_georgia_cash4_night_n4;
    private TextView textView_georgia_cash4_night_tirage_du;
    private TextView textView_georgia_cash4_night_prochain_tirage;

    /**
     * Cash3 midday group with three digits, filled from georgia_cash_3_midday and bound to
     * txt_cash3_midday_* ids.
     */
    private TextView textView_georgia_cash3_midday_n1;
    private TextView textView_georgia_cash3_midday_n2;
    private TextView textView_georgia_cash3_midday_n3;
    private TextView textView_georgia_cash3_midday_tirage_du;
    private TextView textView_georgia_cash3_midday_prochain_tirage;

    /**
     * Cash3 evening group, same three-digit shape, read from georgia_cash_3_evening.
     */
    private TextView textView_georgia_cash3_evening_n1;
    private TextView textView_georgia_cash3_evening_n2;
    private TextView textView_georgia_cash3_evening_n3;
    private TextView textView_georgia_cash3_evening_tirage_du;
    private TextView textView_georgia_cash3_evening_prochain_tirage;

    /**
     * Cash3 night group, same three-digit shape, read from georgia_cash_3_night.
     */
    private TextView textView_georgia_cash3_night_n1;
    private TextView textView_georgia_cash3_night_n2;
    private TextView textView_georgia_cash3_night_n3;
    private TextView textView_georgia_cash3_night_tirage_du;
    private TextView textView_georgia_cash3_night_prochain_tirage;

    /**
     * All or nothing morning group: twelve number slots n1 to n12 plus the two date fields. The
     * JSON object under georgia_all_or_nothing_morning must carry all twelve keys, or the whole
     * fill stops at the first missing one.
     */
    private TextView textView_georgia_all_or_nothing_morning_n1;
    private TextView textView_georgia_all_or_nothing_morning_n2;
    private TextView textView_georgia_all_or_nothing_morning_n3;
    private TextView textView_georgia_all_or_nothing_morning_n4;
    private TextView textView_georgia_all_or_nothing_morning_n5;
    private TextView textView_georgia_all_or_nothing_morning_n6;
    private TextView textView_georgia_all_or_nothing_morning_n7;
    private TextView textView_georgia_all_or_nothing_morning_n8;
    private TextView textView_georgia_all_or_nothing_morning_n9;
    private TextView textView_georgia_all_or_nothing_morning_n10;
    private TextView textView_georgia_all_or_nothing_morning_n11;
    private TextView textView_georgia_all_or_nothing_morning_n12;
    private TextView textView_georgia_all_or_nothing_morning_tirage_du;
    private TextView textView_georgia_all_or_nothing_morning_prochain_tirage;

    /**
     * Fields named day are bound to txt_allornothing_midday_* ids but filled from the
     * georgia_all_or_nothing_day key. The two names meet only here and in callAPIGeorgia, so
     * renaming either side alone breaks the link.
     */
    private TextView textView_georgia_all_or_nothing_day_n1;
    private TextView textView_georgia_all_or_nothing_day_n2;
    private TextView textView_georgia_all_or_nothing_day_n3;
    private TextView textView_georgia_all_or_nothing_day_n4;
    private TextView textView_georgia_all_or_nothing_day_n5;
    private TextView textView_georgia_all_or_nothing_day_n6;
    private TextView textView_georgia_all_or_nothing_day_n7;
    private TextView textView_georgia_all_or_nothing_day_n8;
    private TextView textView_georgia_all_or_nothing_day_n9;
    private TextView textView_georgia_all_or_nothing_day_n10;
    private TextView textView_georgia_all_or_nothing_day_n11;
    private TextView textView_georgia_all_or_nothing_day_n12;
    private TextView textView_georgia_all_or_nothing_day_tirage_du;
    private TextView textView_georgia_all_or_nothing_day_prochain_tirage;

    /**
     * All or nothing evening group, twelve slots, read from georgia_all_or_nothing_evening.
     */
    private TextView textView_georgia_all_or_nothing_evening_n1;
    private TextView textView_georgia_all_or_nothing_evening_n2;
    private TextView textView_georgia_all_or_nothing_evening_n3;
    private TextView textView_georgia_all_or_nothing_evening_n4;
    private TextView textView_georgia_all_or_nothing_evening_n5;
    private TextView textView_georgia_all_or_nothing_evening_n6;
    private TextView textView_georgia_all_or_nothing_evening_n7;
    private TextView textView_georgia_all_or_nothing_evening_n8;
    private TextView textView_georgia_all_or_nothing_evening_n9;
    private TextView textView_georgia_all_or_nothing_evening_n10;
    private TextView textView_georgia_all_or_nothing_evening_n11;
    private TextView textView_georgia_all_or_nothing_evening_n12;
    private TextView textView_georgia_all_or_nothing_evening_tirage_du;
    private TextView textView_georgia_all_or_nothing_evening_prochain_tirage;

    /**
     * All or nothing night group, twelve slots, read from georgia_all_or_nothing_night.
     */
    private TextView textView_georgia_all_or_nothing_night_n1;
    private TextView textView_georgia_all_or_nothing_night_n2;
    private TextView textView_georgia_all_or_nothing_night_n3;
    private TextView textView_georgia_all_or_nothing_night_n4;
    private TextView textView_georgia_all_or_nothing_night_n5;
    private TextView textView_georgia_all_or_nothing_night_n6;
    private TextView textView_georgia_all_or_nothing_night_n7;
    private TextView textView_georgia_all_or_nothing_night_n8;
    private TextView textView_georgia_all_or_nothing_night_n9;
    private TextView textView_georgia_all_or_nothing_night_n10;
    private TextView textView_georgia_all_or_nothing_night_n11;
    private TextView textView_georgia_all_or_nothing_night_n12;
    private TextView textView_georgia_all_or_nothing_night_tirage_du;
    private TextView textView_georgia_all_or_nothing_night_prochain_tirage;
    /**
     * Root of the visible results. show_inter sets it to GONE while an interstitial is shown, and
     * it is also handed to AdControl.setInterstitiel when an ad is preloaded.
     */
    private RelativeLayout layout_container;
    /**
     * View shown in place of layout_container while an interstitial plays. show_inter and
     * AdControl.setInterstitiel both receive it, so its id must exist in activity_main.
     */
    private LinearLayout ad_layout;
    /**
     * Click counter that drives the ad cycle in show_inter. It starts at 0, is incremented on each
     * click and is set back to -3 right after an ad click, so it runs through 1, 2, -2, -1, 0, 1
     * and so on.
     */
    private int count = 0;


    /**
     * Setup order matters: the layout must exist before any lookup, the views must be bound before
     * the request that fills them, and the request is sent last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating activity_main must come before any findViewById call, since every lookup below
        // would otherwise return null.
        setContentView(R.layout.activity_main);
        ToAppCompatActivity.Open(this);
        // Binds every result field now, because the response listener in callAPIGeorgia
        // dereferences these fields without null checks.
        setTextViewsGeorgia();
        // ad_layout and layout_container are looked up here rather than in setTextViewsGeorgia.
        // They are only needed by show_inter, which can run only after onCreate returns.
        ad_layout=findViewById(R.id.ad_loading);
        layout_container=findViewById(R.id.layout_container);
        // The banner is attached to the banner_container view of the just-inflated layout, so this
        // call also depends on setContentView having run.
        AdControl.setBanner(this,findViewById(R.id.banner_container));
        // Started last so the loading dialog appears over a fully built screen and every target
        // view is ready when the answer is delivered.
        callAPIGeorgia();
    }



    /**
     * Fetches all games in one request and fills every group from it. The loading dialog brackets
     * the request: it opens here and is closed on success, on a parse failure and on a network
     * error alike.
     */
    private void callAPIGeorgia() {

        // Shown before the request is queued, so the user cannot interact with stale placeholder
        // values. Each of the three exit paths below calls Message.closeDialog to dismiss it.
        Message.showLoadingDialog("Loading, Please wait...", this);
        // The address is fixed and carries no query parameters, so every call asks for the same
        // full set of latest results.
        String jsonUrl = "http://results-api.example/loto_usa_api/Api/getLastGeorgia.php";

        // A JsonArrayRequest built from just a URL and listeners sends a GET. The body must parse
        // as a JSON array; if it does not, the error listener runs instead of onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(jsonUrl, new Response.Listener<JSONArray>() {
            // Volley delivers this callback on the main thread, which is why the TextViews can be
            // updated directly here without runOnUiThread.
            @Override
            public void onResponse(JSONArray response) {

                // A single try covers every section. The first failing lookup aborts the rest:
                // groups filled before it keep their new text, and the later groups keep whatever
                // the layout showed.
                try {
                    // Only element 0 of the outer array is used, and any extra elements are
                    // ignored. An empty array makes this call throw, which lands in the catch
                    // block and shows an error.
                    JSONObject jsonObject = response.getJSONObject(0);


                    // Every section follows the same pattern: take the named array, read its first
                    // object, then copy each field with getString. getString turns a numeric JSON
                    // value into its text form, so a value sent as 7 or as "7" both display as 7.
                    // A missing key throws and stops the fill.
                    JSONArray mega_millions = jsonObject.getJSONArray("mega_millions");
                    textView_georgia_mega_millions_n1.setText(mega_millions.getJSONObject(0).getString("n1"));
                    textView_georgia_mega_millions_n2.setText(mega_millions.getJSONObject(0).getString("n2"));
                    textView_georgia_mega_millions_n3.setText(mega_millions.getJSONObject(0).getString("n3"));
                    textView_georgia_mega_millions_n4.setText(mega_millions.getJSONObject(0).getString("n4"));
                    textView_georgia_mega_millions_n5.setText(mega_millions.getJSONObject(0).getString("n5"));
                    textView_georgia_mega_millions_n6.setText(mega_millions.getJSONObject(0).getString("n6"));
                    textView_georgia_mega_millions_n7.setText(mega_millions.getJSONObject(0).getString("n7"));
                    textView_georgia_mega_millions_jackpot.setText(mega_millions.getJSONObject(0).getString("jackpot"));
                    textView_georgia_mega_millions_tirage_du.setText(mega_millions.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_mega_millions_prochain_tirage.setText(mega_millions.getJSONObject(0).getString("prochain_tirage"));

                    // Powerball section. It reads the same ten keys as Mega Millions, so a server
                    // object lacking n7 or jackpot here stops the fill at this point.
                    JSONArray power_ball = jsonObject.getJSONArray("power_ball");
                    textView_georgia_powerball_n1.setText(power_ball.getJSONObject(0).getString("n1"));
                    textView_georgia_powerball_n2.setText(power_ball.getJSONObject(0).getString("n2"));
                    textView_georgia_powerball_n3.setText(power_ball.getJSONObject(0).getString("n3"));
                    textView_georgia_powerball_n4.setText(power_ball.getJSONObject(0).getString("n4"));
                    textView_georgia_powerball_n5.setText(power_ball.getJSONObject(0).getString("n5"));
                    textView_georgia_powerball_n6.setText(power_ball.getJSONObject(0).getString("n6"));
                    textView_georgia_powerball_n7.setText(power_ball.getJSONObject(0).getString("n7"));
                    textView_georgia_powerball_jackpot.setText(power_ball.getJSONObject(0).getString("jackpot"));
                    textView_georgia_powerball_tirage_du.setText(power_ball.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_powerball_prochain_tirage.setText(power_ball.getJSONObject(0).getString("prochain_tirage"));

                    // Cash4life section reads six numbers and the two date fields only. Any
                    // jackpot key in this object is ignored.
                    JSONArray cash_4_life = jsonObject.getJSONArray("cash_4_life");
                    textView_georgia_cash4life_n1.setText(cash_4_life.getJSONObject(0).getString("n1"));
                    textView_georgia_cash4life_n2.setText(cash_4_life.getJSONObject(0).getString("n2"));
                    textView_georgia_cash4life_n3.setText(cash_4_life.getJSONObject(0).getString("n3"));
                    textView_georgia_cash4life_n4.setText(cash_4_life.getJSONObject(0).getString("n4"));
                    textView_georgia_cash4life_n5.setText(cash_4_life.getJSONObject(0).getString("n5"));
                    textView_georgia_cash4life_n6.setText(cash_4_life.getJSONObject(0).getString("n6"));
                    textView_georgia_cash4life_tirage_du.setText(cash_4_life.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_cash4life_prochain_tirage.setText(cash_4_life.getJSONObject(0).getString("prochain_tirage"));

                    // The cash3 and cash4 sections are read midday, evening, night. This order
                    // matters only on failure, because it decides which groups were already
                    // updated.
                    JSONArray georgia_cash_3_midday = jsonObject.getJSONArray("georgia_cash_3_midday");
                    textView_georgia_cash3_midday_n1.setText(georgia_cash_3_midday.getJSONObject(0).getString("n1"));
                    textView_georgia_cash3_midday_n2.setText(georgia_cash_3_midday.getJSONObject(0).getString("n2"));
                    textView_georgia_cash3_midday_n3.setText(georgia_cash_3_midday.getJSONObject(0).getString("n3"));
                    textView_georgia_cash3_midday_tirage_du.setText(georgia_cash_3_midday.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_cash3_midday_prochain_tirage.setText(georgia_cash_3_midday.getJSONObject(0).getString("prochain_tirage"));

                    // Cash3 evening section, three digits plus the two date fields.
                    JSONArray georgia_cash_3_evening = jsonObject.getJSONArray("georgia_cash_3_evening");
                    textView_georgia_cash3_evening_n1.setText(georgia_cash_3_evening.getJSONObject(0).getString("n1"));
                    textView_georgia_cash3_evening_n2.setText(georgia_cash_3_evening.getJSONObject(0).getString("n2"));
                    textView_georgia_cash3_evening_n3.setText(georgia_cash_3_evening.getJSONObject(0).getString("n3"));
                    textView_georgia_cash3_evening_tirage_du.setText(georgia_cash_3_evening.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_cash3_evening_prochain_tirage.setText(georgia_cash_3_evening.getJSONObject(0).getString("prochain_tirage"));

                    // Cash3 night section, three digits plus the two date fields.
                    JSONArray georgia_cash_3_night = jsonObject.getJSONArray("georgia_cash_3_night");
                    textView_georgia_cash3_night_n1.setText(georgia_cash_3_night.getJSONObject(0).getString("n1"));
                    textView_georgia_cash3_night_n2.setText(georgia_cash_3_night.getJSONObject(0).getString("n2"));
                    textView_georgia_cash3_night_n3.setText(georgia_cash_3_night.getJSONObject(0).getString("n3"));
                    textView_georgia_cash3_night_tirage_du.setText(georgia_cash_3_night.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_cash3_night_prochain_tirage.setText(georgia_cash_3_night.getJSONObject(0).getString("prochain_tirage"));

                    // Cash4 midday section, four digits plus the two date fields.
                    JSONArray georgia_cash_4_midday = jsonObject.getJSONArray("georgia_cash_4_midday");
                    textView_georgia_cash4_midday_n1.setText(georgia_cash_4_midday.getJSONObject(0).getString("n1"));
                    textView_georgia_cash4_midday_n2.setText(georgia_cash_4_midday.getJSONObject(0).getString("n2"));
                    textView_georgia_cash4_midday_n3.setText(georgia_cash_4_midday.getJSONObject(0).getString("n3"));
                    textView_georgia_cash4_midday_n4.setText(georgia_cash_4_midday.getJSONObject(0).getString("n4"));
                    textView_georgia_cash4_midday_tirage_du.setText(georgia_cash_4_midday.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_cash4_midday_prochain_tirage.setText(georgia_cash_4_midday.getJSONObject(0).getString("prochain_tirage"));

                    // Cash4 evening section, four digits plus the two date fields.
                    JSONArray georgia_cash_4_evening = jsonObject.getJSONArray("georgia_cash_4_evening");
                    textView_georgia_cash4_evening_n1.setText(georgia_cash_4_evening.getJSONObject(0).getString("n1"));
                    textView_georgia_cash4_evening_n2.setText(georgia_cash_4_evening.getJSONObject(0).getString("n2"));
                    textView_georgia_cash4_evening_n3.setText(georgia_cash_4_evening.getJSONObject(0).getString("n3"));
                    textView_georgia_cash4_evening_n4.setText(georgia_cash_4_evening.getJSONObject(0).getString("n4"));
                    textView_georgia_cash4_evening_tirage_du.setText(georgia_cash_4_evening.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_cash4_evening_prochain_tirage.setText(georgia_cash_4_evening.getJSONObject(0).getString("prochain_tirage"));

                    // Cash4 night section, four digits plus the two date fields.
                    JSONArray georgia_cash_4_night = jsonObject.getJSONArray("georgia_cash_4_night");
                    textView_georgia_cash4_night_n1.setText(georgia_cash_4_night.getJSONObject(0).getString("n1"));
                    textView_georgia_cash4_night_n2.setText(georgia_cash_4_night.getJSONObject(0).getString("n2"));
                    textView_georgia_cash4_night_n3.setText(georgia_cash_4_night.getJSONObject(0).getString("n3"));
                    textView_georgia_cash4_night_n4.setText(georgia_cash_4_night.getJSONObject(0).getString("n4"));
                    textView_georgia_cash4_night_tirage_du.setText(georgia_cash_4_night.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_cash4_night_prochain_tirage.setText(georgia_cash_4_night.getJSONObject(0).getString("prochain_tirage"));

                    // The evening five-number section is read before the midday one. If
                    // georgia_five_evening is missing, neither five-number group nor anything
                    // after it is updated.
                    JSONArray georgia_five_evening = jsonObject.getJSONArray("georgia_five_evening");
                    textView_georgia_five_evening_n1.setText(georgia_five_evening.getJSONObject(0).getString("n1"));
                    textView_georgia_five_evening_n2.setText(georgia_five_evening.getJSONObject(0).getString("n2"));
                    textView_georgia_five_evening_n3.setText(georgia_five_evening.getJSONObject(0).getString("n3"));
                    textView_georgia_five_evening_n4.setText(georgia_five_evening.getJSONObject(0).getString("n4"));
                    textView_georgia_five_evening_n5.setText(georgia_five_evening.getJSONObject(0).getString("n5"));
                    textView_georgia_five_evening_tirage_du.setText(georgia_five_evening.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_five_evening_prochain_tirage.setText(georgia_five_evening.getJSONObject(0).getString("prochain_tirage"));


                    // Midday five-number section, five values plus the two date fields.
                    JSONArray georgia_five_midday = jsonObject.getJSONArray("georgia_five_midday");
                    textView_georgia_five_midday_n1.setText(georgia_five_midday.getJSONObject(0).getString("n1"));
                    textView_georgia_five_midday_n2.setText(georgia_five_midday.getJSONObject(0).getString("n2"));
                    textView_georgia_five_midday_n3.setText(georgia_five_midday.getJSONObject(0).getString("n3"));
                    textView_georgia_five_midday_n4.setText(georgia_five_midday.getJSONObject(0).getString("n4"));
                    textView_georgia_five_midday_n5.setText(georgia_five_midday.getJSONObject(0).getString("n5"));
                    textView_georgia_five_midday_tirage_du.setText(georgia_five_midday.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_five_midday_prochain_tirage.setText(georgia_five_midday.getJSONObject(0).getString("prochain_tirage"));

                    // Fantasy5 section. It also copies the jackpot key, so the server object must
                    // carry it even when no jackpot is meant to be displayed.
                    JSONArray georgia_fantasy_5 = jsonObject.getJSONArray("georgia_fantasy_5");
                    textView_georgia_fantasy5_n1.setText(georgia_fantasy_5.getJSONObject(0).getString("n1"));
                    textView_georgia_fantasy5_n2.setText(georgia_fantasy_5.getJSONObject(0).getString("n2"));
                    textView_georgia_fantasy5_n3.setText(georgia_fantasy_5.getJSONObject(0).getString("n3"));
                    textView_georgia_fantasy5_n4.setText(georgia_fantasy_5.getJSONObject(0).getString("n4"));
                    textView_georgia_fantasy5_n5.setText(georgia_fantasy_5.getJSONObject(0).getString("n5"));
                    textView_georgia_fantasy5_jackpot.setText(georgia_fantasy_5.getJSONObject(0).getString("jackpot"));
                    textView_georgia_fantasy5_tirage_du.setText(georgia_fantasy_5.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_fantasy5_prochain_tirage.setText(georgia_fantasy_5.getJSONObject(0).getString("prochain_tirage"));

                    // Lotto section: six numbers, jackpot and the two date fields.
                    JSONArray georgia_lotto = jsonObject.getJSONArray("georgia_lotto");
                    textView_georgia_lotto_n1.setText(georgia_lotto.getJSONObject(0).getString("n1"));
                    textView_georgia_lotto_n2.setText(georgia_lotto.getJSONObject(0).getString("n2"));
                    textView_georgia_lotto_n3.setText(georgia_lotto.getJSONObject(0).getString("n3"));
                    textView_georgia_lotto_n4.setText(georgia_lotto.getJSONObject(0).getString("n4"));
                    textView_georgia_lotto_n5.setText(georgia_lotto.getJSONObject(0).getString("n5"));
                    textView_georgia_lotto_n6.setText(georgia_lotto.getJSONObject(0).getString("n6"));
                    textView_georgia_lotto_jackpot.setText(georgia_lotto.getJSONObject(0).getString("jackpot"));
                    textView_georgia_lotto_tirage_du.setText(georgia_lotto.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_lotto_prochain_tirage.setText(georgia_lotto.getJSONObject(0).getString("prochain_tirage"));

                    // All or nothing sections need n1 to n12 each. For example, an object with
                    // only eleven numbers fills n1 to n11, then throws on n12 and leaves every
                    // later group untouched.
                    JSONArray georgia_all_or_nothing_morning = jsonObject.getJSONArray("georgia_all_or_nothing_morning");
                    textView_georgia_all_or_nothing_morning_n1.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n1"));
                    textView_georgia_all_or_nothing_morning_n2.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n2"));
                    textView_georgia_all_or_nothing_morning_n3.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n3"));
                    textView_georgia_all_or_nothing_morning_n4.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n4"));
                    textView_georgia_all_or_nothing_morning_n5.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n5"));
                    textView_georgia_all_or_nothing_morning_n6.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n6"));
                    textView_georgia_all_or_nothing_morning_n7.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n7"));
                    textView_georgia_all_or_nothing_morning_n8.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n8"));
                    textView_georgia_all_or_nothing_morning_n9.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n9"));
                    textView_georgia_all_or_nothing_morning_n10.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n10"));
                    textView_georgia_all_or_nothing_morning_n11.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n11"));
                    textView_georgia_all_or_nothing_morning_n12.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("n12"));
                    textView_georgia_all_or_nothing_morning_tirage_du.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_all_or_nothing_morning_prochain_tirage.setText(georgia_all_or_nothing_morning.getJSONObject(0).getString("prochain_tirage"));


                    // Reads the day key while writing into views bound to midday ids, as set up in
                    // setTextViewsGeorgia.
                    JSONArray georgia_all_or_nothing_day = jsonObject.getJSONArray("georgia_all_or_nothing_day");
                    textView_georgia_all_or_nothing_day_n1.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n1"));
                    textView_georgia_all_or_nothing_day_n2.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n2"));
                    textView_georgia_all_or_nothing_day_n3.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n3"));
                    textView_georgia_all_or_nothing_day_n4.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n4"));
                    textView_georgia_all_or_nothing_day_n5.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n5"));
                    textView_georgia_all_or_nothing_day_n6.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n6"));
                    textView_georgia_all_or_nothing_day_n7.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n7"));
                    textView_georgia_all_or_nothing_day_n8.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n8"));
                    textView_georgia_all_or_nothing_day_n9.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n9"));
                    textView_georgia_all_or_nothing_day_n10.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n10"));
                    textView_georgia_all_or_nothing_day_n11.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n11"));
                    textView_georgia_all_or_nothing_day_n12.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("n12"));
                    textView_georgia_all_or_nothing_day_tirage_du.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_all_or_nothing_day_prochain_tirage.setText(georgia_all_or_nothing_day.getJSONObject(0).getString("prochain_tirage"));

                    // All or nothing evening section, twelve numbers plus the two date fields.
                    JSONArray georgia_all_or_nothing_evening = jsonObject.getJSONArray("georgia_all_or_nothing_evening");
                    textView_georgia_all_or_nothing_evening_n1.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n1"));
                    textView_georgia_all_or_nothing_evening_n2.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n2"));
                    textView_georgia_all_or_nothing_evening_n3.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n3"));
                    textView_georgia_all_or_nothing_evening_n4.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n4"));
                    textView_georgia_all_or_nothing_evening_n5.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n5"));
                    textView_georgia_all_or_nothing_evening_n6.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n6"));
                    textView_georgia_all_or_nothing_evening_n7.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n7"));
                    textView_georgia_all_or_nothing_evening_n8.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n8"));
                    textView_georgia_all_or_nothing_evening_n9.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n9"));
                    textView_georgia_all_or_nothing_evening_n10.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n10"));
                    textView_georgia_all_or_nothing_evening_n11.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n11"));
                    textView_georgia_all_or_nothing_evening_n12.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("n12"));
                    textView_georgia_all_or_nothing_evening_tirage_du.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_all_or_nothing_evening_prochain_tirage.setText(georgia_all_or_nothing_evening.getJSONObject(0).getString("prochain_tirage"));

                    // All or nothing night section, the last group filled; reaching its final line
                    // means every group was updated.
                    JSONArray georgia_all_or_nothing_night = jsonObject.getJSONArray("georgia_all_or_nothing_night");
                    textView_georgia_all_or_nothing_night_n1.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n1"));
                    textView_georgia_all_or_nothing_night_n2.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n2"));
                    textView_georgia_all_or_nothing_night_n3.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n3"));
                    textView_georgia_all_or_nothing_night_n4.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n4"));
                    textView_georgia_all_or_nothing_night_n5.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n5"));
                    textView_georgia_all_or_nothing_night_n6.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n6"));
                    textView_georgia_all_or_nothing_night_n7.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n7"));
                    textView_georgia_all_or_nothing_night_n8.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n8"));
                    textView_georgia_all_or_nothing_night_n9.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n9"));
                    textView_georgia_all_or_nothing_night_n10.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n10"));
                    textView_georgia_all_or_nothing_night_n11.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n11"));
                    textView_georgia_all_or_nothing_night_n12.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("n12"));
                    textView_georgia_all_or_nothing_night_tirage_du.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("tirage_du"));
                    textView_georgia_all_or_nothing_night_prochain_tirage.setText(georgia_all_or_nothing_night.getJSONObject(0).getString("prochain_tirage"));


                    // Reached only when every section succeeded, so the dialog closes exactly once
                    // on the success path.
                    Message.closeDialog();
                } catch (Exception ex) {
                    // The loading dialog is closed first so the error dialog is not stacked
                    // beneath it.
                    Message.closeDialog();
                    // Shows the exception's own message text as is. Groups filled before the
                    // failure keep their new values, so the screen can show a mix of fresh and
                    // placeholder text behind this dialog.
                    Message.showErrorDialog(ex.getMessage(), MainActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            // Runs for transport failures, error status codes, or a body that is not a JSON array;
            // onResponse is not called in those cases.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Mirrors the catch block: dismiss the loading dialog, then report, so the user is
                // never left behind a dialog that never closes.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), MainActivity.this);
            }
        });

        // The queue is kept in a field so onDestroy can stop it. Each call creates a new queue,
        // and onCreate calls this method once per activity instance.
        requestQueue = Volley.newRequestQueue(MainActivity.this);
        // Queuing returns at once. The listeners above run later, so nothing after this line can
        // rely on the views being filled.
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Looks up every result view by id and stores it in its field. It must run after
     * setContentView and before any response is delivered; a wrong or missing id leaves a null
     * field that throws on setText.
     */
    private void setTextViewsGeorgia() {

        // Mega Millions ids use the txt_megamillions_ prefix; tirage_du keeps its name in the id,
        // while prochain_tirage is bound to the nextdraw id.
        textView_georgia_mega_millions_n1 = findViewById(R.id.txt_megamillions_n1);
        textView_georgia_mega_millions_n2 = findViewById(R.id.txt_megamillions_n2);
        textView_georgia_mega_millions_n3 = findViewById(R.id.txt_megamillions_n3);
        textView_georgia_mega_millions_n4 = findViewById(R.id.txt_megamillions_n4);
        textView_georgia_mega_millions_n5 = findViewById(R.id.txt_megamillions_n5);
        textView_georgia_mega_millions_n6 = findViewById(R.id.txt_megamillions_n6);
        textView_georgia_mega_millions_n7 = findViewById(R.id.txt_megamillions_n7);
        textView_georgia_mega_millions_jackpot = findViewById(R.id.txt_megamillions_jackpot);
        textView_georgia_mega_millions_tirage_du = findViewById(R.id.txt_megamillions_tirage_du);
        textView_georgia_mega_millions_prochain_tirage = findViewById(R.id.txt_megamillions_nextdraw);

        // Powerball ids follow the same prefix-plus-suffix scheme as Mega Millions.
        textView_georgia_powerball_n1 = findViewById(R.id.txt_powerball_n1);
        textView_georgia_powerball_n2 = findViewById(R.id.txt_powerball_n2);
        textView_georgia_powerball_n3 = findViewById(R.id.txt_powerball_n3);
        textView_georgia_powerball_n4 = findViewById(R.id.txt_powerball_n4);
        textView_georgia_powerball_n5 = findViewById(R.id.txt_powerball_n5);
        textView_georgia_powerball_n6 = findViewById(R.id.txt_powerball_n6);
        textView_georgia_powerball_n7 = findViewById(R.id.txt_powerball_n7);
        textView_georgia_powerball_jackpot = findViewById(R.id.txt_powerball_jackpot);
        textView_georgia_powerball_tirage_du = findViewById(R.id.txt_powerball_tirage_du);
        textView_georgia_powerball_prochain_tirage = findViewById(R.id.txt_powerball_nextdraw);

        // Cash4life binds six number views, matching the six fields declared for it.
        textView_georgia_cash4life_n1 = findViewById(R.id.txt_cash4life_n1);
        textView_georgia_cash4life_n2 = findViewById(R.id.txt_cash4life_n2);
        textView_georgia_cash4life_n3 = findViewById(R.id.txt_cash4life_n3);
        textView_georgia_cash4life_n4 = findViewById(R.id.txt_cash4life_n4);
        textView_georgia_cash4life_n5 = findViewById(R.id.txt_cash4life_n5);
        textView_georgia_cash4life_n6 = findViewById(R.id.txt_cash4life_n6);
        textView_georgia_cash4life_tirage_du = findViewById(R.id.txt_cash4life_tirage_du);
        textView_georgia_cash4life_prochain_tirage = findViewById(R.id.txt_cash4life_nextdraw);

        // Lotto binds six numbers, the jackpot and the two date views.
        textView_georgia_lotto_n1 = findViewById(R.id.txt_lotto_n1);
        textView_georgia_lotto_n2 = findViewById(R.id.txt_lotto_n2);
        textView_georgia_lotto_n3 = findViewById(R.id.txt_lotto_n3);
        textView_georgia_lotto_n4 = findViewById(R.id.txt_lotto_n4);
        textView_georgia_lotto_n5 = findViewById(R.id.txt_lotto_n5);
        textView_georgia_lotto_n6 = findViewById(R.id.txt_lotto_n6);
        textView_georgia_lotto_jackpot = findViewById(R.id.txt_lotto_jackpot);
        textView_georgia_lotto_tirage_du = findViewById(R.id.txt_lotto_tirage_du);
        textView_georgia_lotto_prochain_tirage = findViewById(R.id.txt_lotto_nextdraw);

        // Fantasy5 binds five numbers, the jackpot and the two date views.
        textView_georgia_fantasy5_n1 = findViewById(R.id.txt_fantasy5_n1);
        textView_georgia_fantasy5_n2 = findViewById(R.id.txt_fantasy5_n2);
        textView_georgia_fantasy5_n3 = findViewById(R.id.txt_fantasy5_n3);
        textView_georgia_fantasy5_n4 = findViewById(R.id.txt_fantasy5_n4);
        textView_georgia_fantasy5_n5 = findViewById(R.id.txt_fantasy5_n5);
        textView_georgia_fantasy5_jackpot = findViewById(R.id.txt_fantasy5_jackpot);
        textView_georgia_fantasy5_tirage_du = findViewById(R.id.txt_fantasy5_tirage_du);
        textView_georgia_fantasy5_prochain_tirage = findViewById(R.id.txt_fantasy5_nextdraw);


        // The five-number groups use ids prefixed txt_georgiafive_, with midday and evening as the
        // middle part.
        textView_georgia_five_midday_n1 = findViewById(R.id.txt_georgiafive_midday_n1);
        textView_georgia_five_midday_n2 = findViewById(R.id.txt_georgiafive_midday_n2);
        textView_georgia_five_midday_n3 = findViewById(R.id.txt_georgiafive_midday_n3);
        textView_georgia_five_midday_n4 = findViewById(R.id.txt_georgiafive_midday_n4);
        textView_georgia_five_midday_n5 = findViewById(R.id.txt_georgiafive_midday_n5);
        textView_georgia_five_midday_tirage_du = findViewById(R.id.txt_georgiafive_midday_tirage_du);
        textView_georgia_five_midday_prochain_tirage = findViewById(R.id.txt_georgiafive_midday_nextdraw);

        // Evening five-number bindings mirror the midday ones above.
        textView_georgia_five_evening_n1 = findViewById(R.id.txt_georgiafive_evening_n1);
        textView_georgia_five_evening_n2 = findViewById(R.id.txt_georgiafive_evening_n2);
        textView_georgia_five_evening_n3 = findViewById(R.id.txt_georgiafive_evening_n3);
        textView_georgia_five_evening_n4 = findViewById(R.id.txt_georgiafive_evening_n4);
        textView_georgia_five_evening_n5 = findViewById(R.id.txt_georgiafive_evening_n5);
        textView_georgia_five_evening_tirage_du = findViewById(R.id.txt_georgiafive_evening_tirage_du);
        textView_georgia_five_evening_prochain_tirage = findViewById(R.id.txt_georgiafive_evening_nextdraw);

        // Cash4 groups bind four digits each, for midday, evening and night in turn.
        textView_georgia_cash4_midday_n1 = findViewById(R.id.txt_cash4_midday_n1);
        textView_georgia_cash4_midday_n2 = findViewById(R.id.txt_cash4_midday_n2);
        textView_georgia_cash4_midday_n3 = findViewById(R.id.txt_cash4_midday_n3);
        textView_georgia_cash4_midday_n4 = findViewById(R.id.txt_cash4_midday_n4);
        textView_georgia_cash4_midday_tirage_du = findViewById(R.id.txt_cash4_midday_tirage_du);
        textView_georgia_cash4_midday_prochain_tirage = findViewById(R.id.txt_cash4_midday_nextdraw);

        // Cash4 evening bindings.
        textView_georgia_cash4_evening_n1 = findViewById(R.id.txt_cash4_evening_n1);
        textView_georgia_cash4_evening_n2 = findViewById(R.id.txt_cash4_evening_n2);
        textView_georgia_cash4_evening_n3 = findViewById(R.id.txt_cash4_evening_n3);
        textView_georgia_cash4_evening_n4 = findViewById(R.id.txt_cash4_evening_n4);
        textView_georgia_cash4_evening_tirage_du = findViewById(R.id.txt_cash4_evening_tirage_du);
        textView_georgia_cash4_evening_prochain_tirage = findViewById(R.id.txt_cash4_evening_nextdraw);

        // Cash4 night bindings.
        textView_georgia_cash4_night_n1 = findViewById(R.id.txt_cash4_night_n1);
        textView_georgia_cash4_night_n2 = findViewById(R.id.txt_cash4_night_n2);
        textView_georgia_cash4_night_n3 = findViewById(R.id.txt_cash4_night_n3);
        textView_georgia_cash4_night_n4 = findViewById(R.id.txt_cash4_night_n4);
        textView_georgia_cash4_night_tirage_du = findViewById(R.id.txt_cash4_night_tirage_du);
        textView_georgia_cash4_night_prochain_tirage = findViewById(R.id.txt_cash4_night_nextdraw);

        // Cash3 groups bind three digits each, for midday, evening and night in turn.
        textView_georgia_cash3_midday_n1 = findViewById(R.id.txt_cash3_midday_n1);
        textView_georgia_cash3_midday_n2 = findViewById(R.id.txt_cash3_midday_n2);
        textView_georgia_cash3_midday_n3 = findViewById(R.id.txt_cash3_midday_n3);
        textView_georgia_cash3_midday_tirage_du = findViewById(R.id.txt_cash3_midday_tirage_du);
        textView_georgia_cash3_midday_prochain_tirage = findViewById(R.id.txt_cash3_midday_nextdraw);

        // Cash3 evening bindings.
        textView_georgia_cash3_evening_n1 = findViewById(R.id.txt_cash3_evening_n1);
        textView_georgia_cash3_evening_n2 = findViewById(R.id.txt_cash3_evening_n2);
        textView_georgia_cash3_evening_n3 = findViewById(R.id.txt_cash3_evening_n3);
        textView_georgia_cash3_evening_tirage_du = findViewById(R.id.txt_cash3_evening_tirage_du);
        textView_georgia_cash3_evening_prochain_tirage = findViewById(R.id.txt_cash3_evening_nextdraw);

        // Cash3 night bindings.
        textView_georgia_cash3_night_n1 = findViewById(R.id.txt_cash3_night_n1);
        textView_georgia_cash3_night_n2 = findViewById(R.id.txt_cash3_night_n2);
        textView_georgia_cash3_night_n3 = findViewById(R.id.txt_cash3_night_n3);
        textView_georgia_cash3_night_tirage_du = findViewById(R.id.txt_cash3_night_tirage_du);
        textView_georgia_cash3_night_prochain_tirage = findViewById(R.id.txt_cash3_night_nextdraw);

        // All or nothing groups bind twelve number views each, from n1 to n12.
        textView_georgia_all_or_nothing_morning_n1 = findViewById(R.id.txt_allornothing_morning_n1);
        textView_georgia_all_or_nothing_morning_n2 = findViewById(R.id.txt_allornothing_morning_n2);
        textView_georgia_all_or_nothing_morning_n3 = findViewById(R.id.txt_allornothing_morning_n3);
        textView_georgia_all_or_nothing_morning_n4 = findViewById(R.id.txt_allornothing_morning_n4);
        textView_georgia_all_or_nothing_morning_n5 = findViewById(R.id.txt_allornothing_morning_n5);
        textView_georgia_all_or_nothing_morning_n6 = findViewById(R.id.txt_allornothing_morning_n6);
        textView_georgia_all_or_nothing_morning_n7 = findViewById(R.id.txt_allornothing_morning_n7);
        textView_georgia_all_or_nothing_morning_n8 = findViewById(R.id.txt_allornothing_morning_n8);
        textView_georgia_all_or_nothing_morning_n9 = findViewById(R.id.txt_allornothing_morning_n9);
        textView_georgia_all_or_nothing_morning_n10 = findViewById(R.id.txt_allornothing_morning_n10);
        textView_georgia_all_or_nothing_morning_n11 = findViewById(R.id.txt_allornothing_morning_n11);
        textView_georgia_all_or_nothing_morning_n12 = findViewById(R.id.txt_allornothing_morning_n12);
        textView_georgia_all_or_nothing_morning_tirage_du = findViewById(R.id.txt_allornothing_morning_tirage_du);
        textView_georgia_all_or_nothing_morning_prochain_tirage = findViewById(R.id.txt_allornothing_morning_nextdraw);

        // The day fields are bound to the midday ids here; this is the only place that links the
        // two names.
        textView_georgia_all_or_nothing_day_n1 = findViewById(R.id.txt_allornothing_midday_n1);
        textView_georgia_all_or_nothing_day_n2 = findViewById(R.id.txt_allornothing_midday_n2);
        textView_georgia_all_or_nothing_day_n3 = findViewById(R.id.txt_allornothing_midday_n3);
        textView_georgia_all_or_nothing_day_n4 = findViewById(R.id.txt_allornothing_midday_n4);
        textView_georgia_all_or_nothing_day_n5 = findViewById(R.id.txt_allornothing_midday_n5);
        textView_georgia_all_or_nothing_day_n6 = findViewById(R.id.txt_allornothing_midday_n6);
        textView_georgia_all_or_nothing_day_n7 = findViewById(R.id.txt_allornothing_midday_n7);
        textView_georgia_all_or_nothing_day_n8 = findViewById(R.id.txt_allornothing_midday_n8);
        textView_georgia_all_or_nothing_day_n9 = findViewById(R.id.txt_allornothing_midday_n9);
        textView_georgia_all_or_nothing_day_n10 = findViewById(R.id.txt_allornothing_midday_n10);
        textView_georgia_all_or_nothing_day_n11 = findViewById(R.id.txt_allornothing_midday_n11);
        textView_georgia_all_or_nothing_day_n12 = findViewById(R.id.txt_allornothing_midday_n12);
        textView_georgia_all_or_nothing_day_tirage_du = findViewById(R.id.txt_allornothing_midday_tirage_du);
        textView_georgia_all_or_nothing_day_prochain_tirage = findViewById(R.id.txt_allornothing_midday_nextdraw);

        // All or nothing evening bindings.
        textView_georgia_all_or_nothing_evening_n1 = findViewById(R.id.txt_allornothing_evening_n1);
        textView_georgia_all_or_nothing_evening_n2 = findViewById(R.id.txt_allornothing_evening_n2);
        textView_georgia_all_or_nothing_evening_n3 = findViewById(R.id.txt_allornothing_evening_n3);
        textView_georgia_all_or_nothing_evening_n4 = findViewById(R.id.txt_allornothing_evening_n4);
        textView_georgia_all_or_nothing_evening_n5 = findViewById(R.id.txt_allornothing_evening_n5);
        textView_georgia_all_or_nothing_evening_n6 = findViewById(R.id.txt_allornothing_evening_n6);
        textView_georgia_all_or_nothing_evening_n7 = findViewById(R.id.txt_allornothing_evening_n7);
        textView_georgia_all_or_nothing_evening_n8 = findViewById(R.id.txt_allornothing_evening_n8);
        textView_georgia_all_or_nothing_evening_n9 = findViewById(R.id.txt_allornothing_evening_n9);
        textView_georgia_all_or_nothing_evening_n10 = findViewById(R.id.txt_allornothing_evening_n10);
        textView_georgia_all_or_nothing_evening_n11 = findViewById(R.id.txt_allornothing_evening_n11);
        textView_georgia_all_or_nothing_evening_n12 = findViewById(R.id.txt_allornothing_evening_n12);
        textView_georgia_all_or_nothing_evening_tirage_du = findViewById(R.id.txt_allornothing_evening_tirage_du);
        textView_georgia_all_or_nothing_evening_prochain_tirage = findViewById(R.id.txt_allornothing_evening_nextdraw);

        // All or nothing night bindings, the last group bound.
        textView_georgia_all_or_nothing_night_n1 = findViewById(R.id.txt_allornothing_night_n1);
        textView_georgia_all_or_nothing_night_n2 = findViewById(R.id.txt_allornothing_night_n2);
        textView_georgia_all_or_nothing_night_n3 = findViewById(R.id.txt_allornothing_night_n3);
        textView_georgia_all_or_nothing_night_n4 = findViewById(R.id.txt_allornothing_night_n4);
        textView_georgia_all_or_nothing_night_n5 = findViewById(R.id.txt_allornothing_night_n5);
        textView_georgia_all_or_nothing_night_n6 = findViewById(R.id.txt_allornothing_night_n6);
        textView_georgia_all_or_nothing_night_n7 = findViewById(R.id.txt_allornothing_night_n7);
        textView_georgia_all_or_nothing_night_n8 = findViewById(R.id.txt_allornothing_night_n8);
        textView_georgia_all_or_nothing_night_n9 = findViewById(R.id.txt_allornothing_night_n9);
        textView_georgia_all_or_nothing_night_n10 = findViewById(R.id.txt_allornothing_night_n10);
        textView_georgia_all_or_nothing_night_n11 = findViewById(R.id.txt_allornothing_night_n11);
        textView_georgia_all_or_nothing_night_n12 = findViewById(R.id.txt_allornothing_night_n12);
        textView_georgia_all_or_nothing_night_tirage_du = findViewById(R.id.txt_allornothing_night_tirage_du);
        textView_georgia_all_or_nothing_night_prochain_tirage = findViewById(R.id.txt_allornothing_night_nextdraw);

    }


    /**
     * Click handlers that open the history and prize screens.
     **/

    public void historiqueMegaMillions(final View view) {

        // Each handler is public, returns void and takes one View, which is the shape Android
        // requires for a method named in a layout's onClick attribute. Every handler only picks a
        // target screen and leaves the ad decision to show_inter, so each click counts toward the
        // same shared cycle.
        show_inter(this,Mega_millionsHistoriqueActivity.class);
    }

    /**
     * Prize handlers exist here only for Mega Millions, Powerball, Cash4life, Lotto and Fantasy5.
     * The draw-time games have history handlers only.
     */
    public void prizeMegaMillions(final View view) {
        show_inter(this,Mega_millionsPrizeActivity.class);

    }

    /**
     * Opens the Powerball history screen through the shared ad cycle.
     */
    public void historiquepowerball(final View view) {
        show_inter(this,Power_ballHistoriqueActivity.class);
    }

    /**
     * Opens the Powerball prize screen through the shared ad cycle.
     */
    public void prizepowerball(final View view) {

        show_inter(this,Power_ballPrizeActivity.class);
    }

    /**
     * Opens the Cash4life history screen through the shared ad cycle.
     */
    public void historiquecash4life(final View view) {
        show_inter(this,Cash_4_lifeHitoriqueActivity.class);
    }

    /**
     * Opens the Cash4life prize screen through the shared ad cycle.
     */
    public void prizecash4life(final View view) {
        show_inter(this,Cash4lifePrizeActivity.class);
    }

    /**
     * Opens the Lotto history screen through the shared ad cycle.
     */
    public void historiquelotto(final View view) {
        show_inter(this,LottoHitoriqueActivity.class);
    }

    /**
     * Opens the Lotto prize screen through the shared ad cycle.
     */
    public void prizelotto(final View view) {
        show_inter(this,LottoPrizeActivity.class);
    }

    /**
     * Opens the Fantasy5 history screen through the shared ad cycle.
     */
    public void historiquefantasy5(final View view) {
        show_inter(this,Fantasy5HitoriqueActivity.class);
    }

    /**
     * Opens the Fantasy5 prize screen through the shared ad cycle.
     */
    public void prizefantasy5(final View view) {
        show_inter(this,Fantasy5PrizeActivity.class);
    }

    /**
     * The draw-time handlers below each open the history screen of one draw of one game. Their
     * names must match the onClick values in the layout exactly, or the click has no handler.
     */
    public void historiquegeorgiafive_midday(final View view) {
        show_inter(this,Five_middayHitoriqueActivity.class);
    }

    /**
     * Opens the evening five-number history screen.
     */
    public void historiquegeorgiafive_evening(final View view) {
        show_inter(this,Five_eveningHitoriqueActivity.class);
    }

    /**
     * Opens the midday cash4 history screen.
     */
    public void historiquecash4_midday(final View view) {
        show_inter(this,Cash4_middayHitoriqueActivity.class);
    }

    /**
     * Opens the evening cash4 history screen.
     */
    public void historiquecash4_evening(final View view) {
        show_inter(this,Cash4_eveningHitoriqueActivity.class);
    }

    /**
     * Opens the night cash4 history screen.
     */
    public void historiquecash4_night(final View view) {
        show_inter(this,Cash4_NightHistoriqueActivity.class);
    }

    /**
     * Opens the midday cash3 history screen.
     */
    public void historiquecash3_midday(final View view) {
        show_inter(this,Cash3_MiddayHistoriqueActivity.class);
    }

    /**
     * Opens the evening cash3 history screen.
     */
    public void historiquecash3_evening(final View view) {
        show_inter(this,Cash3_EveningHistoriqueActivity.class);
    }

    /**
     * Opens the night cash3 history screen.
     */
    public void historiquecash3_night(final View view) {
        show_inter(this,Cash3_nightHistoriqueActivity.class);
    }

    /**
     * Opens the morning All or nothing history screen.
     */
    public void historiqueallornothing_morning(final View view) {
        show_inter(this,All_or_nothing_morningHistoriqueActivity.class);
    }

    /**
     * The midday handler opens the day history screen, following the same day-to-midday naming
     * seen in the view bindings.
     */
    public void historiqueallornothing_midday(final View view) {
        show_inter(this,All_or_nothing_dayHistoriqueActivity.class);
    }

    /**
     * Opens the evening All or nothing history screen.
     */
    public void historiqueallornothing_evening(final View view) {
        show_inter(this,All_or_nothing_eveningHistoriqueActivity.class);
    }

    /**
     * Opens the night All or nothing history screen.
     */
    public void historiqueallornothing_night(final View view) {
        show_inter(this,All_or_nothing_nightHistoriqueActivity.class);
    }

    InterstitialAd interstitialAd = null;

    // First click preloads the interstitial, second shows it, then a few clicks pass without ads.
    private void show_inter(Activity activityFrom, Class activityTo){

        // Incremented before the checks, so the first click ever sees 1 and takes the preload
        // branch.
        count++;

        // Preload branch. Navigation happens right away and the ad loads in the background, ready
        // for the next click.
        if(count == 1){
            // The load callbacks cast AdControl.activityFrom, so it is set before the load starts.
            AdControl.activityFrom = activityFrom;
            // Both layouts are handed to the ad loader here, and on the next click this class
            // toggles the same two views itself.
            AdControl.setInterstitiel(ad_layout,layout_container);
            // The target screen opens immediately, so the first click in each cycle never waits on
            // an ad.
            startActivity(new Intent(activityFrom,activityTo));
        }else if(count == 2){
            // Set to -3 before anything else so later clicks fall into the plain branch. Trace:
            // the next three clicks raise it to -2, -1 and 0 and navigate directly, and the click
            // after that reaches 1 and preloads again.
            count=-3;
            // Uses the preloaded ad when the earlier load produced one; otherwise the other ad
            // provider is used. This branch never calls startActivity itself: the target is only
            // passed on to whichever controller takes over.
            if(AdControl.mInterstitialAd!=null){
                // Source and target are stored on AdControl so the screen change can be made after
                // the ad, since this method does not start it here.
                AdControl.activityFrom = activityFrom;
                AdControl.activityTo = activityTo;
                // The ad layout is shown and the results layout hidden before show is called, so
                // the results are not visible while the ad is presented.
                ad_layout.setVisibility(View.VISIBLE);
                layout_container.setVisibility(View.GONE);
                // The action bar is hidden to match the swapped layouts. Nothing in this class
                // shows it again, so restoring it falls outside show_inter.
                getSupportActionBar().hide();
                // Hands control to the loaded interstitial, with this activity passed as the host.
                AdControl.mInterstitialAd.show(MainActivity.this);

            }else {
                // Fallback when no preloaded ad exists: the same source and target pair is stored
                // on UnityAdsControl instead of AdControl.
                UnityAdsControl.activityFrom = activityFrom;
                UnityAdsControl.activityTo = activityTo;
                // The counter has already been reset above, so this click still counts as the ad
                // click even if this provider shows nothing.
                UnityAdsControl.DisplayInterstitialAd();
            }

        }else {
            // Covers every count other than 1 and 2: the three clicks at -2, -1 and 0 right after
            // an ad, each navigating with no ad work.
            startActivity(new Intent(activityFrom,activityTo));
        }
    }

    private void checkUpdate() {

        String jsonUrl = "http://update-service.example/usa/update/updateGeorgia.php?p="+getApplicationContext().getPackageName();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(jsonUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    final String update = jsonObject.getString("update");
                    if (update.equals("1")) {
                        final String package_name = jsonObject.getString("packagename");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MainActivity.this, updateActivity.class);
                                intent.putExtra("packagename", package_name);
                                startActivity(intent);
                                finish();
                            }
                        });

                    }


                } catch (Exception ex) {
                    // A failed update check is ignored.
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(MainActivity.this);
        requestQueue.add(jsonArrayRequest);
    }

    private AdView adView;
    /**
     * Set by callAPIGeorgia and read by onDestroy; it stays null if the activity is destroyed
     * before that call runs.
     */
    private RequestQueue requestQueue;

    /**
     * The ad objects and the request queue are released before super.onDestroy. Each is checked
     * for null because any may never have been created during this activity's life.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        // Stopping the queue halts its dispatchers, so a request still in flight does not go on
        // being processed for an activity that is going away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The parent's teardown runs last, after this class has released what it created.
        super.onDestroy();
    }

}

package com.obnolin.resultsv3.Past;

/**
 * Past Cash 4 midday draws, four numbers each, shown as Cash4_eveningHitoriqueActivity shows its own.
 */
public class Cash4_middayHitoriqueActivity extends Cash4_eveningHitoriqueActivity {

    public Cash4_middayHitoriqueActivity() {
        title = "Cash 4 Midday - Past Results";
        url = "http://results-api.example/loto_usa_api/Api/getAllGeorgia_cash_4_midday";
    }
}

package com.obnolin.resultsv3.Past;

/**
 * Past Fantasy 5 draws, five numbers each, shown as Five_middayHitoriqueActivity shows its own.
 */
public class Fantasy5HitoriqueActivity extends Five_middayHitoriqueActivity {

    public Fantasy5HitoriqueActivity() {
        title = "Fantasy 5 - Past Results";
        url = "http://results-api.example/loto_usa_api/Api/getAllGeorgia_fantasy_5";
    }
}

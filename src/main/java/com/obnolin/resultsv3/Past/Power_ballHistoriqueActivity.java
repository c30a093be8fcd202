package com.obnolin.resultsv3.Past;

/**
 * Past Powerball draws, seven numbers each, shown as Mega_millionsHistoriqueActivity shows its own.
 */
public class Power_ballHistoriqueActivity extends Mega_millionsHistoriqueActivity {

    public Power_ballHistoriqueActivity() {
        title = "Powerball - Past Results";
        url = "http://results-api.example/loto_usa_api/Api/getAllGeorgia_power_ball";
    }
}

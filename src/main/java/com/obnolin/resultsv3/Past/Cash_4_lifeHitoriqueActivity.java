package com.obnolin.resultsv3.Past;

/**
 * Past Cash4Life draws, six numbers each, shown as LottoHitoriqueActivity shows its own.
 */
public class Cash_4_lifeHitoriqueActivity extends LottoHitoriqueActivity {

    public Cash_4_lifeHitoriqueActivity() {
        title = "Cash4Life - Past Results";
        url = "http://results-api.example/loto_usa_api/Api/getAllGeorgia_cash_4_life";
    }
}

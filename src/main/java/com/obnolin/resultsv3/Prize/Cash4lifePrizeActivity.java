/*
 * Cash4Life prize screen: PrizeActivity given this game's own layout and title.
 */
package com.obnolin.resultsv3.Prize;

import com.obnolin.resultsv3.R;

public class Cash4lifePrizeActivity extends PrizeActivity {

    public Cash4lifePrizeActivity() {
        super(R.layout.activity_cash4life_prize, "Cash4Life - Prizes");
    }
}

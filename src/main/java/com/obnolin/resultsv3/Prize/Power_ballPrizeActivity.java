/*
 * Powerball prize screen: PrizeActivity given this game's own layout and title.
 */
package com.obnolin.resultsv3.Prize;

import com.obnolin.resultsv3.R;

public class Power_ballPrizeActivity extends PrizeActivity {

    public Power_ballPrizeActivity() {
        super(R.layout.activity_power_ball_prize, "Powerball - Prizes");
    }
}

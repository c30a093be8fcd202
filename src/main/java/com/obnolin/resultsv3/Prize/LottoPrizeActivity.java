/*
 * Lotto prize screen: PrizeActivity given this game's own layout and title.
 */
package com.obnolin.resultsv3.Prize;

import com.obnolin.resultsv3.R;

public class LottoPrizeActivity extends PrizeActivity {

    public LottoPrizeActivity() {
        super(R.layout.activity_lotto_prize, "Lotto - Prizes");
    }
}

/*
 * Mega Millions prize screen: PrizeActivity given this game's own layout and title.
 */
package com.obnolin.resultsv3.Prize;

import com.obnolin.resultsv3.R;

public class Mega_millionsPrizeActivity extends PrizeActivity {

    public Mega_millionsPrizeActivity() {
        super(R.layout.activity_mega_millions_prize, "Mega Millions - Prizes");
    }
}

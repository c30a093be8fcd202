/*
 * Fantasy 5 prize screen: PrizeActivity given this game's own layout and title.
 */
package com.obnolin.resultsv3.Prize;

import com.obnolin.resultsv3.R;

public class Fantasy5PrizeActivity extends PrizeActivity {

    public Fantasy5PrizeActivity() {
        super(R.layout.activity_fantasy5_prize, "Fantasy 5 - Prizes");
    }
}

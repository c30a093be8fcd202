/*
 * Checks that each home card's Prizes button opens a screen titled with the game name, holding a
 * given prize-tier text, whose up arrow finishes it. Robolectric records started intents but does
 * not launch them, so the test reads the intent from the home screen's shadow and builds the
 * screen from it.
 */
package com.obnolin.resultsv3;

import static com.obnolin.resultsv3.HomeScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obnolin.resultsv3.Utilis.UnityAdsControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import resultsapi.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    @After
    public void reset() {
        UnityAdsControl.activityFrom = null; // set by the second click
        UnityAdsControl.activityTo = null;
    }

    @Test
    public void eachPrizeButtonOpensItsTableAndUpFinishes() throws Exception {
        // Each pair holds the card title, then a text that must appear in that game's prize
        // layout.
        String[][] games = {{"Mega Millions", "5 + Mega Ball"}, {"Powerball", "5 + Powerball"},
                {"Cash4Life", "5 + Cash Ball"}, {"Lotto", "6 of 6"}, {"Fantasy 5", "5 of 5"}};
        try (ResultsServer s = TestSupport.serve(TestSupport.data())) {
            MainActivity home = home();
            for (String[] game : games) {
                button(home, game[0], "Prizes").performClick();
                // Idling lets a click held back for an ad finish its launch before the intent is
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = shadowOf(home).getNextStartedActivity();
                Activity prize = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                assertEquals(game[0] + " - Prizes", prize.getTitle().toString());
                assertNotNull(game[1], find(prize.getWindow().getDecorView(), TextView.class, game[1]));
                // clickMenuItem returns the handler's result, which is true when the home item is
                // handled.
                assertTrue(shadowOf(prize).clickMenuItem(android.R.id.home));
                assertTrue(prize.isFinishing());
            }
        }
    }
}

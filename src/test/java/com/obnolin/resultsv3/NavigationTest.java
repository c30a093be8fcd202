/*
 * Robolectric tests of the home screen's card buttons: which activity each button opens and how
 * the interstitial ad sits between a click and its launch. Every test serves TestSupport's data.
 * Teardown resets the ad test fill and the static ad and activity fields that AdControl and
 * UnityAdsControl keep between tests. opened reads the next started intent from the shadow, which
 * also removes it from the queue, so each check sees only launches since the previous check.
 */
package com.obnolin.resultsv3;

import static com.obnolin.resultsv3.HomeScreenTest.button;
import static com.obnolin.resultsv3.HomeScreenTest.home;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;
import com.obnolin.resultsv3.Past.*;
import com.obnolin.resultsv3.Prize.*;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.UnityAdsControl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resultsapi.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private ResultsServer server;

    @Before
    public void serve() throws Exception {
        server = TestSupport.serve(TestSupport.data());
    }

    @After
    public void reset() {
        server.close();
        MobileAds.setTestFill(false);
        // These fields are static, so without this reset a test's loaded ad and its source and
        // target activities would carry into the next test.
        AdControl.mInterstitialAd = null;
        AdControl.activityFrom = UnityAdsControl.activityFrom = null;
        AdControl.activityTo = UnityAdsControl.activityTo = null;
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity a started, or null. */
    static String opened(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Only the launched class name is returned, so extras and flags are not compared.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void clicksOpenDirectlyButTheSecondOfFiveWhichFallsBackToUnity() throws Exception {
        MainActivity a = home();
        Button past = button(a, "Lotto", "Past results");
        String lotto = LottoHitoriqueActivity.class.getName();
        for (int click = 1; click <= 10; click++) {
            past.performClick();
            // click % 5 == 2 selects clicks 2 and 7 out of the ten. On those clicks the launch is
            // held back until idling, when with no fill it goes through Unity. Every other click
            // launches at once.
            if (click % 5 == 2) {
                assertNull("click " + click + " waits for the ad", opened(a));
                idle();
            }
            assertEquals("click " + click, lotto, opened(a));
            idle(); // click 1's load reports no fill
        }
    }

    @Test
    public void secondClickShowsTheLoadedAdThenOpensOnDismissal() throws Exception {
        // With test fill on, the load started by click 1 succeeds, so click 2 finds an ad to show.
        MobileAds.setTestFill(true);
        MainActivity a = home();
        View overlay = a.findViewById(R.id.ad_loading), content = a.findViewById(R.id.layout_container);
        Button prizes = button(a, "Powerball", "Prizes");
        prizes.performClick();
        // Click 1 launches the screen at once and only starts a load, which completes during the
        // idle below.
        assertEquals(Power_ballPrizeActivity.class.getName(), opened(a));
        idle();
        assertNotNull("click 1 loads the interstitial", AdControl.mInterstitialAd);

        prizes.performClick();
        // While the ad is up, the overlay replaces the card list, the action bar is hidden and no
        // launch has happened yet.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertFalse(a.getSupportActionBar().isShowing());
        assertNull(opened(a));
        idle(); // the ad shows, then is dismissed
        // Dismissal launches the screen and restores the overlay, the content and the action bar.
        assertEquals(Power_ballPrizeActivity.class.getName(), opened(a));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(a.getSupportActionBar().isShowing());
    }

    @Test
    public void eachButtonOpensItsOwnScreen() throws Exception {
        // Each row holds the card title, then its Past results screen, then its Prizes screen
        // where the card has one. The inner loop maps index 1 to Past results and index 2 to
        // Prizes.
        Object[][] cards = {
                {"Mega Millions", Mega_millionsHistoriqueActivity.class, Mega_millionsPrizeActivity.class},
                {"Powerball", Power_ballHistoriqueActivity.class, Power_ballPrizeActivity.class},
                {"Cash4Life", Cash_4_lifeHitoriqueActivity.class, Cash4lifePrizeActivity.class},
                {"Lotto", LottoHitoriqueActivity.class, LottoPrizeActivity.class},
                {"Fantasy 5", Fantasy5HitoriqueActivity.class, Fantasy5PrizeActivity.class},
                {"Georgia Five Midday", Five_middayHitoriqueActivity.class},
                {"Georgia Five Evening", Five_eveningHitoriqueActivity.class},
                {"Cash 4 Midday", Cash4_middayHitoriqueActivity.class},
                {"Cash 4 Evening", Cash4_eveningHitoriqueActivity.class},
                {"Cash 4 Night", Cash4_NightHistoriqueActivity.class},
                {"Cash 3 Midday", Cash3_MiddayHistoriqueActivity.class},
                {"Cash 3 Evening", Cash3_EveningHistoriqueActivity.class},
                {"Cash 3 Night", Cash3_nightHistoriqueActivity.class},
                {"All or Nothing Morning", All_or_nothing_morningHistoriqueActivity.class},
                {"All or Nothing Day", All_or_nothing_dayHistoriqueActivity.class},
                {"All or Nothing Evening", All_or_nothing_eveningHistoriqueActivity.class},
                {"All or Nothing Night", All_or_nothing_nightHistoriqueActivity.class}};
        MainActivity a = home();
        for (Object[] card : cards) {
            for (int i = 1; i < card.length; i++) {
                button(a, (String) card[0], i == 1 ? "Past results" : "Prizes").performClick();
                // Some clicks are held back for an ad, as in the first test, so idling lets such a
                // launch finish before opened reads it.
                idle();
                assertEquals(card[0] + " " + i, ((Class<?>) card[i]).getName(), opened(a));
            }
        }
    }
}

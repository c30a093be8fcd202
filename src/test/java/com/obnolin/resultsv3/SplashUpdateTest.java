/*
 * Tests SplashActivity's update check against the local results server, with the SDK ads stubbed
 * out. Each case serves JSON data through the JVM http proxy and builds a splash whose onCreate
 * the licence check stops. It then calls the private checkUpdate by reflection and idles the main
 * looper until the splash records a started activity. The MobileAds test-fill switch and the
 * static UnityAdsControl fields are shared across tests, so reset clears them after each one. The
 * proxy properties are set by serve or by the test itself.
 */
package com.obnolin.resultsv3;

import static com.obnolin.resultsv3.TestSupport.call;
import static com.obnolin.resultsv3.TestSupport.idleUntil;
import static com.obnolin.resultsv3.TestSupport.refused;
import static com.obnolin.resultsv3.TestSupport.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.obnolin.resultsv3.Utilis.UnityAdsControl;
import com.obnolin.resultsv3.Utilis.updateActivity;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import resultsapi.ResultsServer;

/** The splash's update check (run as onCreate would after the licence check). */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateTest {
    /**
     * The package the server reports the app as moved to; the store intent's data must end with
     * it.
     */
    private static final String NEW = "com.obnolin.resultsv4";

    /**
     * Static state outlives a test in the same JVM, so without this a filled-ad test would leave
     * later tests seeing an ad.
     */
    @After
    public void reset() {
        MobileAds.setTestFill(false);
        UnityAdsControl.activityFrom = null;
        UnityAdsControl.activityTo = null;
    }

    /** Runs checkUpdate against the data and returns the splash once it has started something. */
    private static SplashActivity check(JSONObject data) throws Exception {
        // The server is closed only after a start was seen; idleUntil fails with "timed out" after
        // 200 rounds if none is.
        try (ResultsServer server = serve(data)) {
            SplashActivity splash = refused(SplashActivity.class);
            call(splash, "checkUpdate");
            // peek leaves the intent queued, so the caller's getNextStartedActivity still finds
            // it.
            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            return splash;
        }
    }

    private static void assertStarted(SplashActivity splash, Class<?> activity) {
        // getNextStartedActivity removes the intent it returns, so a second call looks at the next
        // start.
        assertEquals(activity.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movedPackageOpensUpdateScreenWhoseButtonOpensTheStore() throws Exception {
        JSONObject data = TestSupport.data();
        // Mapping this app's package to NEW makes ResultsServer answer the update query with
        // update "1" and packagename NEW instead of update "0".
        data.getJSONObject("moved").put("com.obnolin.resultsv3", NEW);
        SplashActivity splash = check(data);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(updateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        updateActivity update = Robolectric.buildActivity(updateActivity.class, next).setup().get();
        // Takes the first child of the content frame, the screen's own root layout, whose second
        // child is the view clicked below.
        ViewGroup screen = (ViewGroup) ((ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + NEW, store.getDataString());
    }

    @Test
    public void noUpdateWithoutAdFallsBackToUnityThenMain() throws Exception {
        SplashActivity splash = check(TestSupport.data());
        assertStarted(splash, MainActivity.class);
        // With no ad filled, the splash hands itself to the Unity fallback, which records it as
        // activityFrom.
        assertEquals(splash, UnityAdsControl.activityFrom);
    }

    @Test
    public void noUpdateWithAdShowsItThenOpensMainAndFinishes() throws Exception {
        MobileAds.setTestFill(true);
        SplashActivity splash = check(TestSupport.data());
        assertStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // A null activityFrom shows the Unity fallback was never entered when the ad was shown.
        assertNull(UnityAdsControl.activityFrom);
    }

    @Test
    public void networkErrorOpensMainAfter500ms() throws Exception {
        // serve points the proxy at its port and close stops the server, so the request fails to
        // connect.
        serve(TestSupport.data()).close(); // the proxy now points at a closed port
        opensMainAfter500ms();
    }

    @Test
    public void replyWithoutUpdateOpensMainAfter500ms() throws Exception {
        // Port 0 picks a free port. The 4-byte reply "[{}]" is a well-formed array whose object
        // has no update key.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, 4);
            x.getResponseBody().write("[{}]".getBytes());
            x.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            opensMainAfter500ms();
        } finally {
            server.stop(0);
        }
    }

    /**
     * Checks that the start of MainActivity is delayed by exactly 500 ms of looper time after the
     * reply is handled.
     */
    private static void opensMainAfter500ms() throws Exception {
        SplashActivity splash = refused(SplashActivity.class);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Drains tasks left from create, so that a non-zero next scheduled time below can only
        // come from the reply's delayed post.
        looper.idle();
        call(splash, "checkUpdate");
        // the answer is handled at the current looper time and posts the delayed start
        for (int i = 0; i < 200 && looper.getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(20);
            looper.idle();
        }
        // 499 ms must start nothing and one more millisecond must start MainActivity, pinning the
        // delay to 500 ms.
        looper.idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        looper.idleFor(Duration.ofMillis(1));
        assertStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}

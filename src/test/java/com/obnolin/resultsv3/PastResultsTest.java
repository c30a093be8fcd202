/*
 * Robolectric tests of every past results screen against TestSupport's local results server. Each
 * screen must list the two served draws newest first, each row holding the date and then the
 * numbers, and its up arrow must finish it. The error test serves a missing game, which the server
 * answers with 404, and a draw missing a number. It expects the loading dialog closed, the
 * internet error message shown and no adapter set. Other tests cover an empty list, the banner
 * container's three children, and that closing a Georgia Five screen leaves no Volley thread
 * running.
 */
package com.obnolin.resultsv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnolin.resultsv3.Past.*;
import com.obnolin.resultsv3.Utilis.Message;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import resultsapi.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class PastResultsTest {
    /** The past screens in the order of TestSupport.GAMES. */
    private static final List<Class<? extends Activity>> SCREENS = List.of(Mega_millionsHistoriqueActivity.class,
            Power_ballHistoriqueActivity.class, Cash_4_lifeHitoriqueActivity.class, LottoHitoriqueActivity.class,
            Fantasy5HitoriqueActivity.class, Five_middayHitoriqueActivity.class, Five_eveningHitoriqueActivity.class,
            Cash4_middayHitoriqueActivity.class, Cash4_eveningHitoriqueActivity.class, Cash4_NightHistoriqueActivity.class,
            Cash3_MiddayHistoriqueActivity.class, Cash3_EveningHistoriqueActivity.class, Cash3_nightHistoriqueActivity.class,
            All_or_nothing_morningHistoriqueActivity.class, All_or_nothing_dayHistoriqueActivity.class,
            All_or_nothing_eveningHistoriqueActivity.class, All_or_nothing_nightHistoriqueActivity.class);

    /**
     * Assigned inside each test because the tests serve different data, and closed after each
     * test.
     */
    private ResultsServer server;

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void eachScreenListsItsDrawsNewestFirstAndItsUpArrowFinishes() throws Exception {
        server = TestSupport.serve(TestSupport.data());
        for (int g = 0; g < SCREENS.size(); g++) {
            String screen = SCREENS.get(g).getSimpleName();
            Activity activity = open(SCREENS.get(g));
            RecyclerView rv = activity.findViewById(R.id.rv);
            RecyclerView.Adapter adapter = rv.getAdapter();
            assertNotNull(screen, adapter);
            // Two rows are expected because TestSupport.data serves draws 1 and 2 for each game.
            assertEquals(screen, 2, adapter.getItemCount());
            for (int row = 0; row < 2; row++) {
                // Row 0 must hold draw 2 and row 1 draw 1, so the newest draw comes first.
                int draw = 2 - row;
                // A row's texts are the draw date followed by its numbers in ball order, so a
                // GAMES entry ending in :6 expects seven strings.
                List<String> expected = new ArrayList<>(List.of(TestSupport.date(draw)));
                for (int i = 1; i <= Integer.parseInt(TestSupport.GAMES[g].split(":")[1]); i++) {
                    expected.add(TestSupport.number(g, draw, i));
                }
                // Creating and binding a holder through the adapter checks each row without
                // relying on which children the RecyclerView has laid out.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(row));
                adapter.bindViewHolder(holder, row);
                assertEquals(screen, expected, texts(holder.itemView, new ArrayList<>()));
            }
            // clickMenuItem with the home id reaches onOptionsItemSelected just as the up arrow
            // would.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(screen, activity.isFinishing());
        }
    }

    @Test
    public void serverErrorAndMissingKeyCloseLoadingAndShowError() throws Exception {
        JSONObject data = TestSupport.data();
        data.getJSONObject("games").remove("georgia_lotto"); // 404
        // Removing n1 from Mega Millions' first draw makes parsing fail on a successful response,
        // which is the second error path.
        data.getJSONObject("games").getJSONArray("mega_millions").getJSONObject(0).remove("n1");
        server = TestSupport.serve(data);
        for (Class<? extends Activity> screen : List.of(LottoHitoriqueActivity.class, Mega_millionsHistoriqueActivity.class)) {
            Activity activity = open(screen);
            // Both paths must end in the same internet_error_georgia message.
            assertTrue(screen.getSimpleName(), TestSupport.dialogShows(activity.getString(R.string.internet_error_georgia)));
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The error dialog is the last one shown and the loading dialog the one before it, so
            // size minus 2 picks the loading dialog.
            assertFalse("loading dialog closed", shown.get(shown.size() - 2).isShowing());
            // A failed request sets no adapter, so the list stays empty rather than partly filled.
            assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
        }
    }

    @Test
    public void emptyArrayGivesNoRowsAndNoError() throws Exception {
        // Only the Lotto key is served. The keys are unquoted, which org.json's parser accepts.
        server = TestSupport.serve(new JSONObject("{games: {georgia_lotto: []}}"));
        RecyclerView rv = open(LottoHitoriqueActivity.class).findViewById(R.id.rv);
        // An empty array still sets an adapter, with zero rows.
        assertEquals(0, rv.getAdapter().getItemCount());
        // Message still holds the closed loading dialog, which shows that no error dialog replaced
        // it.
        assertFalse(Message.sweetAlertDialog.isShowing());
    }

    @Test
    public void bannerContainerHoldsPlaceholderAdMobViewThenUnityBanner() throws Exception {
        server = TestSupport.serve(TestSupport.data());
        for (Class<? extends Activity> screen : SCREENS) {
            ViewGroup banner = open(screen).findViewById(R.id.banner_container); // no fill came while idling
            // The container must hold a placeholder text, then the AdMob AdView, then the Unity
            // BannerView, in that order.
            assertEquals(screen.getSimpleName(), 3, banner.getChildCount());
            assertEquals("Reserved Ad Unit Space", ((TextView) banner.getChildAt(0)).getText().toString());
            assertTrue(banner.getChildAt(1) instanceof com.google.android.gms.ads.AdView);
            assertTrue(banner.getChildAt(2) instanceof BannerView);
        }
    }

    @Test
    public void closingFiveScreenStopsItsRequestThreads() throws Exception {
        server = TestSupport.serve(TestSupport.data());
        for (Class<? extends Activity> screen : List.of(Five_middayHitoriqueActivity.class, Five_eveningHitoriqueActivity.class)) {
            // Takes a snapshot of live threads first, so only threads started by this screen are
            // checked.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            RecyclerView rv = controller.get().findViewById(R.id.rv);
            // Waiting for the adapter makes sure the request has been answered before the screen
            // closes.
            TestSupport.idleUntil(() -> rv.getAdapter() != null);
            // Destroying the activity must stop its request threads. Pause and stop come first, in
            // lifecycle order.
            controller.pause().stop().destroy();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Threads are matched by their class's package, because Volley's dispatcher
                // threads are classes under com.android.volley.
                if (!before.contains(thread) && thread.getClass().getName().startsWith("com.android.volley.")) {
                    // Waits up to five seconds for each such thread to end before asserting that
                    // it is gone.
                    thread.join(5000);
                    assertFalse(screen.getSimpleName() + " left " + thread.getClass().getSimpleName(), thread.isAlive());
                }
            }
        }
    }

    /** Launches the screen and idles until its request is answered: the loading dialog closed or another shown. */
    private static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        // Counting the dialogs first lets the screen's loading dialog be picked as the first one
        // shown after launch.
        int before = ShadowDialog.getShownDialogs().size();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        Dialog loading = ShadowDialog.getShownDialogs().get(before);
        // Stops on either outcome: the loading dialog closed after success, or a further dialog
        // shown after an error.
        TestSupport.idleUntil(() -> !loading.isShowing() || ShadowDialog.getShownDialogs().size() > before + 1);
        return activity;
    }

    /** The texts of the row's TextViews in layout order. */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}

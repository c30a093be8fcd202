/*
 * Robolectric tests of the home screen against TestSupport's local results server. Each game's
 * latest draw numbers, dates and jackpot must fill its text views. A missing game or an HTTP 500
 * must close the loading dialog and replace it with an error dialog. home() builds MainActivity
 * stopped at its licence check, then runs the steps its onCreate would run next through
 * TestSupport's call and set. find and button let other tests locate controls by their visible
 * text.
 */
package com.obnolin.resultsv3;

import static com.obnolin.resultsv3.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.Message;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resultsapi.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /** View id prefixes of TestSupport.GAMES, in that order. */
    static final String[] VIEWS = {"megamillions", "powerball", "cash4life", "lotto", "fantasy5", "georgiafive_midday",
            "georgiafive_evening", "cash4_midday", "cash4_evening", "cash4_night", "cash3_midday", "cash3_evening",
            "cash3_night", "allornothing_morning", "allornothing_midday", "allornothing_evening", "allornothing_night"};

    /** MainActivity stopped by the licence check, then what its onCreate runs after the check. */
    static MainActivity home() throws Exception {
        // refused returns the activity whose onCreate stopped at the licence check. The lines
        // below stand in for the rest of onCreate, with the banner set before the API call.
        MainActivity a = refused(MainActivity.class);
        call(a, "setTextViewsGeorgia");
        set(a, "ad_layout", a.findViewById(R.id.ad_loading));
        set(a, "layout_container", a.findViewById(R.id.layout_container));
        AdControl.setBanner(a, (RelativeLayout) a.findViewById(R.id.banner_container));
        // This starts the request and shows the loading dialog that Message.sweetAlertDialog then
        // holds.
        call(a, "callAPIGeorgia");
        return a;
    }

    /**
     * Searches depth first, checking the view itself before its children in child order, and
     * returns the first match or null. The whole text must match exactly. isInstance also accepts
     * subclasses, so a search for TextView.class with text Prizes can return a Button.
     */
    static <T extends TextView> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && text.equals(((TextView) v).getText().toString())) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The button labelled label on the card titled title. */
    static Button button(MainActivity a, String title, String label) {
        // The card is the title's direct parent, so the button must sit under that same parent. If
        // no title matches, find returns null and getParent throws NullPointerException.
        View card = (View) find(a.findViewById(R.id.layout_container), TextView.class, title).getParent();
        return find(card, Button.class, label);
    }

    private static String text(MainActivity a, String id) {
        // Looks ids up by name. For example, the prefix lotto with suffix _n3 reads
        // R.id.txt_lotto_n3. An unknown name gives id 0, findViewById returns null, and the cast
        // value then throws.
        return ((TextView) a.findViewById(a.getResources().getIdentifier("txt_" + id, "id", a.getPackageName()))).getText().toString();
    }

    @Test
    public void licenceCheckStopsSplashAndHome() {
        refused(SplashActivity.class);
        refused(MainActivity.class);
    }

    @Test
    public void showsLatestDrawOfEveryGameAndClosesLoading() throws Exception {
        try (ResultsServer s = serve(data())) {
            MainActivity a = home();
            SweetAlertDialog loading = Message.sweetAlertDialog;
            // Polls the looper until the response closes the loading dialog.
            idleUntil(() -> !loading.isShowing());
            // The error path stores a new dialog in Message.sweetAlertDialog, so the same object
            // being there means no error dialog was made.
            assertSame("no error dialog", loading, Message.sweetAlertDialog);
            for (int g = 0; g < VIEWS.length; g++) {
                // A GAMES entry holds its ball count after a colon. An entry ending in :5 checks
                // _n1 through _n5 against draw 2.
                for (int i = 1; i <= Integer.parseInt(GAMES[g].split(":")[1]); i++) {
                    assertEquals(number(g, 2, i), text(a, VIEWS[g] + "_n" + i));
                }
                // Draw 2, the latest served, must show as the last draw, and date(3) must show as
                // the next draw.
                assertEquals(date(2), text(a, VIEWS[g] + "_tirage_du"));
                assertEquals(date(3), text(a, VIEWS[g] + "_nextdraw"));
                // Only games whose layout has a jackpot view are checked, because getIdentifier
                // returns 0 for the rest.
                if (a.getResources().getIdentifier("txt_" + VIEWS[g] + "_jackpot", "id", a.getPackageName()) != 0) {
                    assertEquals("$2 Million", text(a, VIEWS[g] + "_jackpot"));
                }
            }
        }
    }

    /** Runs home() until the loading dialog is replaced, and checks it closed. */
    private static void homeUntilError() throws Exception {
        home();
        SweetAlertDialog loading = Message.sweetAlertDialog;
        // Waits for the dialog object to change rather than for it to close, because a replacement
        // dialog shows that the error path ran.
        idleUntil(() -> loading != Message.sweetAlertDialog);
        assertFalse("loading closed", loading.isShowing());
    }

    @Test
    public void missingGameShowsTheExceptionMessage() throws Exception {
        JSONObject data = data();
        // With the key removed, the lookup for this game throws, and the dialog must show
        // org.json's message naming the missing key.
        data.getJSONObject("games").remove("georgia_lotto");
        try (ResultsServer s = serve(data)) {
            homeUntilError();
            assertTrue(dialogShows("No value for georgia_lotto"));
        }
    }

    @Test
    public void serverErrorShowsErrorDialog() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request, whatever its path, gets status 500 and the exchange is closed without any
        // body written.
        s.createContext("/", e -> { e.sendResponseHeaders(500, 0); e.close(); });
        s.start();
        // These proxy properties route the app's plain HTTP requests to this server, so its real
        // URLs reach the server unchanged.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.getAddress().getPort()));
        try {
            homeUntilError();
            assertTrue(Message.sweetAlertDialog.isShowing());
            assertEquals(SweetAlertDialog.ERROR_TYPE, Message.sweetAlertDialog.getAlertType());
        } finally {
            s.stop(0);
        }
    }
}

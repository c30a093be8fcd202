package com.obnolin.resultsv3;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.obnolin.resultsv3.Utilis.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import resultsapi.ResultsServer;

/** Test data for the replacement server, looper idling and the steps behind the licence check. */
final class TestSupport {
    /** The 17 game keys of the results API with the count of numbers of each game. */
    static final String[] GAMES = {"mega_millions:7", "power_ball:7", "cash_4_life:6", "georgia_lotto:6",
            "georgia_fantasy_5:5", "georgia_five_midday:5", "georgia_five_evening:5", "georgia_cash_4_midday:4",
            "georgia_cash_4_evening:4", "georgia_cash_4_night:4", "georgia_cash_3_midday:3", "georgia_cash_3_evening:3",
            "georgia_cash_3_night:3", "georgia_all_or_nothing_morning:12", "georgia_all_or_nothing_day:12",
            "georgia_all_or_nothing_evening:12", "georgia_all_or_nothing_night:12"};

    /** Number i of draw d (1 = older, 2 = newer) of game g, unique over all games and draws. */
    static String number(int g, int d, int i) {
        return String.valueOf(g * 1000 + d * 100 + i);
    }

    static String date(int d) {
        return "2026-12-0" + d;
    }

    /** Two draws of every game, the older first; jackpot "$d Million", next draw the day after. */
    static JSONObject data() throws Exception {
        JSONObject games = new JSONObject();
        for (int g = 0; g < GAMES.length; g++) {
            String[] game = GAMES[g].split(":");
            JSONArray draws = new JSONArray();
            for (int d = 1; d <= 2; d++) {
                JSONObject draw = new JSONObject().put("tirage_du", date(d)).put("prochain_tirage", date(d + 1))
                        .put("jackpot", "$" + d + " Million");
                for (int i = 1; i <= Integer.parseInt(game[1]); i++) {
                    draw.put("n" + i, number(g, d, i));
                }
                draws.put(draw);
            }
            games.put(game[0], draws);
        }
        return new JSONObject().put("games", games).put("moved", new JSONObject());
    }

    static ResultsServer serve(JSONObject data) throws Exception {
        Path file = Files.createTempFile("draws", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        return ResultsServer.start(file);
    }

    /** Idles the main looper, letting the server answer, until done holds (10 s at most). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static boolean dialogShows(String text) {
        return Message.sweetAlertDialog.isShowing()
                && text.equals(((TextView) Message.sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }

    /** Builds the activity, whose onCreate the licence check stops, and returns it created. */
    static <T extends Activity> T refused(Class<T> activityClass) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass);
        try {
            controller.create();
            fail("the licence check let " + activityClass.getSimpleName() + " pass");
        } catch (RuntimeException refused) {
            // ToAppCompatActivity.Open refuses this package name.
        }
        return controller.get();
    }

    static Object call(Object target, String method) throws Exception {
        Method m = target.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(target);
    }

    static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}

/*
 * Robolectric tests of the app open ad shown on foregrounding. Each test starts updateActivity and
 * reads the application's manager fields by reflection. Setup clears androidx startup's singleton
 * and every ProcessLifecycleOwner observer except this run's manager, then recreates the startup
 * provider, so only that manager receives ON_START. Teardown pauses and stops every started
 * activity and idles past the process ON_STOP delay. MobileAds.setTestFill decides whether ad
 * loads succeed.
 */
package com.obnolin.resultsv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.obnolin.resultsv3.Utilis.MyApplication;
import com.obnolin.resultsv3.Utilis.updateActivity;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad when the app comes to the foreground (ProcessLifecycleOwner ON_START). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * Holds the application's AppOpenManager. It is typed Object because it is only read through
     * reflection.
     */
    private Object manager;
    /**
     * Collects every controller started by foreground so that teardown can pause and stop each
     * one.
     */
    private final List<ActivityController<updateActivity>> started = new ArrayList<>();

    @Before
    public void hostStartsTheProviders() throws Exception {
        manager = field(MyApplication.class, "appOpenManager").get(RuntimeEnvironment.getApplication());
        // As in a new process: drop what earlier tests' applications left in the JVM-wide singletons,
        // the startup initializer (else it won't attach ProcessLifecycleOwner to this application)
        // and their managers observing ProcessLifecycleOwner.
        field(AppInitializer.class, "sInstance").set(null, null);
        // Observers are copied out of the registry's internal map first and removed afterwards, so
        // the map is not changed while it is being iterated.
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> observers = new ArrayList<>();
        for (Object entry : (Iterable<?>) field(LifecycleRegistry.class, "observerMap").get(lifecycle)) {
            observers.add((LifecycleObserver) ((Map.Entry<?, ?>) entry).getKey());
        }
        observers.stream().filter(o -> o != manager).forEach(lifecycle::removeObserver);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.obnolin.resultsv3.androidx-startup");
        // Logs are cleared after setup, so logs() sees only the lines the test itself causes.
        ShadowLog.clear();
    }

    @After
    public void backgroundAndReset() {
        started.forEach(c -> c.pause().stop());
        idle(1000); // ON_STOP comes 700 ms after the last stop
        MobileAds.setTestFill(false);
    }

    @Test
    public void foregroundWithoutAdRequestsALoad() throws Exception {
        foreground();
        assertNull(get(manager, "appOpenAd"));
        // Without fill, the foreground finds no ad and logs that, then the fetch it starts fails
        // during idle(0). Exactly these two lines, in this order, are expected.
        assertEquals(List.of("Can not show ad.", "App open ad failed to load."), logs());
    }

    @Test
    public void foregroundWithAdShowsItOverTheActivityThenFetchesTheNext() throws Exception {
        // With fill, the first foreground has nothing to show and loads an ad. Stopping that
        // activity and idling past the ON_STOP delay sends the process to the background, so the
        // next start is a new ON_START that shows the ad. After the show and its dismissal, the
        // refetch holds a different ad object.
        MobileAds.setTestFill(true);
        foreground();
        Object ad = get(manager, "appOpenAd");
        assertNotNull(ad);
        started.remove(0).pause().stop();
        idle(1000);
        updateActivity current = foreground();
        // The activity the ad was shown over is the one the start and resume callbacks recorded.
        assertSame(current, get(manager, "currentActivity"));
        Object next = get(manager, "appOpenAd");
        assertNotNull(next);
        assertNotSame(ad, next);
    }

    private updateActivity foreground() {
        ActivityController<updateActivity> controller = Robolectric.buildActivity(updateActivity.class).setup();
        started.add(controller);
        // idle(0) runs only the main-looper tasks already due, without moving the clock forward.
        idle(0);
        return controller.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static Object get(Object target, String name) throws Exception {
        return field(target.getClass(), name).get(target);
    }

    /**
     * getDeclaredField finds only fields declared on the exact class given, and get passes
     * target.getClass(), so the field must be declared on the runtime class itself.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}

/*
 * Checks that a process start through the manifest's application class creates MyApplication,
 * stores it in AdControl.context and builds its app open manager.
 */
package com.obnolin.resultsv3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obnolin.resultsv3.Utilis.AdControl;
import com.obnolin.resultsv3.Utilis.MyApplication;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start through the manifest's application class. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartInitializesAdsAndCreatesTheAppOpenManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle(); // both SDKs' init callbacks run without failing
        assertTrue(app instanceof MyApplication);
        // assertSame proves that AdControl.context holds this very application object, not just
        // some context.
        assertSame(app, AdControl.context);
        Field manager = MyApplication.class.getDeclaredField("appOpenManager");
        manager.setAccessible(true);
        // A non-null manager shows that the application's startup built the AppOpenManager.
        assertNotNull(manager.get(app));
    }
}

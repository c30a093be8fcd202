package com.obnolin.resultsv3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.obnolin.resultsv3.Past.LottoHitoriqueActivity;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import resultsapi.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void lotto() throws Exception {
        try (ResultsServer s = ResultsServer.start(Paths.get("stubs/server/draws.json"))) {
            LottoHitoriqueActivity a = Robolectric.buildActivity(LottoHitoriqueActivity.class).setup().get();
            RecyclerView rv = a.findViewById(R.id.rv);
            for (int i = 0; i < 200 && (rv.getAdapter() == null); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertNotNull(rv.getAdapter());
            assertEquals(3, rv.getAdapter().getItemCount());
        }
    }
}

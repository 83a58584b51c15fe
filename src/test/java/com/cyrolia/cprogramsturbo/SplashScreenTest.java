/*
 * Robolectric test of app start-up: the launcher intent must resolve to exactly the splash screen
 * and the tutorials menu, and the splash must open this package's MenuActivity exactly 4000 ms
 * after it is set up, then finish. Its idleUntil helper advances the paused main looper to an
 * absolute uptime, and MenuActivityTest reuses it.
 */
package com.cyrolia.cprogramsturbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherStartsSplashWhichOpensMenuAt4000ms() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A set, so the comparison ignores resolution order and collapses a repeated entry.
        Set<String> entries = new HashSet<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        // Exactly these two activities may answer the launcher category, one from each package.
        assertEquals(Set.of(SplashScreen.class.getName(),
                com.lantaria.allinonetutorials.MenuActivity.class.getName()), entries);

        // Read before setup because the splash posts its delay while being set up, so the deadline
        // counts from here.
        long posted = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                launcher.setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName()))
                .setup().get();
        // One millisecond short of the deadline, nothing may have started yet.
        idleUntil(posted + 3999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleUntil(posted + 4000);
        assertEquals(MenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Advances the main looper by the gap to the target uptime, running every task due by then;
     * with the clock at 100 and a target of 4099 it idles 3999 ms.
     */
    public static void idleUntil(long uptime) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }
}

/*
 * Parameterized Robolectric test run once per menu activity, one from each package, each paired
 * with the MainActivity it should open and the term it should search for in the market. Each test
 * gets a freshly set-up menu, clicks a view looked up by the shared R ids and checks the started
 * intent, toasts, progress bar or finishing state. The ad tests swap the menu's private
 * interstitial field for a fake whose loaded state, listener and show call the test controls, then
 * fire listener callbacks by hand to check that MainActivity waits for a shown ad to close and
 * that an ad arriving after MainActivity opened is never shown.
 */
package com.lantaria.allinonetutorials;

import static com.cyrolia.cprogramsturbo.SplashScreenTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Both menus, each with its own MainActivity and market query. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MenuActivityTest {

    @Parameters
    public static List<Object[]> menus() {
        // Each row holds the menu class, the activity it must open, and the expected market search
        // term.
        return Arrays.asList(
                new Object[] {com.cyrolia.cprogramsturbo.MenuActivity.class,
                        com.cyrolia.cprogramsturbo.MainActivity.class, "exampledeveloper"},
                new Object[] {MenuActivity.class, MainActivity.class, "examplepublisher"});
    }

    @Parameter(0) public Class<? extends Activity> menuClass;
    @Parameter(1) public Class<?> main;
    @Parameter(2) public String query;
    Activity menu;
    View progressBar;

    @Before
    public void open() {
        // setup drives the activity through create, start and resume so its views exist before any
        // click.
        menu = Robolectric.buildActivity(menuClass).setup().get();
        progressBar = menu.findViewById(R.id.progressBar);
    }

    /**
     * Opening MainActivity must also hide the progress bar again.
     */
    void assertMainOpened() {
        assertEquals(main.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void makeShowsProgressThenOpensMainActivityAt3000ms() {
        // The click posts the delay, so its time lies between before and after; checking 2999 from
        // before and 3000 from after brackets it.
        long before = SystemClock.uptimeMillis();
        menu.findViewById(R.id.imageButton).performClick();
        long after = SystemClock.uptimeMillis();
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        idleUntil(before + 2999);
        assertNull(shadowOf(menu).getNextStartedActivity());
        idleUntil(after + 3000);
        assertMainOpened();
    }

    /**
     * Filled in by the fake ad: the listener the menu registers, the loaded state it reports and
     * whether show was called.
     */
    AdListener listener;
    boolean loaded, shown;

    void fakeAd() throws Exception {
        // Reflection, because the field is private; it must run after open() and before the click
        // so the menu registers its listener on the fake.
        Field interstitial = menuClass.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        interstitial.set(menu, new InterstitialAd(menu) {
            @Override public void setAdListener(AdListener l) { listener = l; }
            @Override public boolean isLoaded() { return loaded; }
            @Override public void show() { shown = true; }
        });
    }

    @Test
    public void loadedAdIsShownAndMainActivityWaitsForItsClose() throws Exception {
        fakeAd();
        loaded = true;
        menu.findViewById(R.id.imageButton).performClick();
        // The listener is called directly, as no real ad service raises it.
        listener.onAdLoaded();
        assertTrue(shown);
        assertEquals("onAdLoaded", ShadowToast.getTextOfLatestToast());
        // With the ad showing, the 3000 ms delay alone must not open MainActivity; only onAdClosed
        // may.
        idleUntil(SystemClock.uptimeMillis() + 3000);
        assertNull(shadowOf(menu).getNextStartedActivity());
        listener.onAdClosed();
        assertMainOpened();
    }

    @Test
    public void adLoadedAfterMainActivityOpenedIsNotShown() throws Exception {
        fakeAd();
        menu.findViewById(R.id.imageButton).performClick();
        idleUntil(SystemClock.uptimeMillis() + 3000);
        assertMainOpened();
        // Marked loaded only after MainActivity has opened, so the late onAdLoaded must leave the
        // ad unshown.
        loaded = true;
        listener.onAdLoaded();
        assertFalse(shown);
    }

    @Test
    public void appendClosesTheMenu() {
        menu.findViewById(R.id.append).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void goappSearchesTheMarket() {
        menu.findViewById(R.id.goapp).performClick();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=" + query, market.getDataString());
        // From here on, starting an activity that nothing resolves throws, so the second click
        // must take the menu's fallback toast.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.goapp).performClick();
        assertEquals("No market app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsItemIsOfferedAndConsumed() {
        RoboMenu options = new RoboMenu(menu);
        assertTrue(menu.onCreateOptionsMenu(options));
        assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.action_settings)));
        // An id the options menu does not handle must be reported as not consumed.
        assertFalse(menu.onOptionsItemSelected(new RoboMenuItem(R.id.progressBar)));
    }
}

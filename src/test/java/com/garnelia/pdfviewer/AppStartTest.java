/*
 * Drives SplashActivity and MainActivity through Robolectric, each test starting with
 * AppHost.start so that storage and saved settings begin empty. Main-looper time is advanced by
 * hand with idleFor, which is what lets the splash's delayed start of MainActivity fire. The
 * started intent is read back from the splash's shadow and built by the test itself. Home-screen
 * checks reach the page fragment as a child of the navigation host fragment.
 */
package com.garnelia.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.dashboard.DashboardFragment;
import app.notifications.NotificationsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnelia.pdfviewer.ui.home.MainFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start as Android runs it: splash, first-launch privacy panel, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * AppHost.start has just cleared the settings, so this launch counts as the first one and the
     * splash must show the panel's next button.
     */
    @Test
    public void firstLaunchPanelLeadsToTheDocumentTypeGrid() throws Exception {
        AppHost.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View next = splash.findViewById(R.id.next_button);
        assertNotNull("first launch shows the privacy panel", next);
        assertTrue(next.isShown());

        // The click alone does not start MainActivity. Idling 11 s of looper time lets the delayed
        // step run, after which the splash must have started MainActivity and be finishing.
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the exact intent the splash started, so any extras the splash
        // set reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main2);
        // The host keeps its page as a child fragment, and the first child is taken as the page on
        // show.
        Fragment home = host.getChildFragmentManager().getFragments().get(0);
        assertTrue(home instanceof MainFragment);
        RecyclerView grid = home.requireView().findViewById(R.id.main_grid_list);
        // The grid must show eight cells, the number of entries getDefaultDocumentList builds.
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    /**
     * Each selection is followed by idle() because the page switch is queued on the main looper.
     * The page is then read as the host's primary navigation fragment.
     */
    @Test
    public void bottomNavigationOpensEachPage() throws Exception {
        AppHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main2);

        nav.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashboardFragment);
        TextView dashboard = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.text_dashboard);
        assertEquals("This is dashboard Fragment", dashboard.getText().toString());

        nav.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationsFragment);

        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment);
    }

    /**
     * Marking the first launch done after the reset stands in for an earlier launch. With no
     * panel, the test idles 16 s of looper time from launch and expects MainActivity to have been
     * started by then.
     */
    @Test
    public void laterLaunchSkipsThePanelAndOpensHomeAfterTheWait() throws Exception {
        AppHost.start();
        app.prefs.AppSettings.INSTANCE.markFirstLaunchDone();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View next = splash.findViewById(R.id.next_button);
        // The next button may be missing from the layout or present but hidden; either case
        // passes.
        assertTrue("no privacy panel", next == null || !next.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

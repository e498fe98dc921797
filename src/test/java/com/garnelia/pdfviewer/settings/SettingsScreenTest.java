/*
 * Drives the settings screen under Robolectric as a user would. Each test builds MainActivity,
 * clicks the settings menu item, and builds ContainerActivity from the intent that click started.
 * It then finds rows by their title text and answers the single-choice dialogs they open. Results
 * are read from AppSettings, from row summaries, from the configuration of the next activity
 * built, and from intents recorded by the shadow application or activity. The helpers at the end
 * advance the main looper so that posted work runs before the assertions.
 */
package com.garnelia.pdfviewer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import app.docs.ext.PreferenceStore;
import app.prefs.AppSettings;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.ContainerActivity;
import com.garnelia.pdfviewer.MainActivity;
import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.SplashActivity;
import com.garnelia.pdfviewer.WebViewActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen reached from the home screen's menu, the privacy page and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * The Robolectric application, used to build intents, read strings and the package name, and
     * as the shadow whose started activities the store and feedback tests consume.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The night mode is process-wide in AppCompat.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void switchingToFrenchShowsTheSettingsInFrench() {
        ContainerActivity settings = openSettingsFromHome();
        // row matches the exact title text, so finding this English title shows the screen starts
        // in English.
        assertNotNull(row(settings, "Dark Mode"));

        row(settings, "Language").performClick();
        choose(1); // Français
        assertEquals("fr", AppSettings.INSTANCE.getCurrentLanguage());

        // The check reads a newly built screen, not the one where the choice was made.
        ContainerActivity again = openSettingsFromHome();
        assertNotNull("the settings screen shows values-fr", row(again, "Mode sombre"));
        assertNotNull(row(again, "Langue"));
        assertEquals("Paramètres", again.getSupportActionBar().getTitle().toString());

        // Back to English the same way; the chosen language outlives this test in the process.
        row(again, "Langue").performClick();
        // Index 0 returns to English, which is then confirmed by the English title on yet another
        // fresh screen.
        choose(0);
        assertNotNull(row(openSettingsFromHome(), "Dark Mode"));
    }

    @Test
    public void darkModeMakesTheNextScreenDark() {
        ContainerActivity settings = openSettingsFromHome();
        View dark = row(settings, "Dark Mode");
        dark.performClick();
        choose(1); // On
        // Lets work posted by the choice run before the summary is read.
        idle(1);
        assertEquals("On", ((TextView) dark.findViewById(R.id.summary)).getText().toString());

        // Built after the choice. Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night
        // bits, so equality with UI_MODE_NIGHT_YES means the new default night mode reached this
        // activity.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void autoScanChoiceIsStoredAndShown() {
        ContainerActivity settings = openSettingsFromHome();
        View scan = row(settings, "Auto-scan storage");
        // Works from whatever value the process holds. If before is true, index 0 is chosen and
        // the summary expected is Off; if false, index 1 gives On. The expected result is always
        // the opposite of the starting value.
        boolean before = AppSettings.INSTANCE.getSyncStorage();
        scan.performClick();
        choose(before ? 0 : 1);
        assertEquals(!before, AppSettings.INSTANCE.getSyncStorage());
        assertEquals(before ? "Off" : "On", ((TextView) scan.findViewById(R.id.summary)).getText().toString());
    }

    @Test
    public void versionTextDoesNothingWhenTapped() {
        ContainerActivity settings = openSettingsFromHome();
        View version = settings.findViewById(R.id.version);
        // Eight taps, then the assertions check that the view carries no click listener and that
        // isVip stays false.
        for (int i = 0; i < 8; i++) {
            version.performClick();
        }
        assertFalse("no setting passes the purchase check", version.hasOnClickListeners());
        assertFalse(com.garnelia.pdfviewer.MainApplication.Companion.getInstance().isVip());
    }

    @Test
    public void splashPrivacyLinkOpensThePolicyPage() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TextView summary = null;
        // all walks the whole decor tree, and this loop keeps the last TextView whose text holds
        // at least one ClickableSpan, not the first.
        for (View v : all(splash.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned
                    && ((Spanned) ((TextView) v).getText()).getSpans(0, ((TextView) v).length(),
                    ClickableSpan.class).length > 0) {
                summary = (TextView) v;
            }
        }
        assertNotNull("the splash shows a privacy link", summary);
        Spanned text = (Spanned) summary.getText();
        // Calls the first span's onClick with its text view, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(summary);

        // Takes the intent the splash started, which getNextStartedActivity then no longer
        // returns.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The started intent itself builds the page, so the page sees exactly the extras the
        // splash sent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.privacy_policy), page.getTitle().toString());
        android.webkit.WebView web = null;
        for (View v : all(page.getWindow().getDecorView())) {
            if (v instanceof android.webkit.WebView) {
                web = (android.webkit.WebView) v;
            }
        }
        assertNotNull(web);
        // The shadow WebView records the last URL loaded; it must equal the URL the companion
        // exposes.
        assertEquals(WebViewActivity.Companion.getUrl(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeRatingDialogSendsFiveStarsToTheStoreAndIsNotShownAgain() {
        // Sets the rating state for this test; the assertion below expects the first home screen
        // to show the dialog.
        AppSettings.INSTANCE.markRatedDialogStatus();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        // Gives the home screen a second so any delayed dialog can appear.
        idle(1);
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue("the home screen shows the rating dialog", rating != null && rating.isShowing());
        rating.findViewById(com.garnelia.pdfviewer.common.R.id.star_5).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        // The store intent must point at this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Forgets dialogs recorded so far, so getLatestDialog reports only one shown during the
        // following idle.
        ShadowDialog.reset();
        idle(1);
        assertNull("rated once, the dialog stays away", ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateRowWithFourStarsOpensTheStore() {
        ContainerActivity settings = openSettingsFromHome();
        row(settings, "Rate Us").performClick();
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Four stars lead to the store just as five do on the home dialog.
        rating.findViewById(com.garnelia.pdfviewer.common.R.id.star_4).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void feedbackRowWritesAnEmailToTheFeedbackAddress() {
        ContainerActivity settings = openSettingsFromHome();
        row(settings, "Feedback").performClick();
        // Feedback starts a chooser; the SEND intent it wraps is read from EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Only the first recipient is compared.
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    // --- the user's path and presses ---

    private ContainerActivity openSettingsFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        // Performs the options menu item as if the user picked it.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        ContainerActivity settings = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // The intent started by the menu must target ContainerActivity; otherwise the assertion
        // above fails before the screen is built.
        idle(1); // the screen settles (its ad row is requested 10 ms after it shows) before a user taps
        return settings;
    }

    /** The settings row whose title reads so, or null. */
    private static View row(Activity activity, String title) {
        // Rows are the direct children of settings_container; each child's title is looked up by
        // id inside that child.
        ViewGroup container = activity.findViewById(R.id.settings_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView t = container.getChildAt(i).findViewById(R.id.title);
            // contentEquals compares against any CharSequence, so a styled title still matches.
            if (t != null && title.contentEquals(t.getText())) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the index-th entry of the single-choice dialog on screen. */
    private static void choose(int index) {
        // The cast requires the latest dialog to be a MaterialDialog, so this must follow the row
        // click that opened it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Runs posted tasks already due without moving the clock.
        idle(0);
        RecyclerView list = DialogListExtKt.getRecyclerView(dialog);
        // The list is measured 1080 wide and at most 1920 tall, then laid out at that size.
        // RecyclerView creates view holders only during layout, so without these two calls
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // index must fall on a row that fits in the laid-out height, or the lookup returns null.
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle(0);
    }

    /**
     * Lists root and all its descendants in pre-order, root first, each child subtree in child
     * order.
     */
    private static java.util.List<View> all(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward by the given seconds, running tasks as they come
        // due; idle then runs whatever is due at the new time. With 0 only already-due tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

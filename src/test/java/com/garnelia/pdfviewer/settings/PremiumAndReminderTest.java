/*
 * These Robolectric tests check the premium purchase flow and the daily reminder worker. They open
 * screens the way the home menu does, set static fields on BillingClient by reflection to decide
 * whether a purchase counts as paid, and then check the VIP flag, stored preferences, dialogs and
 * posted notifications. The reminder tests pass documents to ReaderService.onFileCreated and call
 * NotificationWorker.doWork directly. Background threads and main-looper tasks both take part, so
 * each step is followed by idle() or settle(). tearDown resets the static and stored state so a
 * purchase in one test does not carry into the next.
 */
package com.garnelia.pdfviewer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import app.docs.ext.PreferenceStore;
import app.prefs.AppSettings;
import com.android.billingclient.api.BillingClient;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.MainActivity;
import com.garnelia.pdfviewer.MainApplication;
import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.SingatureActivity;
import com.garnelia.pdfviewer.activity.PremiumActivity;
import com.garnelia.pdfviewer.notification.NotificationWorker;
import com.garnelia.pdfviewer.service.ReaderService;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;

/** The premium screen on the billing stand-in, the premium flag's life, and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class PremiumAndReminderTest {
    /**
     * Fetched again in each setUp; its context supplies the preferences, file directories and
     * system services used below.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The stand-in store, like the app's singletons, outlives one test in this process.
        billing("paid").setBoolean(null, false);
        ((Map<?, ?>) billing("owned").get(null)).clear();
        // commit writes synchronously, so the cleared preferences are on disk before the next test
        // reads them.
        PreferenceStore.Companion.getInstance(app).getPreferences().edit().clear().commit();
        // The VIP flag is held in the application singleton, so clearing preferences alone would
        // not turn it off.
        MainApplication.Companion.getInstance().setVip(false);
    }

    @Test
    public void premiumScreenShowsTheProductAndBuyingLeavesTheUserUnpaid() {
        PremiumActivity premium = openPremiumFromHome();
        TextView price = premium.findViewById(R.id.price);
        assertEquals("$4.99", price.getText().toString());
        View buy = premium.findViewById(R.id.confirm);
        assertTrue(buy.isEnabled());

        // The paid field is still false here, so the click goes through the buy path without the
        // purchase counting.
        buy.performClick();
        // Runs the purchase callbacks posted to the main looper before the flags are read.
        idle();
        assertFalse(MainApplication.Companion.getInstance().isVip());
        assertFalse(PreferenceStore.Companion.getInstance(app).isRatingEnabled());
        assertTrue("ads still load for an unpaid user", adRowShown());
    }

    @Test
    public void paidPurchaseTurnsPremiumOnAndItOutlivesARestart() throws Exception {
        // Checked before paid is set, so it records the free-user result to compare with after the
        // purchase.
        assertFalse("before buying, the signature colours are the free popup", colourWheelOpens());
        billing("paid").setBoolean(null, true);
        PremiumActivity premium = openPremiumFromHome();
        premium.findViewById(R.id.confirm).performClick();
        // The purchase is acknowledged from a background thread, answered on the main one.
        for (int i = 0; i < 50 && !MainApplication.Companion.getInstance().isVip(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(MainApplication.Companion.getInstance().isVip());
        assertFalse("ads are off", adRowShown());
        assertTrue("the VIP colour wheel opens", colourWheelOpens());

        // A restart: a new application object reads what was stored, before the store is asked.
        billing("paid").setBoolean(null, false);
        ((Map<?, ?>) billing("owned").get(null)).clear();
        // Built directly instead of through Robolectric, and given the running app's base context,
        // so it reads the same preference files.
        MainApplication restarted = new MainApplication();
        restarted.attachBaseContext(app.getBaseContext());
        restarted.onCreate();
        // With paid false and owned emptied, a true result here can only come from the stored
        // value.
        assertTrue(restarted.isVip());
    }

    @Test
    public void workerPostsOneReminderOpeningTheNewestDocument() throws Exception {
        // Without this grant the worker posts nothing, as the hold-back test shows.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        File older = newDocument("older.pdf");
        File newer = newDocument("newer.pdf");
        ReaderService service = Robolectric.buildService(ReaderService.class).create().get();
        service.onFileCreated(older.getPath());
        // Settling between the two calls lets older finish processing before newer, so the two
        // files arrive in a known order.
        settle();
        service.onFileCreated(newer.getPath());
        settle();

        runWorker();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two documents produce a single notification, not one each.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        ShadowPendingIntent pending = shadowOf(notification.contentIntent);
        Intent open = pending.getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The target_path extra carries the later of the two files.
        assertEquals(newer.getPath(), open.getStringExtra("target_path"));
    }

    @Test
    public void documentReminderAndNextDaysPlainReminderEachOpenTheirOwnScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        File pdf = newDocument("found.pdf");
        ReaderService service = Robolectric.buildService(ReaderService.class).create().get();
        service.onFileCreated(pdf.getPath());
        settle();
        runWorker(); // day one: the new document's reminder; the app was not opened, so the list is cleared
        runWorker(); // day two: nothing new, the plain reminder

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both reminders stay posted, so the second one did not replace the first.
        assertEquals(2, shadowOf(manager).size());
        // The test expects the document reminder under id 2 and the plain reminder under id 1.
        Intent openDocument = shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent();
        Intent openHome = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), openDocument.getComponent().getClassName());
        assertEquals(pdf.getPath(), openDocument.getStringExtra("target_path"));
        assertNull("the plain reminder opens just the home screen", openHome.getStringExtra("target_path"));
    }

    @Test
    public void reminderIsHeldBackWithoutPermissionOrWhileTheAppIsShowing() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing has been granted yet in this test, so this run checks the permission gate alone.
        runWorker();
        assertEquals("no POST_NOTIFICATIONS, no notification", 0, shadowOf(manager).size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup drives MainActivity up to resumed, so the app counts as showing when the worker
        // runs next.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        runWorker();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void homeScreenSchedulesTheDailyReminderOnce() throws Exception {
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Lets any scheduling posted to the main looper run before WorkManager is queried.
        idle();
        java.util.List<androidx.work.WorkInfo> work = androidx.work.WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork("PdfReaderWorker").get();
        // One entry under the unique name, still ENQUEUED, means setup scheduled the reminder once
        // and it has not run yet.
        assertEquals(1, work.size());
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void reminderTapOpensTheDocumentFromTheHomeScreen() throws Exception {
        File pdf = newDocument("remind.pdf");
        Intent tap = new Intent(app, MainActivity.class).putExtra("target_path", pdf.getPath());
        // The target_path extra alone should make MainActivity start the viewer during setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.garnelia.pdfviewer.PDFViewActivity", opened.getComponent().getClassName());
    }

    // --- helpers ---

    private PremiumActivity openPremiumFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        idle();
        // The component check below confirms this menu item is what leads to PremiumActivity.
        shadowOf(main).clickMenuItem(R.id.action_vip);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        idle();
        return premium;
    }

    /** Whether the settings screen (opened as the home menu does) shows its native ad row. */
    private boolean adRowShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        android.app.Activity settings = Robolectric.buildActivity(com.garnelia.pdfviewer.ContainerActivity.class,
                intent).setup().get();
        idle();
        // findViewById returns null when the layout has no ad container, which is read as no ad
        // row.
        return settings.findViewById(R.id.ad_container) != null;
    }

    /** Taps the signature screen's colour button; true when the full colour wheel (a VIP tool) opens. */
    private boolean colourWheelOpens() {
        SingatureActivity signature = Robolectric.buildActivity(SingatureActivity.class,
                new Intent(app, SingatureActivity.class)).setup().get();
        // Reset first so getLatestDialog cannot return a dialog shown while the activity was being
        // set up.
        ShadowDialog.reset();
        signature.findViewById(R.id.signature_color).performClick();
        idle();
        android.app.Dialog wheel = ShadowDialog.getLatestDialog();
        return wheel != null && wheel.isShowing();
    }

    private void runWorker() {
        // Parameters are built by hand with a fresh id, empty input, a run attempt count of 1 and
        // a single-thread executor, so the worker can be created without WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null,
                androidx.work.WorkerFactory.getDefaultWorkerFactory(), null, null);
        // doWork runs synchronously on the test thread; idle() then runs whatever it posted to the
        // main looper.
        new NotificationWorker(app, params).doWork();
        idle();
    }

    private File newDocument(String name) throws Exception {
        // The app-specific external files directory, so the documents need no storage permission.
        File file = new File(app.getExternalFilesDir(null), name);
        // PDFBox writes a real one-page PDF, so code that opens the file sees a valid document.
        try (org.apache.pdfbox.pdmodel.PDDocument doc = new org.apache.pdfbox.pdmodel.PDDocument()) {
            doc.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            doc.save(file);
        }
        // Confirms the save produced bytes before the file is handed to the service.
        assertTrue(Files.size(file.toPath()) > 0);
        return file;
    }

    /** Lets the service's background check and its main-thread step run. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 50 ms, about half a second, give the service's background thread time to
        // work, and each round drains the main looper.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static Field billing(String name) throws Exception {
        // getDeclaredField also finds private static fields, which setAccessible then lets the
        // test read and write with a null receiver.
        Field field = BillingClient.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void idle() {
        // idleFor moves the main looper clock forward 500 ms and runs tasks delayed into that
        // window; idle then runs anything those tasks posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

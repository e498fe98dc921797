package com.garnelia.pdfviewer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way Android does: the manifest's application class is created,
 * the manifest's launcher activity is started, every activity it starts is started in turn, and the
 * main looper runs on for the given time (default 16 s, longer than the splash's own wait). Prints
 * each activity reached and writes a PNG of the top window.
 *
 * <p>Usage: {@code mvn -q test-compile exec:java -Dexec.args="start.png [seconds]"}
 */
public class AppLauncher {
    public static void main(String[] args) {
        // Robolectric loads the test class again in its own class loader, so the arguments travel
        // as system properties.
        System.setProperty("launcher.png", args.length > 0 ? args[0] : "start.png");
        System.setProperty("launcher.seconds", args.length > 1 ? args[1] : "16");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            AppHost.start();
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            Activity top = startActivity(launch.setClassName(app, found.get(0).activityInfo.name));
            long seconds = Long.parseLong(System.getProperty("launcher.seconds"));
            String pngPath = System.getProperty("launcher.png");
            for (long s = 0; s < seconds; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Intent next = shadowOf(app).getNextStartedActivity();
                while (next != null) {
                    top = startActivity(next);
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
            writePng(top, pngPath);
            System.out.println("top activity: " + top.getClass().getName() + ", picture: " + pngPath);
        }
    }

    /** Starts the activity an intent names, as the system would, and prints it. */
    static Activity startActivity(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("activity: " + type.getName());
        return activity;
    }

    static void writePng(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

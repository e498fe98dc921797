// Small replacement for com.zhihu.android:matisse (Matisse), written from the app's calls:
// Matisse.from(activity).choose(MimeType.ofImage(), false)...forResult(code) opens the system's
// image picker (ACTION_GET_CONTENT, several images when maxSelectable > 1, plus the camera when
// capture is on and the camera permission is granted), and obtainPathResult(data) turns the
// result into file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** Kept from the last from(...) so obtainPathResult, which gets only the Intent, can read Uris. */
    private static volatile Context appContext;
    /** The file the camera was asked to write by the last forResult, or null. */
    private static volatile String pendingCapturePath;
    private static volatile boolean pendingCapturePublic;

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** The picker's result goes to activity.onActivityResult. */
    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    /** mediaTypeExclusive has no effect: only images are offered. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    static void setPendingCapture(String path, boolean isPublic) {
        pendingCapturePath = path;
        pendingCapturePublic = isPublic;
    }

    /**
     * Paths of the picked images, in pick order. A content Uri becomes the file it stands for
     * when that file can be read, else a copy in cacheDir/picked/ (copied here, on the caller's
     * thread). A photo just taken with the camera is returned when the result carries no Uri.
     * Empty for a null result.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Context context = appContext;
        List<Uri> uris = obtainResult(data);
        if (uris.isEmpty()) {
            String captured = takeCapturedPath();
            if (captured != null) {
                paths.add(captured);
            }
            return paths;
        }
        pendingCapturePath = null;
        for (Uri uri : uris) {
            String path = toPath(context, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** The picked Uris, in pick order, without repeats; empty for a null result. */
    public static List<Uri> obtainResult(Intent data) {
        Set<Uri> uris = new LinkedHashSet<>();
        if (data == null) {
            return new ArrayList<>(uris);
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        return new ArrayList<>(uris);
    }

    private static String takeCapturedPath() {
        String path = pendingCapturePath;
        pendingCapturePath = null;
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        Context context = appContext;
        if (pendingCapturePublic && context != null) {
            // Lets the gallery list a photo saved to the shared Pictures folder.
            MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
        }
        return path;
    }

    private static String toPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String dataPath = queryString(resolver, uri, MediaStore.MediaColumns.DATA);
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        return copyToCache(context, resolver, uri);
    }

    private static String queryString(ContentResolver resolver, Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[] {column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers without the column throw or answer nothing; both mean "unknown".
        }
        return null;
    }

    private static String copyToCache(Context context, ContentResolver resolver, Uri uri) {
        String name = queryString(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            name = "image.jpg";
        }
        name = name.replace('/', '_').replace('\\', '_');
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.nanoTime() + "_" + name);
        try (InputStream in = resolver.openInputStream(uri);
                OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            target.delete();
            return null;
        }
    }
}

// Part of a small replacement for com.zhihu.android:matisse, written from the app's calls: the
// builder Matisse.choose(...) returns, ending in forResult(requestCode), which opens the system's
// image picker. Options that only style Matisse's own gallery screen (countable, theme,
// imageEngine, showSingleMediaType) are taken and have no effect on the system picker.
package com.zhihu.matisse;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private boolean capture;
    private CaptureStrategy captureStrategy;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /** The picker offers the camera too (needs captureStrategy and the camera permission). */
    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    /** More than 1 lets the user pick several images at once. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Thumbnails are drawn by the system picker, so the engine is not used. */
    public SelectionCreator imageEngine(Object imageEngine) {
        return this;
    }

    /** Opens the picker; the result reaches the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        if (maxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        Intent launch = pick;
        Matisse.setPendingCapture(null, false);
        Intent camera = capture ? cameraIntent(activity) : null;
        if (camera != null) {
            launch = Intent.createChooser(pick, null);
            launch.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        }
        try {
            activity.startActivityForResult(launch, requestCode);
        } catch (ActivityNotFoundException e) {
            // No app answers ACTION_GET_CONTENT for images; the gallery's pick action may.
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            try {
                activity.startActivityForResult(gallery, requestCode);
            } catch (ActivityNotFoundException ignored) {
                // Nothing can pick images on this device; the caller gets no result.
            }
        }
    }

    /**
     * ACTION_IMAGE_CAPTURE writing to a new file shared through the strategy's FileProvider, or
     * null when the camera cannot be offered (no strategy, permission not granted, or the
     * provider does not cover the folder).
     */
    private Intent cameraIntent(Context context) {
        if (captureStrategy == null || captureStrategy.authority == null) {
            return null;
        }
        // An app that declares CAMERA must hold it before another app's camera may be started.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File[] folders = captureStrategy.isPublic
                ? new File[] {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}
                : new File[] {context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)};
        for (int i = 0; i < folders.length; i++) {
            File folder = folders[i];
            if (folder == null || (!folder.isDirectory() && !folder.mkdirs())) {
                continue;
            }
            File file = new File(folder, name);
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(context, captureStrategy.authority, file);
            } catch (RuntimeException e) {
                // Not covered by the provider's paths, or no provider with that authority.
                continue;
            }
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Matisse.setPendingCapture(file.getAbsolutePath(), captureStrategy.isPublic && i == 0);
            return camera;
        }
        return null;
    }
}

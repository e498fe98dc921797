// Small replacement for com.yalantis:ucrop (UCrop), written from the app's calls in
// PhotoEditActivity: UCrop.of(source, destination).start(activity) opens UCropActivity, a plain
// free-form crop screen, for REQUEST_CROP; it writes the chosen part of the image to destination,
// and getOutput(resultIntent) gives destination back.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class UCrop {
    /** The request code start() uses; the result comes back to onActivityResult with it. */
    public static final int REQUEST_CROP = 7001;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** source is read, destination is written (file or content Uri). */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Needs UCropActivity declared in the manifest. */
    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The cropped image's Uri from a successful result, else null. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}

/*
 * Turns an ad's launcher info into a started activity. A prebuilt launch intent is used as is.
 * Without one, an intent is built from the url, with an optional action, MIME type, package,
 * component and category. Null info, an empty url, or no matching activity all yield false.
 */
package app.ads.overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Starts what an ad's launcher info names: its intent, or a VIEW intent built from its url. */
public class AdLauncher {
    /** True when an activity was started. */
    public static boolean launch(Activity activity, AdLauncherIntentInfo info, Object listener,
            OverlayCallbacks callbacks) {
        if (info == null) {
            return false;
        }
        Intent intent = info.launchIntent;
        if (intent == null) {
            if (TextUtils.isEmpty(info.url)) {
                return false;
            }
            // A null or empty action falls back to ACTION_VIEW.
            intent = new Intent(TextUtils.isEmpty(info.intentAction) ? Intent.ACTION_VIEW : info.intentAction);
            Uri uri = Uri.parse(info.url);
            if (TextUtils.isEmpty(info.mimeType)) {
                intent.setData(uri);
            } else {
                // Set in one call, since Intent.setData and setType each clear the other.
                intent.setDataAndType(uri, info.mimeType);
            }
            if (!TextUtils.isEmpty(info.packageName)) {
                // A component name counts only with a package; with a package alone, the intent is
                // limited to that package.
                if (!TextUtils.isEmpty(info.componentName)) {
                    intent.setComponent(new ComponentName(info.packageName, info.componentName));
                } else {
                    intent.setPackage(info.packageName);
                }
            }
            if (!TextUtils.isEmpty(info.intentCategory)) {
                intent.addCategory(info.intentCategory);
            }
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

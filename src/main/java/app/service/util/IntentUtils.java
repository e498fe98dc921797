package app.service.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/** Intents that resolve a missing or outdated package: its store page or its settings page. */
public final class IntentUtils {

    private static final String STORE_PACKAGE = "com.android.vending";

    private IntentUtils() {
    }

    /** The store page of the Play services package, with no tracking tag. */
    public static Intent getDefaultIntent() {
        return getStoreIntent("com.google.android.gms", null);
    }

    /** The store page of the package, tagged with tracking when given. */
    public static Intent getStoreIntent(String packageName, String tracking) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(tracking)) {
            uri.appendQueryParameter("pcampaignid", tracking);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(STORE_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    /** The settings page of the package (where it can be enabled). */
    public static Intent getPackageIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }
}

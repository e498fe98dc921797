package app.measurement.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import app.flags.ValueSupplier;

/**
 * The metadata of one app for the rule interpreter: its app id, and the package name, version name and
 * version code of the app the component runs in (the version is left out when the package manager
 * does not know the package).
 */
public final class AppMetadataProvider implements ValueSupplier {
    public final ConfigManager owner;
    public final String appId;

    public AppMetadataProvider(ConfigManager owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public final Object get() {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("app_id", appId);
        Context context = owner.app.getContext();
        String packageName = context.getPackageName();
        metadata.put("package_name", packageName);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            metadata.put("app_version", info.versionName);
            metadata.put("app_version_code", (long) info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            owner.app.getLog().warn().log("Package info not found for app metadata", packageName);
        }
        return metadata;
    }
}

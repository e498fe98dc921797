package app.measurement.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own facts as the measurement client hands them to the service: its package, version
 * and installer, in an AppMetadata.
 */
public final class AppInfoProvider {
    /** Service mode 1 makes the client use the service without checking its availability. */
    public static final int SERVICE_MODE_FORCED = 1;

    public final AppContextHolder2 holder;
    private final int serviceMode;

    public AppInfoProvider(AppContextHolder2 holder, int serviceMode) {
        this.holder = holder;
        this.serviceMode = serviceMode;
    }

    public final int getServiceMode() {
        return serviceMode;
    }

    /**
     * The app's metadata: package name, version name and code, installer; the sample, when given,
     * travels in the checksum field. Nothing is filled in that the app does not hold.
     */
    public final AppMetadata buildMetadata(String sample) {
        Context context = holder.getContext();
        String packageName = context.getPackageName();
        String versionName = null;
        long versionCode = Integer.MIN_VALUE;
        String installer = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            holder.getLogger().warn().log("Package info not found for the app", packageName);
        }
        try {
            installer = packageManager.getInstallerPackageName(packageName);
        } catch (IllegalArgumentException e) {
            holder.getLogger().warn().log("Installer not found for the app", packageName);
        }
        return new AppMetadata(packageName, null, versionName, versionCode, installer, 0L, 0L, sample,
                holder.isEnabled(), false, null, 0L, 0L, 0, false, false, null, null, 0L, null, null, "", "", null);
    }
}

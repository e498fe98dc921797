/*
 * Decides whether the installed Play Store package reaches a minimum version code. When the
 * package helper or package info cannot be obtained, it returns false instead of throwing and logs
 * the failure at verbose level.
 */
package app.measurement.internal;

import android.content.pm.PackageInfo;

import app.compat.SdkVisibility;
import app.packageinfo.PackageHelper;
import app.packageinfo.PackageHelperHolder;

/**
 * Checks whether the installed Play Store is recent enough for Install Referrer.
 */
public final class PlayStoreVersionCheck {
    public final AppContextHolder2 app;

    public PlayStoreVersionCheck(UploadController uploadController) {
        this.app = uploadController.getContext2();
    }

    @SdkVisibility
    public final boolean isPlayStoreCompatible() {
        boolean isPresent;
        try {
            PackageHelper packageManagerWrapper = PackageHelperHolder.getInstance(this.app.getContext());
            if (packageManagerWrapper == null) {
                this.app.getLog().verbose()
                        .log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // com.android.vending is the Play Store package name.
            PackageInfo packageInfo = packageManagerWrapper.getPackageInfo2("com.android.vending", 128);
            // The threshold is inclusive: versionCode 80837300 passes and 80837299 fails.
            if (packageInfo.versionCode >= 80837300) {
                isPresent = true;
            } else {
                isPresent = false;
            }
            return isPresent;

        } catch (Exception e) {
            // Any exception from the helper, the lookup or the version read is logged with its
            // cause and reported as incompatible.
            this.app.getLog().verbose()
                    .log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}

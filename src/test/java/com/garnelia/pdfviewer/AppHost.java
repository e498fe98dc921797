package com.garnelia.pdfviewer;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The part of the device and of Android's process start that Robolectric leaves to the caller. */
public final class AppHost {
    private AppHost() {
    }

    /** A device with shared storage, and the manifest's content providers created as at process start. */
    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("storage").toPath());
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }
}

package com.garnelia.pdfviewer;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import app.docs.ext.PreferenceStore;
import app.prefs.AppSettings;
import java.io.File;
import kotlin.io.FilesKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The part of the device and of Android's process start that Robolectric leaves to the caller. */
public final class AppHost {
    private AppHost() {
    }

    /**
     * A device with empty shared storage, the app as freshly installed, and the manifest's content
     * providers created as at process start. The storage folder and the app's settings singletons
     * outlive one test in a process, so both are emptied here.
     */
    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        File storage = ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        for (File child : storage.listFiles()) {
            FilesKt.deleteRecursively(child);
        }
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.INSTANCE.getPreferences().edit().clear().commit();
        PreferenceStore.Companion.getInstance(app).getPreferences().edit().clear().commit();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }
}

package app.consent.internal;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzj;

import consent.UserMessagingPlatform;

/**
 * One consent form. The form is a web page that the consent SDK's own WebView side renders; that
 * side is not rebuilt here, so a load ends in the failure callback, as an ad load does on the ads
 * stand-in.
 */
public final class FormController {
    public final Application application;
    public final ModuleMarker module;
    public final ActivityContextWrapper context;
    public final ConsentPrefs prefs;
    public final KeyValue form;
    public final Provider<zzbg> webViewProvider;
    public UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener;

    public FormController(Application application, ModuleMarker module, ActivityContextWrapper context,
                          ConsentPrefs prefs, KeyValue form, Provider<zzbg> webViewProvider) {
        this.application = application;
        this.module = module;
        this.context = context;
        this.prefs = prefs;
        this.form = form;
        this.webViewProvider = webViewProvider;
    }

    public void load(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener,
                     UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
        this.failureListener = failureListener;
        onError(new zzj(1, "The consent form can't be shown in this build."));
    }

    /** Hands the error to the pending load's failure callback, once, on the main thread. */
    public void onError(zzj error) {
        UserMessagingPlatform.OnConsentFormLoadFailureListener listener = failureListener;
        failureListener = null;
        if (listener == null) {
            return;
        }
        Handler handler = ExecutorHolder.handler;
        handler.post(() -> listener.onConsentFormLoadFailure(error.zza()));
    }
}

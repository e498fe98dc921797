package app.consent.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.concurrent.Executor;

import consent.ConsentInformation;
import consent.ConsentRequestParameters;

/**
 * The consent info update with everything it works with. The consent server's address is not part
 * of this build, so no request is sent: every update ends in the failure callback on the main
 * thread, and the stored status stays as it was.
 */
public final class ConsentDependencies implements FormStorage {
    public final Application application;
    public final ModuleMarker module;
    public final Handler handler;
    public final Executor backgroundExecutor;
    public final ConsentPrefs prefs;
    public final ConsentRepository repository;
    public final ConsentManager manager;
    public final ConsentLoader loader;
    public final TaskRunner taskRunner;

    public ConsentDependencies(Application application, ModuleMarker module, Handler handler, Executor backgroundExecutor,
                               ConsentPrefs prefs, ConsentRepository repository, ConsentManager manager,
                               ConsentLoader loader, TaskRunner taskRunner) {
        this.application = application;
        this.module = module;
        this.handler = handler;
        this.backgroundExecutor = backgroundExecutor;
        this.prefs = prefs;
        this.repository = repository;
        this.manager = manager;
        this.loader = loader;
        this.taskRunner = taskRunner;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
                                         ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        zzj error = new zzj(2, "No consent server is reachable from this build.");
        handler.post(new ConsentResultTask(failureListener, error));
    }
}

/*
 * Loads the measurement service through the dynamite module and sends it an initialize call.
 * execute decides which app id, namespace and log tag to pass and stores the loaded service on the
 * AnalyticsManager. It then compares remote and local module versions and bundles everything into
 * an InitializationParams, which it sends with the wrapped context and the task timestamp.
 */
package app.flags;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import app.service.util.Preconditions;

import app.fragment.ObjectWrapper;
import app.measurement.internal.CallingAppProvider;

public final class InitializeTask extends ServiceTask {
	public final String rawAppId;
	public final AnalyticsManager service;
	public final Bundle initializeArgs;
	public final String rawAppNamespace;
	public final Context context;
	public InitializeTask(AnalyticsManager Service, String appId, String namespace, Context context, Bundle args) {
		super(Service, true);
		service = Service;
		rawAppId = appId;
		rawAppNamespace = namespace;
		this.context = context;
		initializeArgs = args;
	}

	@Override
	public final void execute() {
		try {
			// These stay null unless shouldUseLocalOrigin accepts the raw values, in which case
			// the raw id, the namespace and the manager's log tag are passed on.
			String appId = null;
			String namespace = null;
			String tag = null;
			if (AnalyticsManager.shouldUseLocalOrigin(service, rawAppId, rawAppNamespace)) {
				namespace = rawAppNamespace;
				appId = rawAppId;
				tag = AnalyticsManager.getLogTag(service);
			}
			Preconditions.checkNotNull(context);
			AnalyticsManager.setMeasurementService(service, service.getMeasurementServiceFromDynamite(context, true));
			// If loading returned no service, a warning is logged and initialization stops without
			// throwing.
			if (AnalyticsManager.getMeasurementService(service) == null) {
				Log.w(AnalyticsManager.getLogTag(service), "Failed to connect to measurement client.");
				return;
			}
			int dynamiteVersion = DynamiteModule.getRemoteVersion(context, "com.google.android.gms.measurement.dynamite");
			int sourceVersion = DynamiteModule.getLocalVersion(context, "com.google.android.gms.measurement.dynamite");
			int maxVersion = Math.max(dynamiteVersion, sourceVersion);
			boolean local;
			// Example: remote version 42 and local version 40 give maxVersion 42 and a true flag;
			// equal versions, or a higher local version, give false.
			if (sourceVersion < dynamiteVersion)
				local = true;
			else
				local = false;
			InitializationParams initialize = new InitializationParams(74029, maxVersion, local, tag, appId, namespace, initializeArgs, CallingAppProvider.getPackageName(context));
			Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).initialize(ObjectWrapper.wrap(context), initialize, timestamp);
		} catch (Exception e) {
			// Any exception thrown by the steps above goes to reportError instead of escaping
			// execute.
			AnalyticsManager.reportError(service, e, true, false);
		}
	}
}

/*
 * Immutable SafeParcelable record of telemetry settings: a version, flags for method invocation
 * and method timing telemetry, a batch period and a maximum number of invocations per batch.
 * writeToParcel writes these through the getters as fields 1 to 5. The CREATOR field, a
 * ConnectionConfigCreator, rebuilds instances from a parcel. RootTelemetryConfigurationManager
 * uses version to decide whether a new configuration replaces the stored one.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.PublicApi;

import nullness.NonNull;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelable;
import safeparcel.SafeParcelWriter;

@PublicApi
@SafeParcelable.ClassAnnotation(creator = "RootTelemetryConfigurationCreator")
public class RootTelemetryConfiguration extends AbstractSafeParcelable {
	/**
	 * Android finds this static field by the name CREATOR when unparcelling, so it must keep that
	 * name and be public static.
	 */
	@NonNull@PublicApi
	public static final Parcelable.Creator<RootTelemetryConfiguration>	CREATOR											= new ConnectionConfigCreator();
	/**
	 * RootTelemetryConfigurationManager reads this field: a configuration replaces the stored one
	 * only when this version is strictly higher.
	 */
	@SafeParcelable.FieldAnnotation(getter = "getVersion", id = 1)
	public final int																	version;

	@SafeParcelable.FieldAnnotation(getter = "getMethodInvocationTelemetryEnabled", id = 2)
	public final boolean																methodInvocationTelemetryEnabled;
	@SafeParcelable.FieldAnnotation(getter = "getMethodTimingTelemetryEnabled", id = 3)
	public final boolean																methodTimingTelemetryEnabled;
	@SafeParcelable.FieldAnnotation(getter = "getBatchPeriodMillis", id = 4)
	public final int																	batchPeriodMillis;

	@SafeParcelable.FieldAnnotation(getter = "getMaxMethodInvocationsInBatch", id = 5)
	public final int																	maxMethodInvocationsInBatch;


	@Override
	public final void writeToParcel(@NonNull Parcel paramParcel, int paramInt) {
		// beginObjectHeader returns the header position so that finishObjectHeader can fill in the
		// object's total length after all fields are written. The ids used here must match those
		// the creator reads.
		int i = SafeParcelWriter.beginObjectHeader(paramParcel);
		SafeParcelWriter.writeInt(paramParcel, 1, this.getVersion());
		SafeParcelWriter.writeBoolean(paramParcel, 2, this.getMethodInvocationTelemetryEnabled());
		SafeParcelWriter.writeBoolean(paramParcel, 3, this.getMethodTimingTelemetryEnabled());
		SafeParcelWriter.writeInt(paramParcel, 4, this.getBatchPeriodMillis());
		SafeParcelWriter.writeInt(paramParcel, 5, this.getMaxMethodInvocationsInBatch());
		SafeParcelWriter.finishObjectHeader(paramParcel, i);
	}

	/**
	 * The parameter ids mirror field ids 1 to 5, and the values are stored as given without any
	 * range checks.
	 */
	@SafeParcelable.ConstructorAnnotation
	public RootTelemetryConfiguration(@SafeParcelable.ParamAnnotation(id = 1) int version, @SafeParcelable.ParamAnnotation(id = 2) boolean methodInvocationTelemetryEnabled, @SafeParcelable.ParamAnnotation(id = 3) boolean methodTimingTelemetryEnabled, @SafeParcelable.ParamAnnotation(id = 4) int batchPeriodMillis, @SafeParcelable.ParamAnnotation(id = 5) int maxMethodInvocationsInBatch) {
		this.version = version;
		this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
		this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
		this.batchPeriodMillis = batchPeriodMillis;
		this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
	}

	@PublicApi
	public int getBatchPeriodMillis() {
		return this.batchPeriodMillis;
	}

	@PublicApi
	public boolean getMethodInvocationTelemetryEnabled() {
		return this.methodInvocationTelemetryEnabled;
	}

	@PublicApi
	public int getMaxMethodInvocationsInBatch() {
		return this.maxMethodInvocationsInBatch;
	}

	@PublicApi
	public int getVersion() {
		return this.version;
	}

	@PublicApi
	public boolean getMethodTimingTelemetryEnabled() {
		return this.methodTimingTelemetryEnabled;
	}
}

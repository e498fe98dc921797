/*
 * Immutable parcelable holding telemetry settings for a connection: a root configuration, two
 * telemetry switches, optional allow and disallow lists of method keys, and a cap on logged
 * invocations. writeToParcel writes each value under the SafeParcelable field id its annotation
 * gives, 1 through 6, between an object header and its finish, so a reader matches fields by id
 * rather than by position.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.PublicApi;

import app.safeparcel.AbstractSafeParcelable;
import app.safeparcel.SafeParcelable;
import app.safeparcel.SafeParcelWriter;

@PublicApi
@SafeParcelable.ClassAnnotation(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    @Annotations.NonNull
    @PublicApi
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ResolutionDataCreator();

    /**
     * Field id 1; it is written as a nested parcelable, and when null it is left out of the parcel
     * because writeParcelable is passed false.
     */
    @SafeParcelable.FieldAnnotation(id = 1, getter = "getRootTelemetryConfiguration")
    public final RootTelemetryConfiguration rootTelemetryConfiguration;
    @SafeParcelable.FieldAnnotation(id = 2, getter = "getMethodInvocationTelemetryEnabled")
    public final boolean methodInvocationTelemetryEnabled;
    @SafeParcelable.FieldAnnotation(id = 3, getter = "getMethodTimingTelemetryEnabled")
    public final boolean methodTimingTelemetryEnabled;
    /**
     * Optional list of method keys; when null no field 4 is written at all, rather than an empty
     * array.
     */
    @SafeParcelable.FieldAnnotation(id = 4, getter = "getMethodInvocationMethodKeyAllowlist")
    @Annotations.Nullable2
    public final int[] methodInvocationMethodKeyAllowlist;
    /**
     * Stored as given, with no range check.
     */
    @SafeParcelable.FieldAnnotation(id = 5, getter = "getMaxMethodInvocationsLogged")
    public final int maxMethodInvocationsLogged;
    @SafeParcelable.FieldAnnotation(id = 6, getter = "getMethodInvocationMethodKeyDisallowlist")
    @Annotations.Nullable2
    public final int[] methodInvocationMethodKeyDisallowlist;

    /**
     * Each argument is stored as is; the arrays are not copied, so later changes the caller makes
     * to them show through this object.
     */
    @SafeParcelable.ConstructorAnnotation
    public ConnectionTelemetryConfiguration(@Annotations.NonNull @SafeParcelable.ParamAnnotation(id = 1) RootTelemetryConfiguration rootTelemetryConfiguration, @SafeParcelable.ParamAnnotation(id = 2) boolean methodInvocationTelemetryEnabled, @SafeParcelable.ParamAnnotation(id = 3) boolean methodTimingTelemetryEnabled, @Annotations.Nullable2 @SafeParcelable.ParamAnnotation(id = 4) int[] methodInvocationMethodKeyAllowlist, @SafeParcelable.ParamAnnotation(id = 5) int maxMethodInvocationsLogged, @Annotations.Nullable2 @SafeParcelable.ParamAnnotation(id = 6) int[] methodInvocationMethodKeyDisallowlist) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @PublicApi
    public int getMaxMethodInvocationsLogged() {
        return this.maxMethodInvocationsLogged;
    }

    @Annotations.Nullable2
    @PublicApi
    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return this.methodInvocationMethodKeyDisallowlist;
    }

    @Annotations.Nullable2
    @PublicApi
    public int[] getMethodInvocationMethodKeyAllowlist() {
        // Returns the stored array itself, so a caller that edits it changes this object's value.
        return this.methodInvocationMethodKeyAllowlist;
    }

    @PublicApi
    public boolean getMethodTimingTelemetryEnabled() {
        return this.methodTimingTelemetryEnabled;
    }

    @Annotations.NonNull
    public final RootTelemetryConfiguration getRootTelemetryConfiguration() {
        return this.rootTelemetryConfiguration;
    }

    @PublicApi
    public boolean getMethodInvocationTelemetryEnabled() {
        return this.methodInvocationTelemetryEnabled;
    }

    @Override
    public final void writeToParcel(@Annotations.NonNull Parcel parcel, int flags) {
        // beginObjectHeader returns where the header sits; finishObjectHeader uses that position
        // to fill in the object's length once every field is written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The root is written as a nested object, passing the caller's flags on to it.
        SafeParcelWriter.writeParcelable(parcel, 1, this.rootTelemetryConfiguration, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, getMethodInvocationTelemetryEnabled());
        SafeParcelWriter.writeBoolean(parcel, 3, getMethodTimingTelemetryEnabled());
        SafeParcelWriter.writeIntArray(parcel, 4, getMethodInvocationMethodKeyAllowlist(), false);
        SafeParcelWriter.writeInt(parcel, 5, getMaxMethodInvocationsLogged());
        // Like field 4, a null disallow list writes nothing.
        SafeParcelWriter.writeIntArray(parcel, 6, getMethodInvocationMethodKeyDisallowlist(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}

/*
 * Parcelable holder of a telemetry config version and a lazily created list of MethodInvocation
 * records. addMethodInvocation appends to the list and creates it on first use. writeToParcel
 * writes the version as field 1 and the list as field 2 inside one object header, and CREATOR, a
 * ListBatchCreator, reads the object back.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import annotation.PublicApi;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "TelemetryDataCreator")
@PublicApi
public class TelemetryData extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<TelemetryData> CREATOR = new ListBatchCreator();
  /**
   * Safe-parcel field 1; set only by the constructor.
   */
  @SafeParcelable.Field(getter = "getTelemetryConfigVersion", id = 1)
  public final int telemetryConfigVersion;
  /**
   * Safe-parcel field 2; it may be null until the first addMethodInvocation. getMethodInvocations
   * returns this same list, so callers share it with this object.
   */
  @SafeParcelable.Field(getter = "getMethodInvocations", id = 2)
  @Nullable
  public List<MethodInvocation> methodInvocations;

  @SafeParcelable.Constructor
  public TelemetryData(@SafeParcelable.Param(id = 1) int telemetryConfigVersion, @SafeParcelable.Param(id = 2) @Nullable List<MethodInvocation> methodInvocations) {
    this.telemetryConfigVersion = telemetryConfigVersion;
    this.methodInvocations = methodInvocations;
  }

  public final void addMethodInvocation(@NonNull MethodInvocation methodInvocation) {
    if (this.methodInvocations == null) {
      // Creating the list here lets an instance built with a null list still accept invocations.
      this.methodInvocations = new ArrayList<MethodInvocation>();
    }
    this.methodInvocations.add(methodInvocation);
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.telemetryConfigVersion);
    // Because writeNull is false, a null list is left out of the parcel, and a reader sees field 2
    // as absent.
    SafeParcelWriter.writeTypedList(parcel, 2, this.methodInvocations, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  public final int getTelemetryConfigVersion() {
    return this.telemetryConfigVersion;
  }

  @androidx.annotation.Nullable
  public final List<MethodInvocation> getMethodInvocations() {
    return this.methodInvocations;
  }
}

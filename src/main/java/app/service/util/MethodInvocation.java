/*
 * Immutable record of one method call. It holds the method and service keys, the result and
 * connection status codes, the start and end times, two caller strings and a latency. It is
 * serialized in the SafeParcel format, where each field is written under the numeric id in its
 * FieldAnnotation. The annotated constructor takes its parameters in that same id order, from 1 to
 * 9.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.PublicApi;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@PublicApi
@SafeParcelable.ClassAnnotation(creator = "MethodInvocationCreator")
public class MethodInvocation extends AbstractSafeParcelable {
    @SafeParcelable.FieldAnnotation(getter = "getMethodKey", id = 1)
    public final int methodKey;
    @SafeParcelable.FieldAnnotation(getter = "getResultStatusCode", id = 2)
    public final int resultStatusCode;
    @SafeParcelable.FieldAnnotation(getter = "getConnectionResultStatusCode", id = 3)
    public final int connectionResultStatusCode;
    @SafeParcelable.FieldAnnotation(getter = "getStartTimeMillis", id = 4)
    public final long startTimeMillis;
    @SafeParcelable.FieldAnnotation(getter = "getEndTimeMillis", id = 5)
    public final long endTimeMillis;
    @Annotations.Nullable
    @SafeParcelable.FieldAnnotation(getter = "getCallingModuleId", id = 6)
    public final String callingModuleId;
    @Annotations.Nullable
    @SafeParcelable.FieldAnnotation(getter = "getCallingEntryPoint", id = 7)
    public final String callingEntryPoint;
    /**
     * If a parcel has no entry for id 8, defaultValue gives 0.
     */
    @SafeParcelable.FieldAnnotation(defaultValue = "0", getter = "getServiceId", id = 8)
    public final int serviceId;
    /**
     * The default of -1 is the same value the deprecated constructor passes when no latency is
     * supplied.
     */
    @SafeParcelable.FieldAnnotation(defaultValue = "-1", getter = "getLatencyMillis", id = 9)
    public final int latencyMillis;
    @Annotations.NonNull
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new RecordCreator();

    /**
     * Older eight-argument form. It forwards to the full constructor with latencyMillis set to -1.
     */
    @Deprecated
    @PublicApi
    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, @Annotations.Nullable String str, @Annotations.Nullable String str2, int serviceId) {
        this(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, str, str2, serviceId, -1);
    }

    @Override // safeparcel.AbstractSafeParcelable
    public final void writeToParcel(@Annotations.NonNull Parcel parcel, int i) {
        // The returned position goes to finishObjectHeader after the last field, so every field
        // write must sit between these two calls.
        int writeObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Each id here must match its FieldAnnotation and ParamAnnotation id. Renumbering one
        // would make written parcels disagree with how the fields are read back.
        SafeParcelWriter.writeInt(parcel, 1, this.methodKey);
        SafeParcelWriter.writeInt(parcel, 2, this.resultStatusCode);
        SafeParcelWriter.writeInt(parcel, 3, this.connectionResultStatusCode);
        SafeParcelWriter.writeLong(parcel, 4, this.startTimeMillis);
        SafeParcelWriter.writeLong(parcel, 5, this.endTimeMillis);
        SafeParcelWriter.writeString(parcel, 6, this.callingModuleId, false);
        SafeParcelWriter.writeString(parcel, 7, this.callingEntryPoint, false);
        // The fields with defaults, ids 8 and 9, are still always written.
        SafeParcelWriter.writeInt(parcel, 8, this.serviceId);
        SafeParcelWriter.writeInt(parcel, 9, this.latencyMillis);
        SafeParcelWriter.finishObjectHeader(parcel, writeObjectHeader);
    }

    /**
     * The ParamAnnotation ids bind each constructor parameter to the parcel field with the same
     * id.
     */
    @SafeParcelable.ConstructorAnnotation
    public MethodInvocation(@SafeParcelable.ParamAnnotation(id = 1) int methodKey, @SafeParcelable.ParamAnnotation(id = 2) int resultStatusCode, @SafeParcelable.ParamAnnotation(id = 3) int connectionResultStatusCode, @SafeParcelable.ParamAnnotation(id = 4) long startTimeMillis, @SafeParcelable.ParamAnnotation(id = 5) long endTimeMillis, @Annotations.Nullable @SafeParcelable.ParamAnnotation(id = 6) String str, @Annotations.Nullable @SafeParcelable.ParamAnnotation(id = 7) String str2, @SafeParcelable.ParamAnnotation(id = 8) int serviceId, @SafeParcelable.ParamAnnotation(id = 9) int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = str;
        this.callingEntryPoint = str2;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }
}

/*
 * Immutable parcelable carrying two timestamps, an enabled flag, four optional strings and an
 * optional Bundle. The constructor and the fields share ids 1 to 8 with writeToParcel.
 * writeToParcel writes each field under its id between an object header and the header's finish,
 * and CREATOR builds instances back from parcels.
 */
package app.flags;

import Annotations.Nullable2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "InitializationParamsCreator")
public final class InitializationParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator<InitializationParams> CREATOR = new ConditionalUserPropertyCreator();
   @SafeParcelable.Field(
      id = 1
   )
   public final long firstTimestamp;
   @SafeParcelable.Field(
      id = 2
   )
   public final long lastTimestamp;
   @SafeParcelable.Field(
      id = 3
   )
   public final boolean enabled;
   @Nullable2
   @SafeParcelable.Field(
      id = 4
   )
   public final String appInstanceId;
   @Nullable2
   @SafeParcelable.Field(
      id = 5
   )
   public final String packageName;
   @Nullable2
   @SafeParcelable.Field(
      id = 6
   )
   public final String appVersion;
   @Nullable2
   @SafeParcelable.Field(
      id = 7
   )
   public final Bundle extras;
   @Nullable2
   @SafeParcelable.Field(
      id = 8
   )
   public final String origin;

   @SafeParcelable.Constructor
   public InitializationParams(@SafeParcelable.Param(
      id = 1
   ) long firstTimestamp,
           @SafeParcelable.Param(
      id = 2
   ) long lastTimestamp,
           @SafeParcelable.Param(
      id = 3
   ) boolean enabled,
           @Nullable2
   @SafeParcelable.Param(
      id = 4
   ) String appInstanceId,
           @Nullable2
   @SafeParcelable.Param(
      id = 5
   ) String packageName,
           @Nullable2
   @SafeParcelable.Param(
      id = 6
   ) String appVersion,
           @Nullable2
   @SafeParcelable.Param(
      id = 7
   ) Bundle extras,
           @Nullable2
   @SafeParcelable.Param(
      id = 8
   ) String origin) {
      // Stores the references as given, including the Bundle, so a caller that later changes that
      // Bundle changes what gets written.
      this.firstTimestamp = firstTimestamp;
      this.lastTimestamp = lastTimestamp;
      this.enabled = enabled;
      this.appInstanceId = appInstanceId;
      this.packageName = packageName;
      this.appVersion = appVersion;
      this.extras = extras;
      this.origin = origin;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must be passed to finishObjectHeader, which records the written
      // length at that spot so a reader can skip the whole object.
      int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids must match the constructor's Param ids; writing a value under another id would
      // feed it into a different constructor argument on read.
      SafeParcelWriter.writeLong(parcel, 1, this.firstTimestamp);
      SafeParcelWriter.writeLong(parcel, 2, this.lastTimestamp);
      SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
      // With false, a null string is left out of the parcel rather than written as an explicit
      // null entry.
      SafeParcelWriter.writeString(parcel, 4, this.appInstanceId, false);
      SafeParcelWriter.writeString(parcel, 5, this.packageName, false);
      SafeParcelWriter.writeString(parcel, 6, this.appVersion, false);
      SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
      SafeParcelWriter.writeString(parcel, 8, this.origin, false);
      SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
   }
}

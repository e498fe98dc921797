/*
 * Holds one conditional user property as a flat record of eleven fields and moves it across a
 * Parcel. writeToParcel writes each field under a numeric id from 2 to 12 between a begin and a
 * finish header call. ConditionalUserPropertyCreator reads the same ids back and passes them to
 * the annotated constructor. A second constructor copies another record.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import Annotations.Nullable2;

import util.Checks;

import parcel.ParcelableBase;
import parcel.ParcelSpec;
import parcel.ParcelWriter;

@ParcelSpec.ClassAnnotation(creator = "ConditionalUserPropertyParcelCreator")
public final class ConditionalUserProperty extends ParcelableBase {

  /**
   * Each field's id must match the id used in writeToParcel, on the matching constructor parameter
   * and in the creator's switch; changing it in one place alone makes the field read back as its
   * default.
   */
  @Nullable2
  @ParcelSpec.FieldAnnotation(id = 2)
  public String origin;

  @ParcelSpec.FieldAnnotation(id = 3)
  public String name;

  @ParcelSpec.FieldAnnotation(id = 4)
  public UserAttributeParcel value;

  @ParcelSpec.FieldAnnotation(id = 5)
  public long creationTimestamp;

  @ParcelSpec.FieldAnnotation(id = 6)
  public boolean active;

  @Nullable2
  @ParcelSpec.FieldAnnotation(id = 7)
  public String triggerEventName;

  @Nullable2
  @ParcelSpec.FieldAnnotation(id = 8)
  public final EventParcel timedOutEvent;

  @ParcelSpec.FieldAnnotation(id = 9)
  public long triggerTimeout;

  @Nullable2
  @ParcelSpec.FieldAnnotation(id = 10)
  public EventParcel triggerEvent;

  @ParcelSpec.FieldAnnotation(id = 11)
  public final long timeToLive;

  @Nullable2
  @ParcelSpec.FieldAnnotation(id = 12)
  public final EventParcel expiredEvent;

  /**
   * Rebuilds instances from a parcel by field id, so the order in which fields were written does
   * not matter to reading.
   */
  public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ConditionalUserPropertyCreator();

  /**
   * Copies every field by reference, so the copy shares the same UserAttributeParcel and
   * EventParcel objects with the source instead of duplicating them.
   */
  public ConditionalUserProperty(ConditionalUserProperty object) {
    /** The source object must not be null. */
    Checks.checkNotNull(object);
    origin = object.origin;
    name = object.name;
    value = object.value;
    creationTimestamp = object.creationTimestamp;
    active = object.active;
    triggerEventName = object.triggerEventName;
    timedOutEvent = object.timedOutEvent;
    triggerTimeout = object.triggerTimeout;
    triggerEvent = object.triggerEvent;
    timeToLive = object.timeToLive;
    expiredEvent = object.expiredEvent;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned value marks where the object header begins and must be handed to
    // finishObjectHeader once every field is written.
    int parcelHeader = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeString(parcel, 2, origin, false);
    ParcelWriter.writeString(parcel, 3, name, false);
    ParcelWriter.writeParcelable(parcel, 4, value, flags, false);
    ParcelWriter.writeLong(parcel, 5, creationTimestamp);
    ParcelWriter.writeBoolean(parcel, 6, active);
    ParcelWriter.writeString(parcel, 7, triggerEventName, false);
    ParcelWriter.writeParcelable(parcel, 8, timedOutEvent, flags, false);
    ParcelWriter.writeLong(parcel, 9, triggerTimeout);
    ParcelWriter.writeParcelable(parcel, 10, triggerEvent, flags, false);
    ParcelWriter.writeLong(parcel, 11, timeToLive);
    ParcelWriter.writeParcelable(parcel, 12, expiredEvent, flags, false);
    ParcelWriter.finishObjectHeader(parcel, parcelHeader);
  }

  /**
   * The creator calls this with values read from a parcel; any id missing from the parcel arrives
   * here as null, 0 or false.
   */
  @ParcelSpec.ConstructorAnnotation
  public ConditionalUserProperty(@Nullable2 @ParcelSpec.ParamAnnotation(id = 2) String origin,
          @ParcelSpec.ParamAnnotation(id = 3) String name,
          @ParcelSpec.ParamAnnotation(id = 4) UserAttributeParcel value,
          @ParcelSpec.ParamAnnotation(id = 5) long creationTimestamp,
          @ParcelSpec.ParamAnnotation(id = 6) boolean active,
          @Nullable2 @ParcelSpec.ParamAnnotation(id = 7) String triggerEventName,
          @Nullable2 @ParcelSpec.ParamAnnotation(id = 8) EventParcel timedOutEvent,
          @ParcelSpec.ParamAnnotation(id = 9) long triggerTimeout,
          @Nullable2 @ParcelSpec.ParamAnnotation(id = 10) EventParcel triggerEvent,
          @ParcelSpec.ParamAnnotation(id = 11) long timeToLive,
          @Nullable2 @ParcelSpec.ParamAnnotation(id = 12) EventParcel expiredEvent) {
    this.origin = origin;
    this.name = name;
    this.value = value;
    this.creationTimestamp = creationTimestamp;
    this.active = active;
    this.triggerEventName = triggerEventName;
    this.timedOutEvent = timedOutEvent;
    this.triggerTimeout = triggerTimeout;
    this.triggerEvent = triggerEvent;
    this.timeToLive = timeToLive;
    this.expiredEvent = expiredEvent;
  }
}

/*
 * Rebuilds a ConditionalUserProperty from a Parcel laid out by its writeToParcel. createFromParcel
 * validates the object header to learn where the object's data ends, then reads field headers in a
 * loop and dispatches on each field id to fill local variables. It finally passes them all to the
 * eleven-argument constructor. newArray supplies typed arrays for the Parcelable machinery.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConditionalUserPropertyCreator implements Parcelable.Creator {

  public ConditionalUserPropertyCreator() {
  }

  /* Parcel Factory Method for Conditional User Properties */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is used as the end position of this object's data and bounds the loop
    // below.
    int parcelHeader = SafeParcelReader.validateObjectHeader(parcel);
    // Locals start at null, 0 or false, so any field absent from the parcel keeps that default in
    // the built object.
    String origin = null;
    String name = null;
    UserAttributeParcel value = null;
    long creationTimestamp = 0;
    boolean active = false;
    String triggerEventName = null;
    EventParcel timedOutEvent = null;
    long triggerTimeout = 0;
    EventParcel triggerEvent = null;
    long timeToLive = 0;
    EventParcel expiredEvent = null;
    // Fields may arrive in any order; each pass reads one field header and consumes that field's
    // data, which advances the position.
    while (parcel.dataPosition() < parcelHeader) {
      int fieldEncoding = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldEncoding)) {
        case 2:
          origin = SafeParcelReader.createString(parcel, fieldEncoding);
          break;
        case 3:
          name = SafeParcelReader.createString(parcel, fieldEncoding);
          break;
        case 4:
          value = SafeParcelReader.createParcelable(parcel, fieldEncoding, UserAttributeParcel.CREATOR);
          break;
        case 5:
          creationTimestamp = SafeParcelReader.readLong(parcel, fieldEncoding);
          break;
        case 6:
          active = SafeParcelReader.readBoolean(parcel, fieldEncoding);
          break;
        case 7:
          triggerEventName = SafeParcelReader.createString(parcel, fieldEncoding);
          break;
        case 8:
          timedOutEvent = SafeParcelReader.createParcelable(parcel, fieldEncoding, EventParcel.CREATOR);
          break;
        case 9:
          triggerTimeout = SafeParcelReader.readLong(parcel, fieldEncoding);
          break;
        case 10:
          triggerEvent = SafeParcelReader.createParcelable(parcel, fieldEncoding, EventParcel.CREATOR);
          break;
        case 11:
          timeToLive = SafeParcelReader.readLong(parcel, fieldEncoding);
          break;
        case 12:
          expiredEvent = SafeParcelReader.createParcelable(parcel, fieldEncoding, EventParcel.CREATOR);
          break;
        // Unknown ids are skipped instead of rejected, so a parcel carrying extra fields still
        // reads.
        default:
          SafeParcelReader.skipUnknownField(parcel, fieldEncoding);
          break;

      }
    }
    // Reading is checked against the recorded end position before the object is built.
    SafeParcelReader.ensureAtEnd(parcel, parcelHeader);
    ConditionalUserProperty conditionalUserProperty =
        new ConditionalUserProperty(origin, name, value, creationTimestamp, active,
                                    triggerEventName, timedOutEvent, triggerTimeout,
                                    triggerEvent, timeToLive, expiredEvent);
    return conditionalUserProperty;
  }

  /* Parcel Factory Method Array for Conditional User Properties */
  @Override
  public final Object[] newArray(int size) {
    // Returns an array of the concrete type with the requested size, each element null.
    return new ConditionalUserProperty[size];
  }
}

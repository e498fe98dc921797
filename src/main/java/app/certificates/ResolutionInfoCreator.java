/*
 * Rebuilds a ResolutionInfo from a SafeParcel-encoded Parcel: fields 1 and 2 are ints, 3 is a
 * PendingIntent and 4 is a string. Unknown ids are skipped, and ensureAtEnd checks that the read
 * ended exactly at the object's end.
 */
package app.certificates;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolutionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parsedSize = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent intent = null;
    String context = null;
    // Fields missing from the parcel keep these defaults, so an empty object yields
    // ResolutionInfo(0, 0, null, null).
    int separate = 0;
    int zip = 0;
    while (parcel.dataPosition() < parsedSize) {
      int position = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(position)) {
        case 1:
          zip = SafeParcelReader.readInt(parcel, position);
          break;
        case 2:
          separate = SafeParcelReader.readInt(parcel, position);
          break;
        case 3:
          intent = SafeParcelReader.createParcelable(parcel, position, PendingIntent.CREATOR);
          break;
        case 4:
          context = SafeParcelReader.createString(parcel, position);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, parsedSize);
    // Arguments follow field-id order: field 1 first, then 2, 3 and 4.
    return new ResolutionInfo(zip, separate, intent, context);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolutionInfo[size];
  }
}

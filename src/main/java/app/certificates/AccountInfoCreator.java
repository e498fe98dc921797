/*
 * Rebuilds an AccountInfo from a SafeParcel-encoded Parcel. It reads tagged fields up to the end
 * position taken from the object header, then checks that the read stopped exactly there.
 */
package app.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int size = SafeParcelReader.validateObjectHeader(parcel);
    // Fields absent from the parcel keep these defaults: extraType stays -1, enabled stays 0 and
    // partOne stays null, so an empty object yields AccountInfo(null, 0, -1).
    long extraType = -1L;
    String partOne = null;
    int enabled = 0;
    while (parcel.dataPosition() < size) {
      int index = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(index)) {
        case 1:
          partOne = SafeParcelReader.createString(parcel, index);
          break;
        case 2:
          enabled = SafeParcelReader.readInt(parcel, index);
          break;
        case 3:
          extraType = SafeParcelReader.readLong(parcel, index);
          break;
        default:
          // Skipping unknown ids lets a parcel that carries extra fields still decode.
          SafeParcelReader.skipUnknownField(parcel, index);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, size);
    return new AccountInfo(partOne, enabled, extraType);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AccountInfo[size];
  }
}

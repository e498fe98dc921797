/*
 * Rebuilds a SignInButtonConfig from a safe-parcel. The header gives the end position, and tagged
 * fields are read up to it. Field 1 is the version, field 2 the button size, field 3 the color
 * scheme and field 4 a typed array of Scope objects.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int n = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    Scope[] scopeArray = null;
    int buttonSize = 0;
    int colorScheme = 0;
    while (parcel.dataPosition() < n) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        default:
          // Unrecognized ids are skipped; absent fields leave zero or a null scope array.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 4:
          scopeArray = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
          break;
        case 3:
          colorScheme = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          buttonSize = SafeParcelReader.readInt(parcel, header);
          break;
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, n);
    // Fields may arrive in any order, but they are passed to the constructor in id order.
    return new SignInButtonConfig(version, buttonSize, colorScheme, scopeArray);
  }

  @Override
  public final Object[] newArray(int n) {
    return new SignInButtonConfig[n];
  }
}

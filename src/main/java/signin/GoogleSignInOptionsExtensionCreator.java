/*
 * Parcel reader that rebuilds GoogleSignInOptionsExtension objects from their SafeParcel form and
 * allocates typed arrays of them.
 */
package signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleSignInOptionsExtensionCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults: zero ints and a null bundle.
    int version = 0;
    int type = 0;
    Bundle bundle = null;
    // Fields may arrive in any order. The id in each header picks the target field, and unknown
    // ids are skipped, so extra fields do not break reading.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1 :
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case 2 :
          type = SafeParcelReader.readInt(parcel, header);
          break;
        case 3 :
          bundle = SafeParcelReader.createBundle(parcel, header);
          break;
        default :
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Reading must stop exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GoogleSignInOptionsExtension(version, type, bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new GoogleSignInOptionsExtension[size];
  }
}

package signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleSignInOptionsExtensionCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields absent from the parcel keep 0 or null. The case ids must match those in
    // writeToParcel.
    int end = SafeParcelReader.OoooooO(parcel);
    int version = 0;
    int type = 0;
    Bundle bundle = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.OoooOOo(parcel);
      switch (SafeParcelReader.Oooo0oo(header)) {
        case 1 :
          version = SafeParcelReader.OoooOoO(parcel, header);
          break;
        case 2 :
          type = SafeParcelReader.OoooOoO(parcel, header);
          break;
        case 3 :
          bundle = SafeParcelReader.OooO0oO(parcel, header);
          break;
        default :
          SafeParcelReader.Oooooo(parcel, header);
      }
    }
    SafeParcelReader.Oooo0oO(parcel, end);
    return new GoogleSignInOptionsExtension(version, type, bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new GoogleSignInOptionsExtension[size];
  }
}

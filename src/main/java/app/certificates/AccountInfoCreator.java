package app.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int size = SafeParcelReader.OoooooO(parcel);
    long extraType = -1L;
    String partOne = null;
    int enabled = 0;
    // Ids 1 to 3 fill partOne, enabled and extraType, and other ids are passed over. If id 3 is
    // absent, extraType stays -1. If id 1 is absent, partOne stays null.
    while (parcel.dataPosition() < size) {
      int index = SafeParcelReader.OoooOOo(parcel);
      switch (SafeParcelReader.Oooo0oo(index)) {
        case 1:
          partOne = SafeParcelReader.Oooo00O(parcel, index);
          break;
        case 2:
          enabled = SafeParcelReader.OoooOoO(parcel, index);
          break;
        case 3:
          extraType = SafeParcelReader.Ooooo0o(parcel, index);
          break;
        default:
          SafeParcelReader.Oooooo(parcel, index);
          break;
      }
    }
    SafeParcelReader.Oooo0oO(parcel, size);
    return new AccountInfo(partOne, enabled, extraType);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AccountInfo[size];
  }
}

package app.certificates;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolutionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parsedSize = SafeParcelReader.OoooooO(parcel);
    PendingIntent intent = null;
    String context = null;
    int separate = 0;
    int zip = 0;
    // Entries are read until the position reaches parsedSize. Ids 1 to 4 fill the constructor
    // arguments in that order, and any other id goes to Oooooo instead of failing. Fields missing
    // from the parcel stay 0 or null.
    while (parcel.dataPosition() < parsedSize) {
      int position = SafeParcelReader.OoooOOo(parcel);
      switch (SafeParcelReader.Oooo0oo(position)) {
        case 1:
          zip = SafeParcelReader.OoooOoO(parcel, position);
          break;
        case 2:
          separate = SafeParcelReader.OoooOoO(parcel, position);
          break;
        case 3:
          intent = SafeParcelReader.OooOoo(parcel, position, PendingIntent.CREATOR);
          break;
        case 4:
          context = SafeParcelReader.Oooo00O(parcel, position);
          break;
        default:
          SafeParcelReader.Oooooo(parcel, position);
          break;
      }
    }
    SafeParcelReader.Oooo0oO(parcel, parsedSize);
    return new ResolutionInfo(zip, separate, intent, context);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolutionInfo[size];
  }
}

/*
 * Rebuilds an AdLauncherIntentInfo from a safe-parcel by walking field headers up to the object's
 * end. Field ids 2 to 8 are strings, 9 is an Intent, 10 a binder and 11 a boolean, and all ten go
 * to the constructor in id order.
 */
package app.ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdLauncherInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validateObjectHeader returns the absolute parcel position where this object's data ends,
    // which bounds the loop.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String string2 = null;
    String string3 = null;
    String string4 = null;
    String string5 = null;
    String string6 = null;
    String string7 = null;
    String string8 = null;
    Intent intent = null;
    IBinder binder = null;
    boolean flag = false;

    // Fields may come in any order and any may be absent; an absent one keeps its null or false
    // default.
    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch(SafeParcelReader.getFieldId(header)) {
        case 2:
          string2 = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          string3 = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          string4 = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          string5 = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          string6 = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          string7 = SafeParcelReader.createString(parcel, header);
          break;
        case 8:
          string8 = SafeParcelReader.createString(parcel, header);
          break;
        case 9:
          intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          break;
        case 10:
          binder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 11:
          flag = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          // Unknown ids are skipped using the size in their header, so a parcel with extra fields
          // still reads.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Fails if reading did not finish exactly at the end position computed at the start.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AdLauncherIntentInfo(string2, string3, string4, string5, string6, string7, string8, intent, binder, flag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdLauncherIntentInfo[size];
  }
}

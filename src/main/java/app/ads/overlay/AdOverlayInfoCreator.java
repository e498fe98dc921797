/*
 * Rebuilds an AdOverlayInfoParcel from a safe-parcel by reading tagged fields until the object's
 * end position and passing the 25 collected values to its constructor in field-id order. Fields 2,
 * 14 and 17 are nested parcelables read through their own CREATORs; the rest are binders, strings,
 * ints or a boolean. Ids missing from the parcel keep their null, false or zero defaults, and
 * unhandled ids are skipped.
 */
package app.ads.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.n60;

import app.ads2.InterstitialAdParameter;

public final class AdOverlayInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is an absolute parcel position, not a length; every field read below must stay before
    // it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    AdLauncherIntentInfo launcherInfo = null;
    IBinder binder3 = null;
    IBinder binder4 = null;
    IBinder binder5 = null;
    IBinder binder6 = null;
    String string7 = null;
    boolean flag8 = false;
    String string9 = null;
    IBinder binder10 = null;
    int int11 = 0;
    int int12 = 0;
    String string13 = null;
    // Each variable name carries the field id it holds, so value14 is field 14; no variable exists
    // for id 15.
    n60 value14 = null;
    String string16 = null;
    InterstitialAdParameter adParameter = null;
    IBinder binder18 = null;
    String string19 = null;
    IBinder binder20 = null;
    IBinder binder21 = null;
    IBinder binder22 = null;
    IBinder binder23 = null;
    String string24 = null;
    String string25 = null;
    IBinder binder26 = null;
    IBinder binder27 = null;

    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch(SafeParcelReader.getFieldId(header)) {
        case 2:
          // createParcelable uses the size in the field header to step past the nested launcher
          // info after AdLauncherIntentInfo.CREATOR reads it.
          launcherInfo = SafeParcelReader.createParcelable(parcel, header, AdLauncherIntentInfo.CREATOR);
          break;
        case 3:
          binder3 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 4:
          binder4 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 5:
          binder5 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 6:
          binder6 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 7:
          string7 = SafeParcelReader.createString(parcel, header);
          break;
        case 8:
          flag8 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          string9 = SafeParcelReader.createString(parcel, header);
          break;
        case 10:
          binder10 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 11:
          int11 = SafeParcelReader.readInt(parcel, header);
          break;
        case 12:
          int12 = SafeParcelReader.readInt(parcel, header);
          break;
        case 13:
          string13 = SafeParcelReader.createString(parcel, header);
          break;
        case 14:
          value14 = SafeParcelReader.createParcelable(parcel, header, n60.CREATOR);
          break;
        // Id 15 has no case, so it reaches the default branch and is skipped like any unknown id.
        case 16:
          string16 = SafeParcelReader.createString(parcel, header);
          break;
        case 17:
          adParameter = SafeParcelReader.createParcelable(parcel, header, InterstitialAdParameter.CREATOR);
          break;
        case 18:
          binder18 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 19:
          string19 = SafeParcelReader.createString(parcel, header);
          break;
        case 20:
          binder20 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 21:
          binder21 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 22:
          binder22 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 23:
          binder23 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 24:
          string24 = SafeParcelReader.createString(parcel, header);
          break;
        case 25:
          string25 = SafeParcelReader.createString(parcel, header);
          break;
        case 26:
          binder26 = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 27:
          binder27 = SafeParcelReader.readIBinder(parcel, header);
          break;
        default:
          // skipUnknownField advances by the header's size, so fields this reader does not know
          // leave later fields readable.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Throws if the reads did not end exactly at the end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Argument order follows field ids with 15 absent; swapping two same-typed arguments, such as
    // the many IBinder values, would compile yet misassign fields.
    return new AdOverlayInfoParcel(launcherInfo, binder3, binder4, binder5, binder6, string7, flag8, string9, binder10, int11, int12, string13, value14, string16, adParameter, binder18, string19, binder20, binder21, binder22, binder23, string24, string25, binder26, binder27);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdOverlayInfoParcel[size];
  }
}

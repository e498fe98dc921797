/*
 * Rebuilds a GoogleSignInAccount from a Parcel in SafeParcelable layout, reading fields by id
 * rather than by position. createFromParcel reads the object header to learn where this object's
 * data ends, then reads one field header at a time and dispatches on its id to the matching
 * SafeParcelReader call. It skips ids it does not know, so parcels carrying extra fields still
 * read. Fields absent from the parcel keep their defaults of 0 or null and reach the constructor
 * that way.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel obj) {
        // end is the absolute position just past this object's data. The loop stops there rather
        // than at the end of the parcel, so data after this object is left for the next reader.
        int end = SafeParcelReader.validateObjectHeader(obj);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        ArrayList arrayList = null;
        String str6 = null;
        String str7 = null;
        long j = 0;
        String str8 = null;
        while (obj.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(obj);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(obj, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(obj, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(obj, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(obj, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(obj, header);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(obj, header, Uri.CREATOR);
                    break;
                case 7:
                    str5 = SafeParcelReader.createString(obj, header);
                    break;
                case 8:
                    j = SafeParcelReader.readLong(obj, header);
                    break;
                case 9:
                    str6 = SafeParcelReader.createString(obj, header);
                    break;
                case 10:
                    arrayList = SafeParcelReader.createTypedList(obj, header, Scope.CREATOR);
                    break;
                case 11:
                    str7 = SafeParcelReader.createString(obj, header);
                    break;
                case 12:
                    str8 = SafeParcelReader.createString(obj, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(obj, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(obj, end);
        // Arguments follow field-id order 1 to 12, with the long from id 8 between ids 7 and 9.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    /**
     * Supplies typed arrays for bulk reads such as Parcel.createTypedArray.
     */
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}

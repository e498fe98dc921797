/*
 * Rebuilds a GoogleSignInOptions from a Parcel in SafeParcelable layout, reading fields by id
 * rather than by position. Each id from 1 to 10 maps to one reader call, and unknown ids are
 * skipped. Fields missing from the parcel keep defaults of 0, null or false before all ten values
 * go to the constructor in id order.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import signin.GoogleSignInOptionsExtension;

public final class GoogleSignInOptionsCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel obj) {
        // Everything before end belongs to this object; the loop reads field headers until the
        // position reaches it.
        int end = SafeParcelReader.validateObjectHeader(obj);
        int i = 0;
        ArrayList arrayList = null;
        Account account = null;
        String str = null;
        String str2 = null;
        ArrayList arrayList2 = null;
        String str3 = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (obj.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(obj);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(obj, header);
                    break;
                case 2:
                    arrayList = SafeParcelReader.createTypedList(obj, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(obj, header, Account.CREATOR);
                    break;
                case 4:
                    z = SafeParcelReader.readBoolean(obj, header);
                    break;
                case 5:
                    z2 = SafeParcelReader.readBoolean(obj, header);
                    break;
                case 6:
                    z3 = SafeParcelReader.readBoolean(obj, header);
                    break;
                case 7:
                    str = SafeParcelReader.createString(obj, header);
                    break;
                case 8:
                    str2 = SafeParcelReader.createString(obj, header);
                    break;
                case 9:
                    // Read with the GoogleSignInOptionsExtension creator, so the list holds
                    // objects of that type.
                    arrayList2 = SafeParcelReader.createTypedList(obj, header, GoogleSignInOptionsExtension.CREATOR);
                    break;
                case 10:
                    str3 = SafeParcelReader.createString(obj, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(obj, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at end, which catches a field that overran the
        // object's length.
        SafeParcelReader.ensureAtEnd(obj, end);
        return new GoogleSignInOptions(i, arrayList, account, z, z2, z3, str, str2, arrayList2, str3);
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies typed arrays for bulk reads of GoogleSignInOptions.
        return new GoogleSignInOptions[size];
    }
}

/*
 * Reads a RecordConsentResponse back from a safe-parcel. It walks field headers up to the end
 * offset taken from the object header: id 1 becomes the scope list, id 2 becomes the token, and
 * any other id is skipped. A missing field leaves its value null, so the list handed to the
 * constructor can be null.
 */
package signin2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RecordConsentResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                arrayList = SafeParcelReader.createStringList(parcel, header);
            }
        }
        // Checks that reading ended exactly at the object's end offset before building the
        // response.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RecordConsentResponse(arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RecordConsentResponse[i];
    }
}

/*
 * Rebuilds AdManagerAdViewOptions from a parcel written by its writeToParcel. It validates the
 * object header, reads field headers until the object's end, and keeps field 1 as the
 * manual-impressions flag and field 2 as the delayed-banner binder. Both values then go to the
 * parcel constructor, and any field missing from the parcel keeps its default of false or null.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link AdManagerAdViewOptions} from a parcel.
 */
public final class AdManagerAdViewOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelInitPosition = SafeParcelReader.validateObjectHeader(parcel);
        boolean manualImpressionsEnabled = false;
        IBinder delayedBannerAdListenerBinder = null;

        // validateObjectHeader returned the end position of this object, so the loop stops exactly
        // there.
        while (parcel.dataPosition() < parcelInitPosition) {
            int fieldSelector = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldSelector)) {
                case 1:
                    manualImpressionsEnabled = SafeParcelReader.readBoolean(parcel, fieldSelector);
                    break;
                case 2:
                    delayedBannerAdListenerBinder = SafeParcelReader.readIBinder(parcel, fieldSelector);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, fieldSelector);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelInitPosition);
        return new AdManagerAdViewOptions(manualImpressionsEnabled, delayedBannerAdListenerBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdManagerAdViewOptions[size];
    }
}

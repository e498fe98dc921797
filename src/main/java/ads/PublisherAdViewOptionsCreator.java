/*
 * Rebuilds PublisherAdViewOptions from a parcel. It validates the object header, loops over field
 * headers up to the object's end, and keeps field 1 as the flag, field 2 as the app event binder
 * and field 3 as the delayed-banner binder. It then hands all three to the constructor, which
 * converts the app event binder into a listener. Fields that never appear keep their defaults of
 * false or null.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link PublisherAdViewOptions} from a parcel.
 */
public final class PublisherAdViewOptionsCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object, and it bounds the read loop
        // below.
        int parcelInitPosition = SafeParcelReader.validateObjectHeader(parcel);
        IBinder appEventListenerBinder = null;
        IBinder delayedBannerAdListenerBinder = null;
        boolean manualImpressionsEnabled = false;

        while (parcel.dataPosition() < parcelInitPosition) {
            int fieldSelector = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldSelector)) {
                case 1:
                    manualImpressionsEnabled = SafeParcelReader.readBoolean(parcel, fieldSelector);
                    break;
                case 2:
                    appEventListenerBinder = SafeParcelReader.readIBinder(parcel, fieldSelector);
                    break;
                case 3:
                    delayedBannerAdListenerBinder = SafeParcelReader.readIBinder(parcel, fieldSelector);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, fieldSelector);
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, parcelInitPosition);
        return new PublisherAdViewOptions(
                manualImpressionsEnabled,
                appEventListenerBinder,
                delayedBannerAdListenerBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublisherAdViewOptions[size];
    }
}

package app.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.safeparcel.AbstractSafeParcelable;
import app.safeparcel.SafeParcelWriter;

/**
 * The query parcel GoogleCertificatesApi.verifyCertificate sends beside the package manager's wrapper. Its
 * callers set no field, so it travels as an empty safe parcel; CREATOR reads one back (skipping any field).
 */
public final class DisposableSubscription extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DisposableSubscription> CREATOR = new Parcelable.Creator<DisposableSubscription>() {
        @Override
        public DisposableSubscription createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DisposableSubscription();
        }

        @Override
        public DisposableSubscription[] newArray(int size) {
            return new DisposableSubscription[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}

/*
 * Carries one boolean across a Parcel in the safe-parcel layout. writeToParcel wraps field 1 in an
 * object header, and CREATOR walks the fields up to the header's end, keeping field 1 and skipping
 * any other, so a reply with extra fields still reads.
 */
package app.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.safeparcel.AbstractSafeParcelable;
import app.safeparcel.SafeParcelWriter;

/**
 * The answer to a certificate lookup (GoogleCertificatesApi.getCertificateResult/getAccountResult):
 * whether the looked-up package verified (field 1). Read from the reply with CREATOR.
 */
public final class CertificateResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CertificateResult> CREATOR = new Parcelable.Creator<CertificateResult>() {
        @Override
        public CertificateResult createFromParcel(Parcel parcel) {
            // validateObjectHeader returns the object's end position, and the loop below reads
            // only up to it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Stays false when the parcel carries no field 1.
            boolean verified = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    verified = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    // Skipping by the header's size keeps the position on the next field's header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that the reads stopped exactly at the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CertificateResult(verified);
        }

        @Override
        public CertificateResult[] newArray(int size) {
            return new CertificateResult[size];
        }
    };

    public final boolean verified;

    public CertificateResult(boolean verified) {
        this.verified = verified;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, verified);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

/*
 * Carries an ad load error across a Binder boundary as a safe-parcelable value, and turns it back
 * into the public error types on the receiving side. writeToParcel writes the five annotated
 * fields under ids 1 to 5, and CREATOR reads them back. The ids in the annotations, the
 * constructor parameters and the writer calls must therefore stay in step. toAdError and
 * toFullError both flatten the nested cause into a plain AdError. toFullError also resolves the
 * response-info binder into an IResponseInfo before it builds a LoadAdError.
 */
package ads.banner;

import Annotations.Nullable2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.core.AdError;
import ads.core.LoadAdError;
import adcore.ResponseInfo;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.ClassAnnotation(creator = "AdErrorParcelCreator")
public final class AdErrorParcel extends AbstractSafeParcelable {
    /**
     * Rebuilds instances from a parcel, so it must read the same ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorParcelCreator();
    @SafeParcelable.FieldAnnotation(id = 1)
    public final int code;
    @SafeParcelable.FieldAnnotation(id = 2)
    public final String domain;
    @SafeParcelable.FieldAnnotation(id = 3)
    public final String message;
    /**
     * Optional nested error; only its code, domain and message survive conversion, and any cause
     * it holds itself is not carried over.
     */
    @Nullable2
    @SafeParcelable.FieldAnnotation(id = 4)
    public AdErrorParcel cause;
    @Nullable2
    @SafeParcelable.FieldAnnotation(id = 5, type = "android.os.IBinder")
    public IBinder responseInfo;

    @SafeParcelable.ConstructorAnnotation
    public AdErrorParcel(@SafeParcelable.ParamAnnotation(id = 1) int code, @SafeParcelable.ParamAnnotation(id = 2) String domain, @SafeParcelable.ParamAnnotation(id = 3) String message, @Nullable2 @SafeParcelable.ParamAnnotation(id = 4) AdErrorParcel cause, @Nullable2 @SafeParcelable.ParamAnnotation(id = 5) IBinder responseInfo) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    public final AdError toAdError() {
        AdError adError;
        AdErrorParcel adErrorParcel = this.cause;
        if (adErrorParcel == null) {
            adError = null;
        } else {
            adError = new AdError(adErrorParcel.code, adErrorParcel.domain, adErrorParcel.message);
        }
        return new AdError(this.code, this.domain, this.message, adError);
    }

    public final LoadAdError toFullError() {
        AdErrorParcel adErrorParcel = this.cause;
        IResponseInfo responseInfoInterface = null;
        AdError adError = adErrorParcel == null ? null : new AdError(adErrorParcel.code, adErrorParcel.domain, adErrorParcel.message);
        int code = this.code;
        String domain = this.domain;
        String message = this.message;
        IBinder binder = this.responseInfo;
        // With no binder, responseInfoInterface stays null and null is handed to
        // ResponseInfo.fromResponseInfo.
        if (binder != null) {
            // queryLocalInterface returns the object itself when the binder lives in this process;
            // otherwise a ResponseInfoProxy wraps the binder.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof IResponseInfo) {
                responseInfoInterface = (IResponseInfo) queryLocalInterface;
            } else {
                responseInfoInterface = new ResponseInfoProxy(binder);
            }
        }
        return new LoadAdError(code, domain, message, adError, ResponseInfo.fromResponseInfo(responseInfoInterface));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the position that finishObjectHeader needs to back-fill the
        // object's length, so every field write has to happen between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.domain, false);
        SafeParcelWriter.writeString(parcel, 3, this.message, false);
        // The flags argument i is passed on, so the nested cause is written with the same flags as
        // this object.
        SafeParcelWriter.writeParcelable(parcel, 4, this.cause, i, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.responseInfo, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

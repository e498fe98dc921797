/*
 * Carries a certificate lookup request across a Binder boundary: the calling package name, three
 * flags and the caller's Context. The Context cannot be parceled directly. writeToParcel wraps it
 * into a Binder-backed object wrapper, and the constructor used by LookupQueryCreator unwraps it
 * again. Fields are written under ids 1–5, and the creator maps those same ids back onto the
 * constructor parameters.
 */
package app.certificates;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;
import app.safeparcel.AbstractSafeParcelable;
import app.safeparcel.SafeParcelWriter;
import app.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GoogleCertificatesLookupQueryCreator")
public final class LookupQuery extends AbstractSafeParcelable {
    /**
     * Android uses this to rebuild instances from a Parcel; it reads ids 1–5 in the same layout
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<LookupQuery> CREATOR = new LookupQueryCreator();
    @SafeParcelable.Field(getter = "getCallingPackage", id = 1)
    public final String callingPackage;
    @SafeParcelable.Field(getter = "getAllowTestKeys", id = 2)
    public final boolean allowTestKeys;
    @SafeParcelable.Field(defaultValue = "false", getter = "getIgnoreTestKeysOverride", id = 3)
    public final boolean ignoreTestKeysOverride;
    /**
     * On the wire this is an IBinder, but in memory it is held as the unwrapped Context.
     */
    @SafeParcelable.Field(getter = "getCallingContextBinder", id = 4, type = "android.os.IBinder")
    public final Context callingContext;
    @SafeParcelable.Field(getter = "getIsChimeraPackage", id = 5)
    public final boolean isChimeraPackage;

    @SafeParcelable.Constructor
    public LookupQuery(@SafeParcelable.Param(id = 1) String str, @SafeParcelable.Param(id = 2) boolean allowTestKeys, @SafeParcelable.Param(id = 3) boolean ignoreTestKeysOverride, @SafeParcelable.Param(id = 4) IBinder binder, @SafeParcelable.Param(id = 5) boolean isChimeraPackage) {
        this.callingPackage = str;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        // The binder is first converted to an IObjectWrapper and then unwrapped, and the result is
        // cast to Context. A binder that does not carry a Context would fail this cast.
        this.callingContext = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
        this.isChimeraPackage = isChimeraPackage;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens a length-prefixed object block; the returned position is needed later to backfill
        // the size.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.callingPackage, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.allowTestKeys);
        SafeParcelWriter.writeBoolean(parcel, 3, this.ignoreTestKeysOverride);
        // The Context is wrapped and sent as a binder, mirroring the unwrap done in the
        // constructor.
        SafeParcelWriter.writeIBinder(parcel, 4, (IBinder) ObjectWrapper.wrap(this.callingContext), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isChimeraPackage);
        // Writes the final object length into the header opened above, which lets the reader find
        // the object's end.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

package app.ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * Describes an ad launch target: either a full Intent or the parts to build one, plus a callback.
 * Id 1 is reserved, so field ids start at 2.
 */
@SafeParcelable.Class(creator = "AdLauncherIntentInfoCreator")
@SafeParcelable.Reserved(1)
public final class AdLauncherIntentInfo extends AbstractSafeParcelable {

    @SafeParcelable.Field(id = 2)
    public final String url;
    @SafeParcelable.Field(id = 3)
    public final String mimeType;
    @SafeParcelable.Field(id = 4)
    public final String packageName;
    @SafeParcelable.Field(id = 5)
    public final String componentName;
    @SafeParcelable.Field(id = 6)
    public final String intentAction;
    @SafeParcelable.Field(id = 7)
    public final String intentType;
    @SafeParcelable.Field(id = 8)
    public final String intentCategory;
    @SafeParcelable.Field(id = 9)
    public final Intent launchIntent;
    @SafeParcelable.Field(getter = "getLaunchIntentListenerAsBinder", id = 10, type = "android.os.IBinder")
    public final OverlayCallbacks launchIntentListener;
    @SafeParcelable.Field(id = 11)
    public final boolean shouldClose;
    public static final Parcelable.Creator<AdLauncherIntentInfo> CREATOR = new AdLauncherIntentInfoCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written by id inside an object header. Each id here must match the
        // constructor parameter with the same id.
        int spos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.url, false);
        SafeParcelWriter.writeString(dest, 3, this.mimeType, false);

        SafeParcelWriter.writeString(dest, 4, this.packageName, false);
        SafeParcelWriter.writeString(dest, 5, this.componentName, false);
        SafeParcelWriter.writeString(dest, 6, this.intentAction, false);
        SafeParcelWriter.writeString(dest, 7, this.intentType, false);
        SafeParcelWriter.writeString(dest, 8, this.intentCategory, false);

        SafeParcelWriter.writeParcelable(dest, 9, this.launchIntent, flags, false);
        // The listener cannot be written to a parcel directly. It is wrapped and sent as a binder,
        // which the constructor unwraps.
        SafeParcelWriter.writeIBinder(dest, 10, ObjectWrapper.wrap(this.launchIntentListener).asBinder(), false);
        SafeParcelWriter.writeBoolean(dest, 11, this.shouldClose);

        SafeParcelWriter.finishObjectHeader(dest, spos);
    }

    @SafeParcelable.Constructor
    public AdLauncherIntentInfo(@SafeParcelable.Param(id = 2) String url, @SafeParcelable.Param(id = 3) String mimeType,
                                @SafeParcelable.Param(id = 4) String packageName, @SafeParcelable.Param(id = 5) String componentName,
                                @SafeParcelable.Param(id = 6) String intentAction, @SafeParcelable.Param(id = 7) String intentType,
                                @SafeParcelable.Param(id = 8) String intentCategory, @SafeParcelable.Param(id = 9) Intent launchIntent,
                                @SafeParcelable.Param(id = 10) IBinder iBinder,
                                @SafeParcelable.Param(id = 11) boolean shouldClose) {
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.componentName = componentName;
        this.intentAction = intentAction;
        this.intentType = intentType;
        this.intentCategory = intentCategory;
        this.launchIntent = launchIntent;

        // Reverses the wrapping done on write. The cast throws ClassCastException if the wrapped
        // object is not an OverlayCallbacks.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(iBinder);
        this.launchIntentListener = (OverlayCallbacks) ObjectWrapper.unwrap(wrapper);
        this.shouldClose = shouldClose;
    }

    /**
     * Intent form: all string parts are null and shouldClose is false.
     */
    public AdLauncherIntentInfo(Intent launchIntent, OverlayCallbacks launchIntentListener) {
        this(null, null, null, null, null, null, null, launchIntent, ObjectWrapper.wrap(launchIntentListener).asBinder(), false);
    }

    /**
     * Parts form: there is no prebuilt intent and shouldClose is false.
     */
    public AdLauncherIntentInfo(String url, String mimeType, String packageName, String componentName, String intentAction, String intentType,
                                String intentCategory, OverlayCallbacks launchIntentListener) {
        this(url, mimeType, packageName, componentName, intentAction, intentType, intentCategory, null, ObjectWrapper.wrap(launchIntentListener).asBinder(), false);
    }
}

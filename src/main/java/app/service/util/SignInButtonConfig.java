/*
 * Carries sign-in button settings (a version, a button size, a color scheme and an optional Scope
 * array) through a Parcel as SafeParcel fields 1 to 4. The constructor stores the values
 * unchanged.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import annotations.Nullable2;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.ClassAnnotation(creator = "SignInButtonConfigCreator")
public final class SignInButtonConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInButtonConfig> CREATOR = new ScopeListCreator();
    @SafeParcelable.FieldIdAnnotation(id = 1)
    public final int version;

    @SafeParcelable.FieldAnnotation(getter = "getButtonSize", id = 2)
    public final int buttonSize;

    @SafeParcelable.FieldAnnotation(getter = "getColorScheme", id = 3)
    public final int colorScheme;

    @Nullable2
    @Deprecated
    @SafeParcelable.FieldAnnotation(getter = "getScopes", id = 4)
    public final Scope[] scopes;

    /**
     * The field ids on the parameters must match those used in writeToParcel so that a parcel
     * round-trips.
     */
    @SafeParcelable.ConstructorAnnotation
    public SignInButtonConfig(@SafeParcelable.ParamAnnotation(id = 1) int version, @SafeParcelable.ParamAnnotation(id = 2) int buttonSize, @SafeParcelable.ParamAnnotation(id = 3) int colorScheme, @Nullable2 @SafeParcelable.ParamAnnotation(id = 4) Scope[] scopes) {
        this.version = version;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here is needed by finishObjectHeader to close the object.
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.buttonSize);
        SafeParcelWriter.writeInt(parcel, 3, this.colorScheme);
        // A null scopes array is left out because the last argument is false; elements are written
        // as typed parcelables with the caller's flags.
        SafeParcelWriter.writeTypedArray(parcel, 4, this.scopes, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}

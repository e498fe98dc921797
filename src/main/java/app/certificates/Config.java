/*
 * Holds a flag, a name and two ints and writes them as one safe-parcel object with field ids 1 to
 * 4; reading back is left to ConfigCreator, so its ids must match these.
 */
package app.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** The parcel ConfigCreator reads: a flag (field 1), a name (2) and two codes (3, 4). */
public final class Config extends AbstractSafeParcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Config> CREATOR = new ConfigCreator();

    public final boolean flag;
    public final String name;
    public final int first;
    public final int second;

    public Config(boolean flag, String name, int first, int second) {
        this.flag = flag;
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start marks where finishObjectHeader patches in the object's length, so every field
        // write must come between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, flag);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeInt(parcel, 3, first);
        SafeParcelWriter.writeInt(parcel, 4, second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class n60 implements Parcelable {
    public static final Parcelable.Creator<n60> CREATOR = new Parcelable.Creator<n60>() {
        @Override
        public n60 createFromParcel(Parcel parcel) {
            return new n60();
        }

        @Override
        public n60[] newArray(int size) {
            return new n60[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

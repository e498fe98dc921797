package app.certificates;

import android.os.Parcelable;

import com.google.android.gms.common.Feature;

/** A named, versioned feature (Play services' Feature), read back by AccountInfoCreator. */
public class AccountInfo extends Feature {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();

    public AccountInfo(String name, int oldVersion, long version) {
        super(name, oldVersion, version);
    }
}

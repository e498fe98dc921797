package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the tree's safe-parcelable classes: the safe-parcel base under the name they use. */
public abstract class AbstractParcel extends AbstractSafeParcelable {
}

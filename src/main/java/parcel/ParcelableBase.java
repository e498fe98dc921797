package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the tree's safe-parcelable classes, under the second name they use (see AbstractParcel). */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}

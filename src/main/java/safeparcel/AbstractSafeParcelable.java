package safeparcel;

/** Base of the SafeParcelables of this tree: Play services' AbstractSafeParcelable under this package. */
public abstract class AbstractSafeParcelable
        extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
        implements SafeParcelable {
}

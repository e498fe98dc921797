package app.parcel;

/** safeparcel.AbstractSafeParcelable under this package. */
public abstract class AbstractSafeParcelable extends safeparcel.AbstractSafeParcelable implements SafeParcelable {
}

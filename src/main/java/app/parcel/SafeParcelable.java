package app.parcel;

/** safeparcel.SafeParcelable under this package. */
public interface SafeParcelable extends safeparcel.SafeParcelable {
}

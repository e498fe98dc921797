package app.safeparcel;

/** safeparcel.SafeParcelable under this package. */
public interface SafeParcelable extends safeparcel.SafeParcelable {
}

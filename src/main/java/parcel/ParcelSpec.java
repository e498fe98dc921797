package parcel;

/** The SafeParcelable annotations (safeparcel.SafeParcelable) under this name. */
public interface ParcelSpec extends safeparcel.SafeParcelable {
}

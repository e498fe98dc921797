package parcel;

/** The SafeParcelable annotations (safeparcel.SafeParcelable) under this name. */
public interface ParcelSchema extends safeparcel.SafeParcelable {
}

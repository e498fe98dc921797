package parcel;

/** The safe-parcel writer under the name the tree's parcelables call: safeparcel.SafeParcelWriter's methods. */
public final class ParcelWriter extends safeparcel.SafeParcelWriter {
    private ParcelWriter() {}
}

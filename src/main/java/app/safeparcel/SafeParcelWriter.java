package app.safeparcel;

/** safeparcel.SafeParcelWriter under this package. */
public class SafeParcelWriter extends safeparcel.SafeParcelWriter {

    private SafeParcelWriter() {
    }
}

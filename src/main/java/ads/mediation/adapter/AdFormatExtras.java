package ads.mediation.adapter;

import Annotations.NonNull;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

/**
 * Bundles an {@link AdFormat} with a {@link Bundle} of extras.
 */
public class AdFormatExtras {
    /**
     * The name of the parameter used for sending the {@link AdFormatExtras}.
     */
    @NonNull
    public static final String PARAMETER_KEY = "parameter";
    /**
     * Both fields are final, but the Bundle stays mutable. Every holder of this object shares the
     * same Bundle instance.
     */
    public final AdFormat adFormat;
    public final Bundle extras;

    /**
     * Constructor for the following class.
     * @param adFormat The {@link AdFormat} to pass to the adapter.
     * @param extras The {@link Bundle} of extras to pass to the adapter.
     */
    public AdFormatExtras(@NonNull AdFormat adFormat, @NonNull Bundle extras) {
        // Both values are stored as given, with no copy made.
        this.adFormat = adFormat;
        this.extras = extras;
    }

    /**
     * Getter for the {@link AdFormat} bundled in this object.
     */
    @NonNull
    public AdFormat getAdFormat() {
        return adFormat;
    }

    /**
     * Getter for the {@link Bundle} of extras bundled in this object.
     */
    @NonNull
    public Bundle getExtras() {
        return extras;
    }
}

package ads.mediation.adapter;

import Annotations.NonNull;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Deprecated request targeting. NativeMediationOptions builds on it.
 */
@Deprecated
public interface TargetingInfo {
    /**
     * Tag values are 1 for true, 0 for false and -1 for unspecified. MediationAdParams repeats
     * these same three values.
     */
    public static final int TAG_TRUE = 1;
    public static final int TAG_FALSE = 0;
    public static final int TAG_UNSPECIFIED = -1;

    /**
     * Returns the child-directed treatment tag.
     */
    public int getChildDirectedTreatmentTag();

    /**
     * Returns the user's birthday.
     */
    @Deprecated
    @NonNull
    public Date getBirthday();

    /**
     * Returns the user's gender.
     */
    @Deprecated
    public int getGender();

    /**
     * Returns the set of keywords of the request.
     */
    @NonNull
    public Set<String> getKeywords();

    /**
     * Returns the user's location.
     */
    @NonNull
    public Location getLocation();

    /**
     * Returns whether the request is child-directed.
     */
    @Deprecated
    public boolean isChildDirected();

    /**
     * Returns whether ads should be requested in test mode.
     */
    public boolean isTesting();

}

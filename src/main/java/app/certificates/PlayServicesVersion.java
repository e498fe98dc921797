package app.certificates;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/** The Play services version this library is built against. */
public final class PlayServicesVersion {

    public static final int gmsVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private PlayServicesVersion() {
    }
}

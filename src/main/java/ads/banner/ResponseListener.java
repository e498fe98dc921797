package ads.banner;

/** Hears the response of a request; does nothing unless overridden. */
public abstract class ResponseListener {
    public void onResponse(AdErrorParcel adErrorParcel) {
    }
}

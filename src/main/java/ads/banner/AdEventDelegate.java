package ads.banner;

/** Receives the events of a lightweight ad manager. */
public class AdEventDelegate {
}

package ads.banner;

/** The binder interface that hears the events of a remote ad manager. */
public class AdListener {
}

package ads.banner;

/** Base of the listeners an ad view installs for itself. */
public abstract class BaseAdListener extends DelegatingAdListener {
}

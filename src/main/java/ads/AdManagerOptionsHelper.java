package ads;

/** Extra argument type of the {@link AdManagerAdViewOptions} builder constructor. */
public final class AdManagerOptionsHelper {}

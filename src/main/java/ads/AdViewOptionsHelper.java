package ads;

/** Extra argument type of the {@link AdViewOptions} constructor. */
public final class AdViewOptionsHelper {}

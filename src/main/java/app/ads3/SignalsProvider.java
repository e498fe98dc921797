package app.ads3;

/** Provides the signals of an ad request. */
public interface SignalsProvider {
}

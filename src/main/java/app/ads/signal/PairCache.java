package app.ads.signal;

public class PairCache {
}

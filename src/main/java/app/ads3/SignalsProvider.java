package app.ads3;

public interface SignalsProvider {
}

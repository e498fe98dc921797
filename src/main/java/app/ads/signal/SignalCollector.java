package app.ads.signal;

public class SignalCollector {
}

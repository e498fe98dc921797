package app.ads.signal;

public class SignalRequest {
}

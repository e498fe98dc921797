package app.ads.overlay;

public class AdUrlStore {
}

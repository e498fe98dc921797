package app.ads.overlay;

public class AdRequestStore {
}

package app.ads.overlay;

public class AdConfigStore {
}

package app.ads.overlay;

public class AdLauncher {
}

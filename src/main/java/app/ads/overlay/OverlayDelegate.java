package app.ads.overlay;

public class OverlayDelegate {
}

package app.ads.overlay;

import android.os.Bundle;

public abstract class OverlayActivityBase {
    public void onCreate(Bundle savedInstanceState) {
    }
}

package customtabs;

import android.content.ComponentName;

/** A session with a browser's custom tabs service: the component that serves it. */
public class CustomTabSession {
    public final ComponentName componentName;

    public CustomTabSession(ComponentName componentName) {
        this.componentName = componentName;
    }
}

/*
 * Builds a VIEW intent that carries the custom-tabs session extra and, when the session names a
 * component, is pinned to that component's package; launchUrl then sets the url as data and starts
 * it.
 */
package customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** An intent that opens a url in a custom tab: a VIEW intent marked with the session extra. */
public class CustomTabIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    public final Intent intent;

    public CustomTabIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        // Overwrites any earlier data on the shared Intent, so reusing one instance replaces the
        // previous url.
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final CustomTabSession session;

        public Builder(CustomTabSession session) {
            this.session = session;
        }

        public CustomTabIntent build() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            // Only the key is added; the binder stored under it is null.
            extras.putBinder(EXTRA_SESSION, null);
            intent.putExtras(extras);
            if (session != null && session.componentName != null) {
                intent.setPackage(session.componentName.getPackageName());
            }
            return new CustomTabIntent(intent);
        }
    }
}

package ads.banner;

import android.os.IInterface;

/** The binder interface that hears app events of an ad. */
public interface AppEventListener extends IInterface {
}

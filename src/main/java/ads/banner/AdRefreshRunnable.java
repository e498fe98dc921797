/*
 * Runnable that calls refresh on the stored AdsRuntime with the stored Context and a null second
 * argument.
 */
package ads.banner;

import android.content.Context;

public final class AdRefreshRunnable implements Runnable {
   public final AdsRuntime adView;
   public final Context context;

   public AdRefreshRunnable(AdsRuntime adView, Context context, String publisherId) {
      this.adView = adView;
      this.context = context;
   }

   @Override
   public final void run() {
      this.adView.refresh(this.context, (String)null);
   }
}

/*
 * Runnable that calls load on the stored AdsRuntime with the stored Context and a null second
 * argument.
 */
package ads.banner;

import android.content.Context;

public final class AdLoadRunnable implements Runnable {
   public final AdsRuntime adView;
   public final Context context;

   public AdLoadRunnable(AdsRuntime adView, Context context, String publisherId) {
      this.adView = adView;
      this.context = context;
   }

   @Override
   public final void run() {
      this.adView.load(this.context, (String)null);
   }
}

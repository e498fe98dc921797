/*
 * Runnable that, when run, looks up the callback of host's parentService through
 * LiteAdService.getCallback and, if one is registered, calls onAdFailedToLoad(1) on it, handing
 * any RemoteException to i60.
 */
package ads.banner;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.i60;

public final class AdFailureRunnable implements Runnable {
   public final LiteAdLoader host;

   @Override
   public final void run() {
      LiteAdService service = this.host.parentService;
      if (LiteAdService.getCallback(service) != null) {
         try {
            LiteAdService.getCallback(service).onAdFailedToLoad(1);
         } catch (RemoteException e) {
            i60.OooO0oo("Could not notify onAdFailedToLoad event.", e);
         }

      }
   }

   public AdFailureRunnable(LiteAdLoader host) {
      this.host = host;
   }
}

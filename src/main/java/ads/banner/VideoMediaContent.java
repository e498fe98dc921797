/*
 * Adapts a gk delegate to the NativeAdData interface and carries an optional el alongside it. Each
 * getter forwards to one delegate method; a RemoteException is passed to i60.OooO0o0 and replaced
 * by a neutral value: false, null or 0.0F. One VideoController is created per instance and pointed
 * at the delegate's controller whenever getVideoController is called.
 */
package ads.banner;

import Annotations.Nullable2;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.i60;

import ads.core.NativeAdData;
import ads.core.VideoController;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;

public final class VideoMediaContent implements NativeAdData {
   /**
    * Created once and returned by every getVideoController call, so all callers share it.
    */
   public final VideoController videoController = new VideoController();
   public final gk delegate;
   @Nullable2
   public final el mediaContent;

   public VideoMediaContent(gk delegate, @Nullable2 el mediaContent) {
      this.delegate = delegate;
      this.mediaContent = mediaContent;
   }

   @Override
   public final boolean hasVideoContent() {
      try {
         return this.delegate.OooO();
      } catch (RemoteException e) {
         i60.OooO0o0("", e);
         return false;
      }
   }

   @Override
   public final boolean hasMainImage() {
      try {
         return this.delegate.OooOO0();
      } catch (RemoteException e) {
         i60.OooO0o0("", e);
         return false;
      }
   }

   @Override
   @Nullable2
   public final Drawable getMainImage() {
      try {
         // A null wrapper or a failed call both give null; otherwise the wrapper is unwrapped and
         // cast to Drawable.
         IObjectWrapper wrappedDrawable = this.delegate.OooO0oO();
         if (wrappedDrawable != null) {
            Drawable drawable = (Drawable)ObjectWrapper.unwrap(wrappedDrawable);
            return drawable;
         }
      } catch (RemoteException e) {
         i60.OooO0o0("", e);
      }

      return null;
   }

   @Override
   public final void setMainImage(@Nullable2 Drawable drawable) {
      try {
         // The drawable, possibly null, is wrapped before it goes to the delegate; a failure is
         // logged and the change is lost.
         this.delegate.OoooO0O(ObjectWrapper.wrap(drawable));
      } catch (RemoteException e) {
         i60.OooO0o0("", e);
      }

   }

   /**
    * Current time, aspect ratio and duration all read 0.0F when the remote call fails, so 0.0F
    * does not tell a failure apart from a real zero.
    */
   @Override
   public final float getCurrentTime() {
      try {
         return this.delegate.OooO0OO();
      } catch (RemoteException e) {
         i60.OooO0o0("", e);
         return 0.0F;
      }
   }

   @Override
   public final float getAspectRatio() {
      try {
         return this.delegate.OooO0O0();
      } catch (RemoteException e) {
         i60.OooO0o0("", e);
         return 0.0F;
      }
   }

   @Override
   public final float getDuration() {
      try {
         return this.delegate.OooO0o();
      } catch (RemoteException e) {
         i60.OooO0o0("", e);
         return 0.0F;
      }
   }

   @Override
   public final VideoController getVideoController() {
      try {
         // The delegate's controller is fetched twice, once for the null check and once to set it;
         // when it is null, the shared controller keeps whatever delegate it had before.
         if (this.delegate.OooO0o0() != null) {
            this.videoController.setDelegate(this.delegate.OooO0o0());
         }
      } catch (RemoteException e) {
         i60.OooO0o0("Exception occurred while getting video controller", e);
      }

      return this.videoController;
   }

   public final gk getVideoDelegate() {
      return this.delegate;
   }

   @Override
   @Nullable2
   public final el getMediaContentDelegate() {
      return this.mediaContent;
   }
}

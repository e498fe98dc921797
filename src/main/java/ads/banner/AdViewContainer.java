/*
 * Wraps a ViewGroup with the settings and lifecycle of one RemoteAdManager. Ad sizes, ad unit ID,
 * listeners and options are stored locally and, once a manager exists, also pushed to it. The
 * first loadAd creates the manager: it picks a search or banner loader by the size parcel's
 * format, replays every stored setting onto the manager and adds its view to the container;
 * attachAdManager can supply a manager instead. Each remote call catches RemoteException, passes
 * it with a message to i60.OooO and falls back to a neutral result, so callers never see that
 * exception. setAdSizes and setAdUnitId accept a value only while the field is still null, and
 * destroy acts at most once.
 */
package ads.banner;

import Annotations.Nullable2;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.x9;
import com.google.android.gms.internal.ads.xt;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.core.AdListener;
import ads.core.AdSize;
import ads.core.AdSizes;
import ads.core.MediaContent;
import ads.core.ResultCallback;
import ads.core.VideoController;
import ads.core.VideoOptions;

import app.ads.manager.KeyValueConsumer;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;

import app.compat.SdkVisibility;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class AdViewContainer {
   @NotOnlyInitialized
   public final ViewGroup container;
   /**
    * Null until XML attributes, setAdSizes or updateAdSizes supply sizes; element 0 is the size
    * previewed in edit mode and the fallback in getAdSize.
    */
   public AdSize[] adSizes;
   /**
    * Null until XML attributes or setAdUnitId supply it, or getAdUnitId caches it from the
    * manager; loadAd will not create a manager while it is null.
    */
   public String adUnitId;
   /**
    * Turns each AdRequestInfo into the argument of the manager's loadAd; the shorter constructors
    * pass AdRequestParcelFactory.INSTANCE.
    */
   public final AdRequestParcelFactory adSizeProvider;
   /**
    * Null until the first loadAd creates a manager or attachAdManager adopts one; every
    * remote-facing method checks it and does nothing when it is null.
    */
   @Nullable2
   public RemoteAdManager adManager;
   public AdListener adListener;
   @Nullable2
   public AdClickListener appEventListener;
   /**
    * Holds the VideoOptions given to setVideoOptions; loadAd wraps it in a VideoOptionsParcel for
    * a new manager.
    */
   public VideoOptions adMetadataListener;
   /**
    * Kept locally so it can be replayed onto a manager at creation, which lets callers set it
    * before or after loadAd.
    */
   public boolean manualImpressionsEnabled;
   /**
    * Lets destroy reach the remote destroy at most once, even when destroy is called from several
    * threads.
    */
   public final AtomicBoolean destroyed;
   @Nullable2
   public KeyValueConsumer adClickListener;
   @Nullable2
   public ResultCallback adInteractionListener;
   public final VideoController videoController;
   public final xt requestBuilder;
   /**
    * Created once in the constructor and installed on the manager that loadAd creates;
    * setAdListener changes its delegate instead of registering again.
    */
   @SdkVisibility
   public final DelegatingAdListener internalListener;
   /**
    * Compared with View.LAYOUT_DIRECTION_RTL to set the rtlLayout flag of every size parcel built
    * here.
    */
   public int layoutDirection;

   /**
    * The shorter constructors all chain to the full one with AdRequestParcelFactory.INSTANCE and
    * no manager; without an AttributeSet, sizes and ad unit ID stay null.
    */
   public AdViewContainer(ViewGroup container) {
      this(container, (AttributeSet)null, false, AdRequestParcelFactory.INSTANCE, (RemoteAdManager)null, 0);
   }

   public AdViewContainer(ViewGroup container, int layoutDirection) {
      this(container, (AttributeSet)null, false, AdRequestParcelFactory.INSTANCE, (RemoteAdManager)null, layoutDirection);
   }

   public AdViewContainer(ViewGroup container, AttributeSet attrs, boolean allowMultipleSizes) {
      this(container, attrs, allowMultipleSizes, AdRequestParcelFactory.INSTANCE, (RemoteAdManager)null, 0);
   }

   public AdViewContainer(ViewGroup container, AttributeSet attrs, boolean allowMultipleSizes, int layoutDirection) {
      this(container, attrs, allowMultipleSizes, AdRequestParcelFactory.INSTANCE, (RemoteAdManager)null, layoutDirection);
   }

   /**
    * All final fields are set before attrs are read, so the early return in the catch still leaves
    * a usable object, only with null sizes and ad unit ID.
    */
   @SdkVisibility
   public AdViewContainer(ViewGroup container, @Nullable2 AttributeSet attrs, boolean allowMultipleSizes, AdRequestParcelFactory adSizeProvider, @Nullable2 RemoteAdManager adManager, int layoutDirection) {
      this.requestBuilder = new xt();
      this.videoController = new VideoController();
      this.internalListener = new AdLoadListenerWrapper(this);
      this.container = container;
      this.adSizeProvider = adSizeProvider;
      this.adManager = adManager;
      this.destroyed = new AtomicBoolean(false);
      this.layoutDirection = layoutDirection;
      // Only XML inflation supplies attrs; they give the sizes, with allowMultipleSizes passed to
      // getAdSizes, and the ad unit ID.
      if (attrs != null) {
         Context context = container.getContext();

         try {
            AdViewAttributes attributes = new AdViewAttributes(context, attrs);
            this.adSizes = attributes.getAdSizes(allowMultipleSizes);
            this.adUnitId = attributes.getAdUnitId();
         } catch (IllegalArgumentException e) {
            AdClientRegistry.getViewUtil().OooOOOo(container, new AdSizeParcel(context, AdSize.BANNER), e.getMessage(), e.getMessage());
            return;
         }

         // In a layout editor a preview is drawn from the first parsed size, so this relies on
         // getAdSizes returning at least one element; an INVALID first size gives the invalid
         // parcel without the RTL flag.
         if (container.isInEditMode()) {
            b60 client = AdClientRegistry.getViewUtil();
            AdSize firstSize = this.adSizes[0];
            int type = this.layoutDirection;
            AdSizeParcel preview;
            if (firstSize.equals(AdSize.INVALID)) {
               preview = AdSizeParcel.invalid();
            } else {
               preview = new AdSizeParcel(context, firstSize);
               preview.rtlLayout = isRtlLayout(type);
            }
            client.OooOOo0(container, preview, "Ads by Google");
         }
      }

   }

   /**
    * Returns the invalid parcel as soon as any size is INVALID, otherwise one parcel over all
    * sizes with rtlLayout taken from layoutDirection. Example: {BANNER, INVALID} gives
    * AdSizeParcel.invalid(), while {BANNER} with RTL gives a BANNER parcel with rtlLayout true. An
    * empty array skips the loop and goes straight to the multi-size constructor.
    */
   public static AdSizeParcel buildAdSizeManager(Context context, AdSize[] adSizes, int layoutDirection) {
      AdSize[] sizes = adSizes;
      int count = adSizes.length;

      for(int index = 0; index < count; ++index) {
         AdSize size = sizes[index];
         if (size.equals(AdSize.INVALID)) {
            return AdSizeParcel.invalid();
         }
      }

      AdSizeParcel parcel = new AdSizeParcel(context, adSizes);
      parcel.rtlLayout = isRtlLayout(layoutDirection);
      return parcel;
   }

   /**
    * Reports false both when no manager exists yet and when the remote call fails.
    */
   public final boolean isLoading() {
      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            return manager.isLoading();
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

      return false;
   }

   /**
    * Prefers the manager's current size, rebuilt with AdSizes.create from its width, height and
    * format name. With no manager, a null answer or a failed call, it falls back to the first
    * configured size, or null when no sizes are set.
    */
   @Nullable2
   public final AdSize getAdSize() {
      try {
         RemoteAdManager features = this.adManager;
         if (features != null) {
            AdSizeParcel adSize2 = features.getAdSize();
            if (adSize2 != null) {
               return AdSizes.create(adSize2.width, adSize2.height, adSize2.formatName);
            }
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

      if (this.adSizes != null) {
         return this.adSizes[0];
      } else {
         return null;
      }
   }

   /**
    * With no manager or a failed call the source stays null and is still passed to
    * MediaContent.fromSource.
    */
   @Nullable2
   public final MediaContent getMediaContent() {
      MediaContentSource videoController = null;

      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            videoController = manager.getMediaContentSource();
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

      return MediaContent.fromSource(videoController);
   }

   /**
    * Asks the manager only while the local ID is null; once a non-null ID is cached here,
    * setAdUnitId throws.
    */
   public final String getAdUnitId() {
      if (this.adUnitId == null && this.adManager != null) {
         try {
            this.adUnitId = this.adManager.getAdUnitId();
         } catch (RemoteException e) {
            i60.OooO("#007 Could not call remote method.", e);
         }
      }

      return this.adUnitId;
   }

   /**
    * Returns null when no manager exists or the remote call fails.
    */
   @Nullable2
   public final RemoteVideoController getRemoteVideoController() {
      RemoteAdManager manager = this.adManager;
      if (manager != null) {
         try {
            return manager.getRemoteVideoController();
         } catch (RemoteException e) {
            i60.OooO("#007 Could not call remote method.", e);
         }
      }

      return null;
   }

   /**
    * Forwarded only when a manager exists, so before the first loadAd this does nothing; resume
    * behaves the same way.
    */
   public final void pause() {
      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.pause();
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   public final void resume() {
      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.resume();
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   /**
    * The first call, with no manager yet, builds one from the stored sizes and ad unit ID and
    * replays the stored settings; later calls go straight to loading. The IllegalStateException
    * below is not caught, because only RemoteException is handled.
    */
   public final void loadAd(AdRequestInfo request) {
      try {
         if (this.adManager == null) {
            if (this.adSizes == null || this.adUnitId == null) {
               throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
            }

            Context context = this.container.getContext();
            // Example: sizes {BANNER} with layoutDirection RTL give a banner parcel with rtlLayout
            // true; any INVALID entry gives the invalid parcel instead.
            AdSizeParcel adSizeManager = buildAdSizeManager(context, this.adSizes, this.layoutDirection);
            RemoteAdManager features;
            // The parcel's format name picks the loader: search_v2 goes to SearchAdManagerLoader,
            // anything else to BannerAdManagerLoader, which also receives requestBuilder.
            if ("search_v2".equals(adSizeManager.formatName)) {
               AdClientFactory provider = AdClientRegistry.getClientFactory();
               String adUnitId = this.adUnitId;
               SearchAdManagerLoader searchLoader = new SearchAdManagerLoader(provider, context, adSizeManager, adUnitId);
               features = (RemoteAdManager)searchLoader.create(context, false);
            } else {
               AdClientFactory provider = AdClientRegistry.getClientFactory();
               String adUnitId = this.adUnitId;
               xt builder = this.requestBuilder;
               BannerAdManagerLoader bannerLoader = new BannerAdManagerLoader(provider, context, adSizeManager, adUnitId, builder);
               features = (RemoteAdManager)bannerLoader.create(context, false);
            }

            this.adManager = features;
            // Settings made before the manager existed are replayed here: the internal listener
            // always, and the app event listener, click listener and video options only when they
            // were set.
            features.setAdListener(new AdListenerStub(this.internalListener));
            if (this.appEventListener != null) {
               this.adManager.setAppEventListener(new AdClickCallbackAdapter(this.appEventListener));
            }

            if (this.adClickListener != null) {
               this.adManager.setAdClickListener(new x9(this.adClickListener));
            }

            if (this.adMetadataListener != null) {
               this.adManager.setVideoOptions(new VideoOptionsParcel(this.adMetadataListener));
            }

            // Installed even when adInteractionListener is null, because it is always wrapped in a
            // ResultCallbackAdapter; the manual impressions flag is also always sent.
            this.adManager.setAdInteractionListener(new ResultCallbackAdapter(this.adInteractionListener));
            this.adManager.setManualImpressionsEnabled(this.manualImpressionsEnabled);
            RemoteAdManager remoteManager = this.adManager;
            if (remoteManager != null) {
               try {
                  // The manager's view is added only when it exposes a wrapper; when both feature
                  // checks pass, the add is posted instead of done inline.
                  IObjectWrapper wrappedView = remoteManager.getViewWrapper();
                  if (wrappedView != null) {
                     if ((Boolean)ti.OooO0o.OooO0o0()) {
                        sg con = bh.o0OOo0o;
                        if ((Boolean)AdComponentsHolder.getZgComponent().OooO0O0(con)) {
                           // Attach the ad view on the main thread
                           b60.OooO0O0.post(() -> {
                              this.container.addView((View)ObjectWrapper.unwrap(wrappedView));
                           });
                        } else {
                           this.container.addView((View)ObjectWrapper.unwrap(wrappedView));
                        }
                     } else {
                        this.container.addView((View)ObjectWrapper.unwrap(wrappedView));
                     }
                  }
               } catch (RemoteException e) {
                  i60.OooO("#007 Could not call remote method.", e);
               }
            }
         }

         // By this point the manager was either created above or supplied earlier through
         // attachAdManager.
         Objects.requireNonNull(this.adManager);
         // Every call converts the request with adSizeProvider and the container's Context,
         // whether or not the manager is new.
         this.adManager.loadAd(this.adSizeProvider.create(this.container.getContext(), request));
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   /**
    * getAndSet returns the old value, so only the first caller sees false and reaches the remote
    * destroy; the manager reference itself is kept.
    */
   public final void destroy() {
      if (!this.destroyed.getAndSet(true)) {
         try {
            RemoteAdManager manager = this.adManager;
            if (manager != null) {
               manager.destroy();
            }
         } catch (RemoteException e) {
            i60.OooO("#007 Could not call remote method.", e);
         }

      }
   }

   /**
    * Unlike setAdSizes, this replaces sizes at any time. It stores them even without a manager so
    * the next loadAd uses them, and it always requests a new layout.
    */
   public final void updateAdSizes(AdSize... adSizes) {
      this.adSizes = adSizes;

      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.setAdSize(buildAdSizeManager(this.container.getContext(), this.adSizes, this.layoutDirection));
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

      this.container.requestLayout();
   }

   /**
    * The listener is stored first so a later loadAd can replay it; null clears the listener on an
    * existing manager.
    */
   public final void setAppEventListener(@Nullable2 AdClickListener listener) {
      try {
         this.appEventListener = listener;
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.setAppEventListener(listener != null ? new AdClickCallbackAdapter(listener) : null);
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   public final void recordManualImpression() {
      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.recordManualImpression();
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   /**
    * No remote call is needed, because internalListener is already registered with the manager and
    * changing its delegate redirects later events.
    */
   public final void setAdListener(AdListener adListener) {
      this.adListener = adListener;
      this.internalListener.setDelegate(adListener);
   }

   /**
    * Allowed only while adSizes is null, so once XML attributes have supplied sizes this throws;
    * updateAdSizes has no such check.
    */
   public final void setAdSizes(AdSize... adSizes) {
      if (this.adSizes != null) {
         throw new IllegalStateException("The ad size can only be set once on AdView.");
      } else {
         this.updateAdSizes(adSizes);
      }
   }

   /**
    * Stored for replay at loadAd; null clears the click listener on an existing manager.
    */
   public final void setAdClickListener(@Nullable2 KeyValueConsumer listener) {
      try {
         this.adClickListener = listener;
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.setAdClickListener(listener != null ? new x9(listener) : null);
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   /**
    * Allowed only while adUnitId is null; a value from XML or one cached by getAdUnitId counts as
    * already set.
    */
   public final void setAdUnitId(String adUnitId) {
      if (this.adUnitId != null) {
         throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
      } else {
         this.adUnitId = adUnitId;
      }
   }

   /**
    * Stored for replay at loadAd and also pushed to an existing manager.
    */
   public final void setManualImpressionsEnabled(boolean isManualImpressionsEnabled) {
      this.manualImpressionsEnabled = isManualImpressionsEnabled;

      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.setManualImpressionsEnabled(isManualImpressionsEnabled);
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   // Takes over the manager only if its view is not attached to another parent
   public final boolean attachAdManager(RemoteAdManager manager) {
      // Returns false and changes nothing when the manager has no view wrapper or the call fails.
      IObjectWrapper wrappedView;
      try {
         wrappedView = manager.getViewWrapper();
         if (wrappedView == null) {
            return false;
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
         return false;
      }

      // A view that already has a parent is rejected. On success only the view and the reference
      // are taken: stored listeners and options are not sent to the adopted manager, and a later
      // loadAd skips creation and loads on it.
      if (((View)ObjectWrapper.unwrap(wrappedView)).getParent() != null) {
         return false;
      } else {
         this.container.addView((View)ObjectWrapper.unwrap(wrappedView));
         this.adManager = manager;
         return true;
      }
   }

   /**
    * Stored for replay at loadAd; null clears the video options on an existing manager.
    */
   public final void setVideoOptions(VideoOptions videoOptions) {
      this.adMetadataListener = videoOptions;

      try {
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.setVideoOptions(videoOptions == null ? null : new VideoOptionsParcel(videoOptions));
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   /**
    * Unlike the other listener setters, a null callback is still wrapped in a
    * ResultCallbackAdapter rather than sent as null.
    */
   public final void setAdInteractionListener(@Nullable2 ResultCallback callback) {
      try {
         this.adInteractionListener = callback;
         RemoteAdManager manager = this.adManager;
         if (manager != null) {
            manager.setAdInteractionListener(new ResultCallbackAdapter(callback));
         }
      } catch (RemoteException e) {
         i60.OooO("#007 Could not call remote method.", e);
      }

   }

   /**
    * Example: View.LAYOUT_DIRECTION_RTL (1) gives true; LTR or any other value gives false.
    */
   public static boolean isRtlLayout(int layoutDirection) {
      return layoutDirection == View.LAYOUT_DIRECTION_RTL;
   }

   public final AdListener getAdListener() {
      return this.adListener;
   }

   @Nullable2
   public final ResultCallback getAdInteractionListener() {
      return this.adInteractionListener;
   }

   public final AdSize[] getAdSizes() {
      return this.adSizes;
   }

   public final VideoOptions getVideoOptions() {
      return this.adMetadataListener;
   }

   /**
    * Static access to the same VideoController that getVideoController returns.
    */
   public static VideoController videoControllerOf(AdViewContainer adViewContainer) {
      return adViewContainer.videoController;
   }

   public final VideoController getVideoController() {
      return this.videoController;
   }

   @Nullable2
   public final KeyValueConsumer getAdClickListener() {
      return this.adClickListener;
   }
}

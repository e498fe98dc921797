/*
 * Loads the stored bitmap for the overlay's orientation, optionally blurs it with RenderScript,
 * and posts the resulting drawable through AdWebHelper.handler to OverlayBackgroundTask, which
 * makes it the activity's window background.
 */
package app.ads.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import app.ads2.InterstitialAdParameter;
import app.ads2.ServiceLocator;
import app.ads3.AdWebHelper;
import app.ads3.BackgroundTask;

public final class OverlayBlurTask extends BackgroundTask {

    public final OverlayActivityBase overlay;

    public OverlayBlurTask(OverlayActivityBase overlay, OverlayConstants blurSettings) {
        this.overlay = overlay;
    }

    @Override
    public final void doInBackground() {
        Bitmap bitmap = ServiceLocator.getAdDebugStore().getBitmap(overlay.info.o0o0O0OO.orientation);
        // With no stored bitmap the task ends without posting anything, so the window background
        // stays as it was.
        if (bitmap == null) return;
        BitmapDrawable drawable;

        ServiceLocator.getAdsUtil();
        Context context = this.overlay.activity;

        InterstitialAdParameter parameter = this.overlay.info.o0o0O0OO;
        boolean allowMute = parameter.allowMute;
        float aspectRatio = parameter.aspectRatio;
        // aspectRatio serves as the blur radius and must lie in (0, 25], the range
        // ScriptIntrinsicBlur accepts; with allowMute set, 10 blurs at radius 10, while 0 or 30
        // use the plain bitmap.
        if (allowMute && !(aspectRatio <= 0) && !(aspectRatio > 25)) {

            try {
                Bitmap baseModel = Bitmap.createScaledBitmap(
                        bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                Bitmap inputImage = Bitmap.createBitmap(baseModel);
                RenderScript context1 = RenderScript.create(context);
                ScriptIntrinsicBlur intrinsic1 = ScriptIntrinsicBlur.create(
                        context1, Element.U8_4(context1));

                Allocation tmpIn = Allocation.createFromBitmap(context1, baseModel);
                Allocation tmpOut = Allocation.createFromBitmap(context1, inputImage);
                intrinsic1.setRadius(aspectRatio);
                intrinsic1.setInput(tmpIn);
                intrinsic1.forEach(tmpOut);
                tmpOut.copyTo(inputImage);
                // The allocations, script and RenderScript context are destroyed once the result
                // is copied into inputImage, so none outlive the task.
                tmpIn.destroy();
                tmpOut.destroy();
                intrinsic1.destroy();
                context1.destroy();
                drawable = new BitmapDrawable(context.getResources(), inputImage);
            } catch (RuntimeException runtimeException) {
                // fall back to the unblurred bitmap
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } else {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        // post the background update through the shared handler
        AdWebHelper.handler.post(new OverlayBackgroundTask(this, drawable));
    }
}

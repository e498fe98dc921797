/*
 * Joins one success listener and one failure listener into a single object that can be passed
 * where both callbacks are expected, forwarding each event to the matching listener.
 */
package app.consent.internal;

import consent.FormLoadCallbacks;
import consent.FormLoadError;
import consent.LoadedForm;

public final class CompositeListener implements FormLoadCallbacks.SuccessListener, FormLoadCallbacks.FailureListener {
   public final FormLoadCallbacks.FailureListener secondListener;
   public final FormLoadCallbacks.SuccessListener firstListener;

   public /* constructor */ CompositeListener(final FormLoadCallbacks.SuccessListener firstListener, final FormLoadCallbacks.FailureListener secondListener, final FormModule module) {
      this.firstListener = firstListener;
      this.secondListener = secondListener;
   }

   @Override
   public final void onFormLoadFailed(final FormLoadError error) {
      // Failures reach only secondListener; if that listener is null this call throws
      // NullPointerException.
      this.secondListener.onFormLoadFailed(error);
   }

   @Override
   public final void onFormLoaded(final LoadedForm form) {
      this.firstListener.onFormLoaded(form);
   }
}

package app.consent.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * A Context wrapper around the application.
 *
 * <p>When starting activities or accessing system services, this class uses the activity if one
 * is set, and otherwise the application context.
 */
public final class ActivityContextWrapper extends ContextWrapper {
   /**
    * Null until setActivity is called; while set, this wrapper holds a reference to the activity.
    */
   public Activity activity;

   public /* constructor */ ActivityContextWrapper(final Application base) {
      super(base);
   }

   /**
    * Passing null returns system services and activity starts to the application context.
    */
   public final void setActivity(final Activity activity) {
      this.activity = activity;
   }

   @Override
   public final Object getSystemService(String name) {
      Object service;
      if (this.activity != null) {
         service = this.activity.getSystemService(name);
      } else {
         service = super.getSystemService(name);
      }

      return service;
   }

   @Override
   public final void startActivity(Intent intent) {
      if (this.activity != null) {
         this.activity.startActivity(intent);
      } else {
         // FLAG_ACTIVITY_NEW_TASK, required when starting from a non-activity context
         intent.setFlags(268435456);
         super.startActivity(intent);
      }
   }
}

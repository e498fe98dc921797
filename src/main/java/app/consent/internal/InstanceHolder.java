/*
 * Holds one ConsentSdkInstance created at class load; getInstance always returns that object.
 */
package app.consent.internal;

public final class InstanceHolder {
   public static final ConsentSdkInstance instance = new ConsentSdkInstance();

   public static ConsentSdkInstance getInstance() {
      return instance;
   }
}

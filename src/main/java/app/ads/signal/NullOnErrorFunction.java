/*
 * Turns a failure into a null result: the shared instance logs the exception with an empty
 * message, then returns null.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.ft2;
import com.google.android.gms.internal.ads.i60;

public final class NullOnErrorFunction implements ft2 {
  
  public static final NullOnErrorFunction INSTANCE 
      = new NullOnErrorFunction();
  
  @Override
  public final Object apply(Object unused) {
    // An input that is not an Exception throws ClassCastException here.
    Exception e = (Exception) unused;
    i60.OooO0o0("", e);
    return null;
  }
}

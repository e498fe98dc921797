/*
 * Chains parsing after a transformer step. Given a q00, it hands transformer.OooO0O0(response), a
 * SignalStreamParser bound to that same response and the stored executor to v03.OooOOO0, and
 * returns the resulting f13.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.c03;
import com.google.android.gms.internal.ads.f13;
import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.ti1;
import com.google.android.gms.internal.ads.v03;

import java.util.concurrent.Executor;

public final class SignalTransformer implements c03 {
  
  public final Executor executor;
  
  public final ti1 transformer;
  
  public SignalTransformer(Executor executor, ti1 transformer) {
    this.executor = executor;
    this.transformer = transformer;
  }
  
  @Override
  public final f13 OooO00o(Object beaconResponse) throws Exception {
    // The argument must be a q00; the same object feeds both the transformer and the parser's
    // bundle lookup.
    q00 response = (q00) beaconResponse;
    // The parser casts its input to InputStream, so the transformer's result must yield one.
    return v03.OooOOO0(transformer.OooO0O0(response),
        new SignalStreamParser(response), executor);
  }
}

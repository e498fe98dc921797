/*
 * Builds a new SignalTransformer on each call, pairing the executor read from the static field
 * w60.OooO00o with a ti1 produced by the transformer provider.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.g13;
import com.google.android.gms.internal.ads.lu3;
import com.google.android.gms.internal.ads.ti1;
import com.google.android.gms.internal.ads.tu3;
import com.google.android.gms.internal.ads.ui1;
import com.google.android.gms.internal.ads.w60;
import com.google.android.gms.internal.ads.zu3;

public final class SignalTransformerFactory implements lu3 {
  
  public final zu3 schedulerProvider;
  
  public final zu3 transformerProvider;
  
  public SignalTransformerFactory(zu3 schedulerProvider,
      zu3 transformerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.transformerProvider = transformerProvider;
  }
  
  @Override
  public final SignalTransformer OooO00o() {
    // This is the same static field SignalCollectorFactory reads, so both factories use whatever
    // executor it holds at call time.
    g13 scheduler = w60.OooO00o;
    tu3.OooO0O0(scheduler);
    // The transformer provider is cast to the concrete type ui1; any other zu3 implementation
    // throws ClassCastException here.
    ti1 transformer = ((ui1) transformerProvider).OooO00o();
    return new SignalTransformer(scheduler, transformer);
  }
}

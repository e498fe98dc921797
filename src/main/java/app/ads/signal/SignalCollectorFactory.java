/*
 * Assembles a SignalCollector on each call. It pulls signals, request, network, the scheduled
 * executor and both settings objects from their providers, and reads context and config through
 * provider-specific methods. It then adds a background executor taken from a static field and
 * passes everything, in order, to a new collector. Each value is cast to the type the constructor
 * expects, so a provider yielding anything else fails with ClassCastException.
 */
package app.ads.signal;

import android.content.Context;

import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.ce1;
import com.google.android.gms.internal.ads.dl2;
import com.google.android.gms.internal.ads.g13;
import com.google.android.gms.internal.ads.kd0;
import com.google.android.gms.internal.ads.lu3;
import com.google.android.gms.internal.ads.n60;
import com.google.android.gms.internal.ads.nf2;
import com.google.android.gms.internal.ads.qd0;
import com.google.android.gms.internal.ads.tu3;
import com.google.android.gms.internal.ads.w60;
import com.google.android.gms.internal.ads.zu3;

import java.util.concurrent.ScheduledExecutorService;

public final class SignalCollectorFactory implements lu3 {
  
  public final zu3 signalsProvider;
  
  public final zu3 contextProvider;
  
  public final zu3 requestProvider;
  
  public final zu3 networkProvider;
  
  public final zu3 unusedProvider;
  
  public final zu3 executorProvider;
  
  public final zu3 adSettingsProvider;
  
  public final zu3 signalSettingsProvider;
  
  public final zu3 configProvider;
  
  public SignalCollectorFactory(zu3 signalsProvider, zu3 contextProvider,
      zu3 requestProvider, zu3 networkProvider,
      zu3 unusedProvider, zu3 executorProvider,
      zu3 adSettingsProvider, zu3 signalSettingsProvider,
      zu3 configProvider) {
    this.signalsProvider = signalsProvider;
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
    this.networkProvider = networkProvider;
    this.unusedProvider = unusedProvider;
    this.executorProvider = executorProvider;
    this.adSettingsProvider = adSettingsProvider;
    this.signalSettingsProvider = signalSettingsProvider;
    this.configProvider = configProvider;
  }
  
  @Override
  public final Object OooO00o() {
    kd0 signals = (kd0) signalsProvider.OooO00o();
    // Unlike the other providers, the context and config providers are cast to the concrete types
    // qd0 and ce0 and read through OooO0O0, so any other zu3 implementation passed here throws
    // ClassCastException.
    Context context = ((qd0) contextProvider).OooO0O0();
    a6 request = (a6) requestProvider.OooO00o();
    nf2 network = (nf2) networkProvider.OooO00o();
    // The background executor does not come from a provider: it is read from the static field
    // w60.OooO00o at call time, the same field SignalTransformerFactory uses.
    g13 backgroundExecutor = w60.OooO00o;
    tu3.OooO0O0(backgroundExecutor);
    // The executor provider's output is cast, so it must yield a ScheduledExecutorService.
    ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) executorProvider.OooO00o();
    ce1 adSettings = (ce1) adSettingsProvider.OooO00o();
    dl2 signalSettings = (dl2) signalSettingsProvider.OooO00o();
    n60 config = ((ce0) configProvider).OooO0O0();
    return new SignalCollector(signals, context, request, network, backgroundExecutor, scheduledExecutor,
        adSettings, signalSettings, config);
  }
}

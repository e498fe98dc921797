/*
 * Chained setters for signals and a request, then build, which yields a SignalSource.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.ur0;

public interface SignalBuilder {
    public SignalSource build();

    public SignalBuilder withSignals(ur0 signals);

    public SignalBuilder withRequest(SignalRequest request);
}

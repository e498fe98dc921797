/*
 * Forwards timing callbacks to a TimingReporter's reporter and turns the start timestamp j, in
 * epoch milliseconds, into elapsed time. For example, a j taken 1000 ms ago reports 1000.
 */
package app.ads2;

import com.google.android.gms.internal.ads.no2;

public final class TimingListener implements no2 {
    public final TimingReporter owner;

    public TimingListener(final TimingReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void OooO00o(int i, long j, final String s) {
        TimingReporter.getReporter(owner).reportWithMessage(i, System.currentTimeMillis() - j, s);
    }

    @Override
    public final void OooO0O0(int i, long j) {
        TimingReporter.getReporter(owner).reportDuration(i, System.currentTimeMillis() - j);
    }
}

/*
 * Forwards every argument of a completed request unchanged to the owner's onConfigFetched, keeping
 * no state of its own.
 */
package app.measurement.internal;

import java.util.Map;

public final class ResponseDelegate implements UploadCallback {
    public final UploadController owner;

    public ResponseDelegate(UploadController owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(String str, int i, Throwable th, byte[] bArr, Map map) {
        this.owner.onConfigFetched(str, i, th, bArr, map);
    }
}

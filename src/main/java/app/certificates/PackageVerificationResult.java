/*
 * Immutable outcome of checking one package, built by createSuccess or failure. Callers either
 * test isSuccess or call throwIfFailed to turn a failure into a SecurityException.
 */
package app.certificates;

import nullness.NonNull;

import javax.annotation.Nullable;

import checks.CheckedResult;

@CheckedResult
public class PackageVerificationResult {

    public final String packageName;

    public final boolean success;

    @Nullable
    public final String reason;

    @Nullable
    public final Throwable cause;

    
    public final boolean isSuccess() {
        return this.success;
    }

    
    @NonNull
    public static PackageVerificationResult failure(
        @NonNull String pkg, @NonNull String message, @Nullable Throwable fault
    ) {
        return new PackageVerificationResult(pkg, 1, false, message, fault);
    }

    public PackageVerificationResult(
        String packageName, int cert, boolean success,
        @Nullable String reason, @Nullable Throwable fault
    ) {
        this.packageName = packageName;
        this.success = success;
        this.reason = reason;
        this.cause = fault;
    }

    @NonNull
    public static PackageVerificationResult createSuccess(@NonNull String packageName, int certificate) {
        return new PackageVerificationResult(packageName, certificate, true, null, null);
    }

    public final void throwIfFailed() {
        // A successful result returns without effect. A failure throws with the reason prefixed:
        // the reason "bad signature" gives "PackageVerificationRslt: bad signature", and a null
        // reason prints as "null".
        if (!this.success) {
            String saved = "PackageVerificationRslt: " + this.reason;
            // The stored cause, when present, is attached so its stack trace survives.
            if (this.cause != null) {
                throw new SecurityException(saved, this.cause);
            } else {
                throw new SecurityException(saved);
            }
        }
    }
}

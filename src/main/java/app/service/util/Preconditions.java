/*
 * Static guard helpers that check arguments, state, nullness, non-zero numbers, non-empty strings
 * and the calling thread. Where useful they return the checked value, so a check can sit inside an
 * assignment. A failed argument check throws IllegalArgumentException, a failed state or thread
 * check throws IllegalStateException, and a null reference throws NullPointerException. The
 * variants differ only in the message: none, a fixed text, String.valueOf of an object, or
 * String.format, which runs only when the check fails.
 */
package app.service.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Objects;

import annotation.PublicApi;

import compat.ThreadUtils;

import text.MessageJoiner;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

@PublicApi
public final class Preconditions {
    @EnsuresNonNull({"#1"})
    @Annotations.NonNull
    @PublicApi
    public static String checkNotEmpty(@Annotations.Nullable String str, @Annotations.NonNull Object obj) {
        // TextUtils.isEmpty treats both null and "" as empty. A string of spaces such as " "
        // passes.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        // The message object is turned into text with String.valueOf, so a null message shows as
        // "null".
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    @PublicApi
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    @PublicApi
    public static void checkArgumentWithMessage(boolean expression, @Annotations.NonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    @PublicApi
    public static void checkArgumentFormatted(boolean z, @Annotations.NonNull String str, @Annotations.NonNull Object... objArr) {
        if (!z) {
            // The message is formatted only on failure. A pattern that does not match its
            // arguments throws a formatting exception instead.
            throw new IllegalArgumentException(String.format(str, objArr));
        }
    }

    @PublicApi
    public static void checkHandlerThread(@Annotations.NonNull Handler handler) {
        // myLooper is null on a thread without a looper. A handler's looper is never null, so such
        // a caller always fails this check.
        Looper myLooper = Looper.myLooper();
        if (myLooper != handler.getLooper()) {
            // The message names the handler's thread and the caller's thread, or "null current
            // looper" when the caller has no looper.
            throw new IllegalStateException(MessageJoiner.join("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", myLooper != null ? myLooper.getThread().getName() : "null current looper", "."));
        }
    }

    @PublicApi
    public static void checkMainThread() {
        checkMainThreadWithMessage("Must be called on the main application thread");
    }

    @PublicApi
    public static void checkHandlerThreadWithMessage(@Annotations.NonNull Handler handler, @Annotations.NonNull String errorMessage) {
        // Loopers are compared by identity, the same as in checkHandlerThread, but the message is
        // supplied by the caller.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    @PublicApi
    public static void checkMainThreadWithMessage(@Annotations.NonNull String errorMessage) {
        if (!ThreadUtils.isMainThread()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * The constructor is public but throws AssertionError, so any attempt to create an instance
     * fails at runtime.
     */
    public Preconditions() {
        throw new AssertionError("Uninstantiable");
    }

    @EnsuresNonNull({"#1"})
    @Annotations.NonNull
    @PublicApi
    public static String checkNotEmptyString(@Annotations.Nullable String string) {
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }

    @PublicApi
    public static void checkNotMainThread() {
        checkNotMainThreadWithMessage("Must not be called on the main application thread");
    }

    @PublicApi
    public static void checkNotMainThreadWithMessage(@Annotations.NonNull String errorMessage) {
        if (ThreadUtils.isMainThread()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    @EnsuresNonNull({"#1"})
    @Annotations.NonNull
    @PublicApi
    public static <T> T checkNotNull(@Annotations.Nullable T reference) {
        // Objects.requireNonNull throws NullPointerException with the message "null reference".
        return Objects.requireNonNull(reference, "null reference");
    }

    @PublicApi
    public static int checkNonZero(int i) {
        // Only exactly 0 fails. For example, -5 comes back unchanged.
        if (i != 0) {
            return i;
        }
        throw new IllegalArgumentException("Given Integer is zero");
    }

    @EnsuresNonNull({"#1"})
    @Annotations.NonNull
    @PublicApi
    public static <T> T checkNotNullWithMessage(@Annotations.NonNull T reference, @Annotations.NonNull Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    @PublicApi
    public static int checkNonZeroWithMessage(int i, @Annotations.NonNull Object obj) {
        if (i != 0) {
            return i;
        }
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    @PublicApi
    public static long checkNonZeroLong(long j) {
        // Same rule as checkNonZero, for long values: 0L throws, and every other value is
        // returned.
        if (j != 0) {
            return j;
        }
        throw new IllegalArgumentException("Given Long is zero");
    }

    @PublicApi
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    @PublicApi
    public static long checkNonZeroLongWithMessage(long j, @Annotations.NonNull Object obj) {
        if (j != 0) {
            return j;
        }
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    @PublicApi
    public static void checkStateWithMessage(boolean expression, @Annotations.NonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    @PublicApi
    public static void checkStateFormatted(boolean z, @Annotations.NonNull String str, @Annotations.NonNull Object... objArr) {
        if (!z) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }

    /** The one-argument form of checkNotEmpty: as checkNotEmptyString. */
    public static String checkNotEmpty(@Annotations.Nullable String str) {
        return checkNotEmptyString(str);
    }
}

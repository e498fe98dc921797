/*
 * Logger bound to one tag of at most 23 characters and an optional message prefix. Each level
 * method asks Log.isLoggable using the stored tag, but writes the line under the tag passed to
 * that call. The prefix is added through prefixMessage or formatMessage. Formatting only happens
 * after the level check passes, so a disabled level costs no String.format work.
 */
package app.service.util;

import android.util.Log;

import annotation.PublicApi;

import format.FormatMethod;
import format.FormatString;

@PublicApi
public final class TagLogger {
    public final String tag;
    /**
     * Null when no prefix is given, or when the prefix is empty. This lets prefixMessage and
     * formatMessage skip the concatenation.
     */
    @Annotations.Nullable
    public final String messagePrefix;

    @PublicApi
    public TagLogger(@Annotations.NonNull String tag) {
        // Passes a null prefix; the tag still goes through the null and length checks.
        this(tag, null);
    }

    @PublicApi
    public void info(@Annotations.NonNull String tag, @Annotations.NonNull String message, @Annotations.NonNull Throwable throwable) {
        // The level numbers are the android.util.Log constants: 2 VERBOSE, 3 DEBUG, 4 INFO, 5
        // WARN, 6 ERROR, 7 ASSERT.
        if (this.isLoggable(4)) {
            Log.i(tag, this.prefixMessage(message), throwable);
        }

    }

    @PublicApi
    public boolean isLoggable(int level) {
        // The check always uses the tag given to the constructor, not the tag argument of the
        // logging method.
        return Log.isLoggable(this.tag, level);
    }

    @PublicApi
    public void debug(@Annotations.NonNull String tag, @Annotations.NonNull String message) {
        if (this.isLoggable(3)) {
            Log.d(tag, this.prefixMessage(message));
        }

    }

    @PublicApi
    public void debugWithThrowable(@Annotations.NonNull String tag, @Annotations.NonNull String message, @Annotations.NonNull Throwable throwable) {
        if (this.isLoggable(3)) {
            Log.d(tag, this.prefixMessage(message), throwable);
        }

    }

    @PublicApi
    public void error(@Annotations.NonNull String tag, @Annotations.NonNull String message, @Annotations.NonNull Throwable throwable) {
        if (this.isLoggable(6)) {
            Log.e(tag, this.prefixMessage(message), throwable);
        }

    }

    @PublicApi
    public void errorMessage(@Annotations.NonNull String tag, @Annotations.NonNull String message) {
        if (this.isLoggable(6)) {
            Log.e(tag, this.prefixMessage(message));
        }

    }

    @PublicApi
    @FormatMethod
    public void errorFormatted(@Annotations.NonNull String tag, @Annotations.NonNull @FormatString String format, @Annotations.NonNull Object... args) {
        if (this.isLoggable(6)) {
            // formatMessage runs only inside the level check, so the arguments are never formatted
            // when ERROR is off.
            Log.e(tag, this.formatMessage(format, args));
        }

    }

    @PublicApi
    public void infoMessage(@Annotations.NonNull String tag, @Annotations.NonNull String message) {
        if (this.isLoggable(4)) {
            Log.i(tag, this.prefixMessage(message));
        }

    }

    @PublicApi
    public boolean isEnabled() {
        return false;
    }

    @PublicApi
    public void verbose(@Annotations.NonNull String tag, @Annotations.NonNull String message) {
        if (this.isLoggable(2)) {
            Log.v(tag, this.prefixMessage(message));
        }

    }

    @PublicApi
    public void warn(@Annotations.NonNull String tag, @Annotations.NonNull String message) {
        if (this.isLoggable(5)) {
            Log.w(tag, this.prefixMessage(message));
        }

    }

    @PublicApi
    public void verboseWithThrowable(@Annotations.NonNull String tag, @Annotations.NonNull String message, @Annotations.NonNull Throwable throwable) {
        if (this.isLoggable(2)) {
            Log.v(tag, this.prefixMessage(message), throwable);
        }

    }

    @PublicApi
    public void warnWithThrowable(@Annotations.NonNull String tag, @Annotations.NonNull String message, @Annotations.NonNull Throwable throwable) {
        if (this.isLoggable(5)) {
            Log.w(tag, this.prefixMessage(message), throwable);
        }

    }

    @PublicApi
    @FormatMethod
    public void warnFormatted(@Annotations.NonNull String tag, @Annotations.NonNull @FormatString String format, @Annotations.NonNull Object... args) {
        if (this.isLoggable(5)) {
            Log.w(tag, this.formatMessage(format, args));
        }

    }

    public final String prefixMessage(String message) {
        String prefix = this.messagePrefix;
        // Example: prefix "[Sync] " and message "done" give "[Sync] done". With no prefix, the
        // message comes back as it is.
        return prefix == null ? message : prefix.concat(message);
    }

    @PublicApi
    public void noOpLog(@Annotations.NonNull String tag, @Annotations.NonNull String message) {
    }

    @PublicApi
    public void noOpLogWithThrowable(@Annotations.NonNull String tag, @Annotations.NonNull String message, @Annotations.NonNull Throwable throwable) {
    }

    @PublicApi
    public void wtf(@Annotations.NonNull String tag, @Annotations.NonNull String message, @Annotations.NonNull Throwable throwable) {
        // Gated on ASSERT (7). The same prefixed text is sent to Log.e and then to Log.wtf.
        if (this.isLoggable(7)) {
            Log.e(tag, this.prefixMessage(message), throwable);
            Log.wtf(tag, this.prefixMessage(message), throwable);
        }

    }

    @FormatMethod
    public final String formatMessage(String format, Object... args) {
        // The pattern is formatted before the prefix is added, so a "%" inside the prefix is never
        // read as a format specifier.
        String formatted = String.format(format, args);
        String prefix = this.messagePrefix;
        return prefix == null ? formatted : prefix.concat(formatted);
    }

    @PublicApi
    public TagLogger(@Annotations.NonNull String tag, @Annotations.Nullable String prefix) {
        // The null check comes first, so tag.length() below cannot throw NullPointerException.
        Preconditions.checkNotNullWithMessage(tag, "log tag cannot be null");
        // Example: a 24-character tag fails with "tag "…" is longer than the 23 character
        // maximum".
        Preconditions.checkArgumentFormatted(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", new Object[]{tag, 23});
        this.tag = tag;
        // An empty prefix is stored as null, just like a missing one.
        if (prefix != null && prefix.length() > 0) {
            this.messagePrefix = prefix;
        } else {
            this.messagePrefix = null;
        }

    }
}

// Stand-in for the SDK's androidx.annotation.RecentlyNonNull (shipped in the platform's android.jar, not in the
// androidx annotation artifact): marks a value that is never null.
package androidx.annotation;

public @interface RecentlyNonNull {
}

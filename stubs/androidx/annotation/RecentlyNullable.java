// Stand-in for the SDK's androidx.annotation.RecentlyNullable (shipped in the platform's android.jar, not in the
// androidx annotation artifact): marks a value that is may be null.
package androidx.annotation;

public @interface RecentlyNullable {
}

/*
 * Orders Scope objects by their scope URI strings in natural, case-sensitive order, with no shared
 * instance.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Scope) obj).getScopeUri().compareTo(((Scope) obj2).getScopeUri());
    }
}

/*
 * Orders Scope objects by the natural string order of their scope URIs, through a shared INSTANCE.
 */
package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator
{
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // The casts throw ClassCastException if either element is not a Scope.
        Scope ScopeL = (Scope) obj;
        Scope ScopeL2 = (Scope) obj2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return ScopeL.getScopeUri().compareTo(ScopeL2.getScopeUri());
    }
}

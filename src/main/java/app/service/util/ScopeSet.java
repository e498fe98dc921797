/*
 * Wraps a non-null set of Scopes in a read-only view, and that view still reflects later changes
 * to the set that was passed in.
 */
package app.service.util;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class ScopeSet {
	public final Set<Scope> scopes;

	public ScopeSet(Set<Scope> scopes) {
		Preconditions.checkNotNull(scopes);
		this.scopes = Collections.unmodifiableSet(scopes);
	}

}

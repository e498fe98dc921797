/*
 * Exposes a shared static array holding the two scope constants, in that order.
 */
package app.certificates;

import app.compat.SdkVisibility;

@SdkVisibility
public final class ScopeArrayHolder {
    public static final BytesBase[] scopes = {ScopeConstants.SCOPE_ONE, ScopeConstants.SCOPE_TWO};
}

/*
 * Public abstract EmptyViewBinding stub with only a public no-argument constructor.
 */
package app.service.util;

import annotation.PublicApi;

@PublicApi
public abstract class ClientStubBase extends EmptyViewBinding.Stub{
    @PublicApi
    public ClientStubBase() {
    }
}

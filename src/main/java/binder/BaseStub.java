package binder;

import com.google.android.gms.internal.common.OooOo00_2;

/**
 * Base of the binder stubs, under the names the sign-in copies use (see OooOo00_2): each call goes to
 * dispatchTransaction (RemoteStub's), false when the code is not known.
 */
public class BaseStub extends OooOo00_2 {

    protected BaseStub(String descriptor) {
        super(descriptor);
    }
}

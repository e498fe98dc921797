/*
 * Service-side base for the referrer interface, whose asInterface turns an IBinder into a client
 * object.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends RemoteStub implements InstallReferrerService
{
    public static InstallReferrerService asInterface(IBinder iBinder)
    {
        // A binder in the same process yields its local object directly. Any other binder is
        // wrapped in a ReferrerServiceProxy, which marshals calls across processes.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        return iInterface instanceof InstallReferrerService ? (InstallReferrerService)iInterface : new ReferrerServiceProxy(iBinder);
    }

    protected InstallReferrerStub()
    {
        super(null);
    }
}

/*
 * Binder interface with one call that sends a Bundle and returns a Bundle reply.
 */
package app.flags;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface
{
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}

/*
 * Binder interface for a measurement event handler: it receives events with a type, class name,
 * bundle and millisecond time, and reports an id.
 */
package app.flags;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventHandler extends IInterface {
	void onEvent(String type, String className, Bundle b, long timeMs) throws RemoteException;

	int getHandlerId() throws RemoteException;
}

/*
 * Binder interface type that extends IInterface and declares no methods.
 */
package app.flags;

import android.os.IInterface;

public interface IStringProvider extends IInterface {
}

/*
 * A property object named silent whose call ignores its scope and arguments and returns itself.
 */
package app.flags;

import java.util.List;

public final class SilentFunction extends PropertyObject {
    public SilentFunction(AppInstanceFunction appInstanceFunction, String str) {
        super("silent");
    }

    @Override
    public final Value call(Scope2 scope2, List list) {
        return this;
    }
}

/*
 * Passes name and flag to the owner's OooO0OO, then returns the result of source's OooO0O0.
 */
package app.compose;

import androidx.compose.ui.platform.oo0o0O0_2;

import androidx.compose.ui.platform.o000Oo0_2;

public final class NodeUpdater {
    public static oo0o0O0_2 updateNode(boolean flag, oo0o0O0_2 owner, String name, o000Oo0_2 source) {
        owner.OooO0OO(name, flag);
        return source.OooO0O0();
    }
}

/*
 * Boxes the float with FloatUnit.box, passes it with the name to the owner's OooO0OO, then returns
 * the result of source's OooO0O0.
 */
package app.insets;

import androidx.compose.ui.platform.o000Oo0_2;
import androidx.compose.ui.platform.oo0o0O0_2;

import util.marker.FloatUnit;

public final class FloatNodeUpdater {
    public static oo0o0O0_2 updateNodeFloat(float value, oo0o0O0_2 owner, String name, o000Oo0_2 source) {
        owner.OooO0OO(name, FloatUnit.box(value));
        return source.OooO0O0();
    }
}

// Stand-in for an obfuscated Compose UI (androidx.compose.ui.platform) class that the tree's R8
// helpers call under this name: the named properties an inspector reads from a modifier.
package androidx.compose.ui.platform;

import java.util.LinkedHashMap;
import java.util.Map;

public class oo0o0O0_2 {

    public final Map<String, Object> properties = new LinkedHashMap<>();

    public void OooO0OO(String name, Object value) {
        properties.put(name, value);
    }
}

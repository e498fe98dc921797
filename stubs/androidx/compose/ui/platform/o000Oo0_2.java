// Stand-in for an obfuscated Compose UI (androidx.compose.ui.platform) class that the tree's R8
// helpers call under this name: hands out the inspector properties it holds.
package androidx.compose.ui.platform;

public class o000Oo0_2 {

    public final oo0o0O0_2 info = new oo0o0O0_2();

    public oo0o0O0_2 OooO0O0() {
        return info;
    }
}

// Stand-in for an obfuscated Compose UI (androidx.compose.ui.platform) type that the tree's R8
// helpers name under this name: a view configuration; nothing calls its members.
package androidx.compose.ui.platform;

public class o00O_2 {
}

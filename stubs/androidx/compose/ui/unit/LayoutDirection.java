// Stand-in for Compose UI's LayoutDirection (Compose is not on the class path here).
package androidx.compose.ui.unit;

public enum LayoutDirection {
    Ltr,
    Rtl
}

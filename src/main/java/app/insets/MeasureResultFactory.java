/*
 * Writes four values into four composer scopes, each through the matching setter taken from
 * intrinsics: policy, scale, layout direction and configuration, in that order. It then enables
 * reusing on scope5 and returns scope6 wrapped and boxed as a SkippingUpdater.
 */
package app.insets;

import app.strings.UiComposer;
import app.strings.SkippingUpdater;
import app.strings.NodeValueSetter;

import androidx.compose.ui.platform.o00O_2;
import androidx.compose.ui.unit.LayoutDirection;

import layout.LayoutPolicy;

import node.UiNode;

import util.marker.ScreenScale;

public final class MeasureResultFactory {
    public static SkippingUpdater measure(UiNode.Setters intrinsics, UiComposer scope, LayoutPolicy startMeasurable, UiComposer scope2, ScreenScale topMeasurable, UiComposer scope3, LayoutDirection direction, UiComposer scope4, o00O_2 configuration, UiComposer scope5, UiComposer scope6) {
        NodeValueSetter.set(scope, startMeasurable, intrinsics.policySetter());
        NodeValueSetter.set(scope2, topMeasurable, intrinsics.scaleSetter());
        NodeValueSetter.set(scope3, direction, intrinsics.directionSetter());
        NodeValueSetter.set(scope4, configuration, intrinsics.configurationSetter());
        // Reusing is switched on only after all four values have been set.
        scope5.enableReusing();
        return SkippingUpdater.box(SkippingUpdater.wrap(scope6));
    }
}

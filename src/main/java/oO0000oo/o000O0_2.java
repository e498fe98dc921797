package oO0000oo;

import app.strings.UiComposer;

/** A piece of composable content: called with the composer and its change flags. */
public interface o000O0_2 {

    void invoke(UiComposer composer, int changed);
}

package colorpicker

import o0oooOo.oo0ooO_2

/**
 * Marker has no members; it only tags colorPickerDialog.
 */
@oo0ooO_2
annotation class Marker

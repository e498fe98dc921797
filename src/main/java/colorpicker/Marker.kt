/*
 * Declares Marker as a Kotlin DSL marker annotation, imported under an alias.
 */
package colorpicker

import kotlin.DslMarker as oo0ooO_2

@oo0ooO_2
annotation class Marker

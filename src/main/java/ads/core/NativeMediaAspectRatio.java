/*
 * Annotation type holding int codes 0 to 4 for native media aspect-ratio choices.
 */
package ads.core;

public @interface NativeMediaAspectRatio {

    int ANY = 0;

    int LANDSCAPE = 1;

    int PORTRAIT = 2;

    int SQUARE = 3;

    int UNKNOWN = 4;
}

/*
 * Empty final class with no members, taken as NativeAdOptions' second constructor parameter.
 */
package app.ads.codes;

public final class EmptyPlaceholder {
}

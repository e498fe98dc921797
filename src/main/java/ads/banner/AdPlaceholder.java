/*
 * Empty final class; AdListenerBridge has a constructor that takes it and ignores it.
 */
package ads.banner;

public final class AdPlaceholder {}

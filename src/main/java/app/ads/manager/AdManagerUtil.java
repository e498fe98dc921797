/*
 * Empty final class; AdManagerRequest's constructor takes one as an argument.
 */
package app.ads.manager;

public final class AdManagerUtil {
}

/*
 * Empty type accepted by SearchAdRequest's constructor; build passes null for it.
 */
package app.ads.search;

public final class SearchAdNoOpExtras {
}

/*
 * Empty type accepted by SearchAdRequestImpl's constructor; SearchAdRequest passes null for it.
 */
package app.ads.search;

public final class SearchAdNoOpOptions {
}

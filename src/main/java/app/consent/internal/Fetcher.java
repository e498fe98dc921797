/*
 * Single-method interface whose implementations supply a FormController through fetch().
 */
package app.consent.internal;

public interface Fetcher {
   FormController fetch();
}

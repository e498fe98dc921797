/*
 * Maps a string key to a string; RemoteConfigGetter treats a null result as absent.
 */
package app.flags;

public interface ConfigLookup {
    String lookup(String str);
}

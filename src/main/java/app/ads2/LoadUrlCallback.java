package app.ads2;

/** Passed to a url load task. */
public class LoadUrlCallback {
}

package app.ads3;

/** Passed to a screen-state receiver. */
public class OwnerToken {
}

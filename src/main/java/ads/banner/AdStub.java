/*
 * Empty final class that declares no members.
 */
package ads.banner;

public final class AdStub {}

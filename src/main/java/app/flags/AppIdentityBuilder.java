/*
 * Builder for AppIdentity in which both constructors start from the shared default instance, and
 * the map argument is never read.
 */
package app.flags;

public final class AppIdentityBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public AppIdentityBuilder() {
        super(AppIdentity.getDefaultInstance());
    }

    public AppIdentityBuilder(EnumSwitchMap map) {
        super(AppIdentity.getDefaultInstance());
    }
}

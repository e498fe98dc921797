/*
 * Builds an AppInfo starting from AppInfo.getInstance(); putString runs copyOnWrite, then
 * AppInfo.setLabel on instance, returning this for chaining, and the token constructor ignores its
 * argument.
 */
package app.flags;

public final class FlagsBuilder extends AbstractBuilder implements MessageLiteOrBuilder
{
    public FlagsBuilder()
    {
        super(AppInfo.getInstance());
    }

    public final FlagsBuilder putString(String value)
    {
        copyOnWrite();
        AppInfo.setLabel((AppInfo) instance, value);
        return this;
    }

    public FlagsBuilder(BuilderToken token)
    {
        super(AppInfo.getInstance());
    }
}

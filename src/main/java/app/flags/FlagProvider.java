package app.flags;

/** The instance-id flag's answers. */
public interface FlagProvider {
    boolean isEnabled();

    boolean isInstanceIdDisabled();
}

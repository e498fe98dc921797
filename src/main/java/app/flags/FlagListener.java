package app.flags;

/** Told when a flag's configuration changes (FlagConfig keeps none). */
public interface FlagListener {
}

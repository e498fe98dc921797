package app.measurement.internal;

/** The log settings handed to a LogFilter; LogEnabledChecker takes one and reads its holder instead. */
public final class LogConfig {
}

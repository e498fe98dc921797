/*
 * Implements SignalsProvider without declaring or overriding any member.
 */
package app.ads3;

public final class NoOpSignalsProvider implements SignalsProvider {}

/*
 * An empty final class; FeatureKey's constructor accepts one and ignores it.
 */
package api.client;

public final class NoOpHolder {}

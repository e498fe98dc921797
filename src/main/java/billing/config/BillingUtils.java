/*
 * Declares an empty final class with no members in the billing configuration package.
 */
package billing.config;

public final class BillingUtils {
}

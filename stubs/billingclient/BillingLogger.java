// Stand-in for Play Billing's logger interface, implemented by the project's event logger.
package billingclient;

public interface BillingLogger {
}

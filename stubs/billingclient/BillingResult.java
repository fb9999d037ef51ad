// Stand-in for Play Billing's BillingResult: a response code and debug message.
package billingclient;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;
}

// Stand-in for the library's result handler that a kind 13 BillingEventLogger keeps; nothing is called on it.
package handlers;

public interface ResultHandler {
}

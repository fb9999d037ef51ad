// Stand-in for the library's callback target that a kind 9 BillingEventLogger keeps; nothing is called on it.
package callbacks;

public interface CallbackTarget {
}

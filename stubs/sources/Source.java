// Stand-in for the library's data source that a kind 13 BillingEventLogger keeps; nothing is called on it.
package sources;

public interface Source {
}

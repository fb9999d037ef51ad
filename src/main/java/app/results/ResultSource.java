package app.results;

/**
 * A source of results that a kind 1 BillingEventLogger is built on; nothing is read from it yet.
 */
public interface ResultSource {
}

/*
 * A source of results that a kind 1 BillingEventLogger is built on; nothing is read from it yet.
 */
package app.results;

public interface ResultSource {
}

/*
 * A product details answer, replied as it is.
 */
package app.api;

public final class ProductDetailsResponse {
}

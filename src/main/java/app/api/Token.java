/*
 * A billing token answer, replied as it is.
 */
package app.api;

public final class Token {
}

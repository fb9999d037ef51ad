/*
 * A billing resource answer, replied as it is.
 */
package app.api;

public final class Resource {
}

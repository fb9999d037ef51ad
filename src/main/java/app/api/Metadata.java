/*
 * A billing metadata answer, replied as it is.
 */
package app.api;

public final class Metadata {
}

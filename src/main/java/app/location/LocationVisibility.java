/*
 * A location visibility answer, replied as it is.
 */
package app.location;

public final class LocationVisibility {
}

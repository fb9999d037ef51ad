/*
 * A billing settings answer, replied as it is.
 */
package app.api;

public final class Settings2 {
}

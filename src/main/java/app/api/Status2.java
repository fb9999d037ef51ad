/*
 * A billing status answer, replied as it is.
 */
package app.api;

public final class Status2 {
}

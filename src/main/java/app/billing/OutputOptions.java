/*
 * Where and how a recording is written. Nothing reads an option yet, so it names the output only
 * by identity.
 */
package app.billing;

public final class OutputOptions {
}

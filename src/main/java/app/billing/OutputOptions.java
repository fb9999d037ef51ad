package app.billing;

/**
 * Where and how a recording is written. Nothing reads an option yet, so it names the output only
 * by identity.
 */
public final class OutputOptions {
}

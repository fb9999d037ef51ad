/*
 * A billing platform error that carries its own code, message and details for a reply.
 */
package app.api;

public class PlatformBillingException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public PlatformBillingException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}

/*
 * An error that carries its own code, message and details for a reply.
 */
package app.results;

public class DetailedException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public DetailedException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}

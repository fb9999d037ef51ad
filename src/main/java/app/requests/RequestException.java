/*
 * A request error that carries its own code and message for a reply.
 */
package app.requests;

public class RequestException extends RuntimeException {
    public final String code;
    public final String message;

    public RequestException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}

/*
 * The reply channel a caller hands in: receives the answer to one call.
 */
package app.channel;

public interface MethodCall {
    void reply(Object reply);
}

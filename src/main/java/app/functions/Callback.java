/*
 * A function of one argument, called through invoke.
 */
package app.functions;

public interface Callback {
    Object invoke(Object obj);
}

/*
 * Joins message parts into one string.
 */
package app.text;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The four parts as text, in order; a null part reads "null". */
    public static String concat(Object a, Object b, Object c, Object d) {
        return new StringBuilder().append(a).append(b).append(c).append(d).toString();
    }
}

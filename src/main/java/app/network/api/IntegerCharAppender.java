/*
 * Appends an Integer (null gives "null") and a char, returning all builder text.
 */
package app.network.api;

public final class IntegerCharAppender {

    static public String appendInteger(StringBuilder builder, Integer x, char c) {
        builder.append(x);
        builder.append(c);
        return builder.toString();
    }
}

/*
 * Appends an int and a char, returning the builder's whole accumulated text.
 */
package app.network.api;

public final class IntCharAppender {

    static public String appendInt(StringBuilder builder, int x, char c) {
        builder.append(x);
        builder.append(c);
        return builder.toString();
    }
}

/*
 * Appends two strings to the builder and returns its entire accumulated text.
 */
package app.network.api;

public final class StringAppender {

    public static String appendStrings(StringBuilder builder, String x, String y) {
        builder.append(x);
        builder.append(y);
        return builder.toString();
    }
}

/*
 * Appends a Boolean and a separator char to a builder and returns the builder's whole text.
 */
package app.network.api;

public final class BooleanStringFormatter {

    /**
     * A null x is appended as the text "null".
     */
    static public String appendAndBuild(StringBuilder builder, Boolean x, char c) {
        builder.append(x);
        builder.append(c);
        return builder.toString();
    }
}

/*
 * Appends the list's toString form, such as [1, 2], and a char, returning all builder text.
 */
package app.network.api;

import java.util.List;

public final class ListAppender {

    public static String appendList(StringBuilder builder, List x, char c) {
        builder.append(x);
        builder.append(c);
        return builder.toString();
    }
}

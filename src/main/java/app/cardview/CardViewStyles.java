/*
 * Exposes fixed int constants naming the card view styles, including dark and light variants.
 */
package app.cardview;

public final class CardViewStyles {
    public static final int Base_CardView = 2132017193;
    public static final int CardView = 2132017490;
    public static final int CardView_Dark = 2132017491;
    public static final int CardView_Light = 2132017492;
}

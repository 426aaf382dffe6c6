/*
 * Exposes fixed int constants, one per card view color entry, for other code to refer to.
 */
package app.cardview;

public final class CardViewColors {
    public static final int cardview_dark_background = 2131099723;
    public static final int cardview_light_background = 2131099724;
    public static final int cardview_shadow_end_color = 2131099725;
    public static final int cardview_shadow_start_color = 2131099726;
}

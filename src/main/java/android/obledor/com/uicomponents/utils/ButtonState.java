/*
 * Drawable state sets for button styles; each disabled variant carries the disabled attribute with
 * its style attribute, and Default uses the same attribute as Primary.
 */
package android.obledor.com.uicomponents.utils;

import ids.StateAttrs;

public enum ButtonState implements DrawableStateHolder {
    PrimaryDisabled(new int[]{StateAttrs.state_disabled, StateAttrs.state_primary}),
    Primary(new int[]{StateAttrs.state_primary}),
    SecondaryDisabled(new int[]{StateAttrs.state_disabled, StateAttrs.state_secondary}),
    Secondary(new int[]{StateAttrs.state_secondary}),
    GhostDisabled(new int[]{StateAttrs.state_disabled, StateAttrs.state_ghost}),
    Ghost(new int[]{StateAttrs.state_ghost}),
    Default(new int[]{StateAttrs.state_primary});

    /**
     * The empty initializer is always replaced by the constructor's array.
     */
    private int rStates[] = new int[]{};

    ButtonState(int[] rStates) {
        this.rStates = rStates;
    }

    @Override
    public int[] getStates() {
        return rStates;
    }
}

/*
 * Drawable state sets for picker-style views; Default holds no attributes, so a view given it adds
 * no extra states.
 */
package android.obledor.com.uicomponents.utils;

import ids.StateAttrs;

public enum PickerState implements DrawableStateHolder{
    Disabled(new int[]{StateAttrs.state_disabled}),
    Error(new int[]{StateAttrs.state_error}),
    Success(new int[]{StateAttrs.state_success}),
    Default(new int[]{});

    int rStates[] = new int[0];

    PickerState(int[] rStates) {
        this.rStates = rStates;
    }

    @Override
    public int[] getStates() {
        return rStates;
    }
}

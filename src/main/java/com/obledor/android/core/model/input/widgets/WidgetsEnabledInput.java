/*
 * Input that pairs a component tag and its extended properties, both handed to BaseInput, with one
 * boolean state set once in the constructor and read through isState.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class WidgetsEnabledInput extends BaseInput {

    private static final long serialVersionUID = 1028250965824491712L;

    /**
     * There is no setter, so the state cannot change after construction.
     */
    private boolean state;

    public WidgetsEnabledInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, boolean state) {
        super(componentTag, extendedProperties);
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}

/*
 * Request input carrying one primitive on/off state, stored after BaseInput takes the component
 * tag and extended properties; being primitive, the state can never be null.
 */
package com.obledor.android.core.model.input.watchSettings;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class WatchEnabledInput extends BaseInput {

    private static final long serialVersionUID = -696366389875941369L;

    private boolean state;

    public WatchEnabledInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, boolean state) {
        super(componentTag, extendedProperties);
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}

/*
 * Request input with no fields of its own; it only passes the component tag and extended
 * properties to BaseInput, so the request carries nothing beyond what the base holds.
 */
package com.obledor.android.core.model.input.updatePushToken;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class UpdatePushTokenInput extends BaseInput {

    private static final long serialVersionUID = -446715491028362570L;

    public UpdatePushTokenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
        super(componentTag, extendedProperties);
    }
}

/*
 * Request input wrapping one InputPreLoginWidgets object, stored after the component tag and
 * extended properties go to BaseInput; the object is kept by reference and returned unchanged by
 * its getter.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;

import java.util.List;

public class InsertModifyDeleteSingleWidgetInput extends BaseInput {

    private static final long serialVersionUID = -2110464877441603611L;

    private InputPreLoginWidgets inputPreLoginWidget;

    public InsertModifyDeleteSingleWidgetInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, InputPreLoginWidgets inputPreLoginWidget) {
        super(componentTag, extendedProperties);
        this.inputPreLoginWidget = inputPreLoginWidget;
    }

    public InputPreLoginWidgets getInputPreLoginWidget() {
        return inputPreLoginWidget;
    }
}

/*
 * Carries the widget list for a modify or delete widgets request, on top of the profile id,
 * extended properties and optional extended data that BaseInput holds. The two constructors differ
 * only in whether extended data goes to BaseInput. The list is stored as given, not copied, and
 * toString prints only the widget list, not the inherited fields.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;

import java.util.HashMap;
import java.util.List;

public class ModifyDeleteWidgetsInput extends BaseInput {

    private List<InputPreLoginWidgets> widgets;

    public ModifyDeleteWidgetsInput(Integer profileId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedData, List<InputPreLoginWidgets> widgets) {
        super(profileId, extendedProperties, extendedData);
        this.widgets = widgets;
    }

    public ModifyDeleteWidgetsInput(Integer profileId, List<ExtendedPropertie> extendedProperties, List<InputPreLoginWidgets> widgets) {
        super(profileId, extendedProperties);
        this.widgets = widgets;
    }

    public List<InputPreLoginWidgets> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<InputPreLoginWidgets> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        return "ModifyDeleteWidgetsInput{" +
                "widgets=" + widgets +
                '}';
    }
}

/*
 * Carries alias extended properties for a widgets request alongside the profile id, extended
 * properties and optional extended data held by BaseInput. The inherited list uses
 * ExtendedPropertie while this field uses ExtendedProperty, so the two lists are not
 * interchangeable. The constructors differ only in passing extended data to BaseInput. The list is
 * stored as given, and toString shows only this field.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.HashMap;
import java.util.List;

public class WidgetsInput extends BaseInput {

    private List<ExtendedProperty> aliasExtendedProperties;

    public WidgetsInput(Integer profileId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedData, List<ExtendedProperty> aliasExtendedProperties) {
        super(profileId, extendedProperties, extendedData);
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public WidgetsInput(Integer profileId, List<ExtendedPropertie> extendedProperties, List<ExtendedProperty> aliasExtendedProperties) {
        super(profileId, extendedProperties);
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    @Override
    public String toString() {
        return "WidgetsInput{" +
                "aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}

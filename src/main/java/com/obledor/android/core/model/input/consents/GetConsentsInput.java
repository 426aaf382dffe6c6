/*
 * Adds one defaultArea String to the operation id, extended properties and jwsExtendedProperties
 * map that go to BaseInput. The only constructor takes all three, so callers must pass the map
 * argument, even if it is null.
 */
package com.obledor.android.core.model.input.consents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetConsentsInput extends BaseInput {
    private String defaultArea;

    public GetConsentsInput(Integer operationId, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> jwsExtendedProperties, String defaultArea) {
        super(operationId, extendedPropertiesList, jwsExtendedProperties);
        this.defaultArea = defaultArea;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    @Override
    public String toString() {
        // Shows only defaultArea, not the inherited values.
        return "GetConsentsInput{" +
                "defaultArea='" + defaultArea + '\'' +
                '}';
    }
}

/*
 * Carries one alias string for an alias availability request, with the tag and extended properties
 * passed to BaseInput.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class AliasAvailableInput extends BaseInput {

    private static final long serialVersionUID = 2350331264648484506L;

    /**
     * Stored as given, with no trimming or case change here.
     */
    private String alias;

    public AliasAvailableInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String alias) {
        super(componentTag, extendedProperties);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}

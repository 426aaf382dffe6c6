/*
 * Request input for a list of countries carrying one flag, set in the constructor, beside the tag
 * and extended properties given to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class GetCountriesInput extends BaseInput {

    private static final long serialVersionUID = -939219673432568118L;

    private Boolean sortAlphabetically;

    public GetCountriesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean sortAlphabetically) {
        super(componentTag, extendedProperties);
        this.sortAlphabetically = sortAlphabetically;
    }

    /**
     * Returns the boxed flag as given; it can be null, and unboxing it in a condition would then
     * throw NullPointerException.
     */
    public Boolean getSortAlphabetically() {
        return sortAlphabetically;
    }
}

/*
 * Request input holding a product type id; unlike most inputs here it uses the three-argument
 * BaseInput constructor, so custom extra headers travel with the component tag and extended
 * properties. The id is set once and has no setter.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetProductsInput extends BaseInput {

    private static final long serialVersionUID = -3931038647755308668L;

    private Integer productTypeId;

    public GetProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer productTypeId) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.productTypeId = productTypeId;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }
}

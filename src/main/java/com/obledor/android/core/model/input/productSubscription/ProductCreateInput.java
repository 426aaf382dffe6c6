/*
 * Request input pairing a product id with a force flag, both boxed and set only in the constructor
 * after the tag and extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class ProductCreateInput extends BaseInput {

    private static final long serialVersionUID = 4507534480562082782L;

    private Integer productId;
    private Boolean force;

    public ProductCreateInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer productId, Boolean force) {
        super(componentTag, extendedProperties);
        this.productId = productId;
        this.force = force;
    }

    public Integer getProductId() {
        return productId;
    }

    /**
     * May return null if null was passed in; callers that unbox it must check first.
     */
    public Boolean getForce() {
        return force;
    }
}

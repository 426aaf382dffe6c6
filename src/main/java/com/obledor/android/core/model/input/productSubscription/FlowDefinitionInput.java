/*
 * Request input naming one product by its Integer id, with the component tag and extended
 * properties forwarded to BaseInput; the id is fixed at construction and may be null since it is
 * boxed.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class FlowDefinitionInput extends BaseInput {

    private static final long serialVersionUID = -1840609015776577498L;

    private Integer productId;

    public FlowDefinitionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer productId) {
        super(componentTag, extendedProperties);
        this.productId = productId;
    }

    public Integer getProductId() {
        return productId;
    }
}

/*
 * Holds one entity number next to the language id, extended properties and optional header map
 * handed to BaseInput.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PaymentEntitiesProductsInput extends BaseInput {

    /**
     * Boxed Integer, so the constructors and the setter accept null and store it as is.
     */
    private Integer entity;

    public PaymentEntitiesProductsInput(Integer langId, List<ExtendedPropertie> extendedProperties, Integer entity) {
        super(langId, extendedProperties);
        this.entity = entity;
    }

    public PaymentEntitiesProductsInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, Integer entity) {
        super(langId, extendedProperties, header);
        this.entity = entity;
    }

    public Integer getEntity() {
        return entity;
    }

    public void setEntity(Integer entity) {
        this.entity = entity;
    }

    /**
     * Lists only entity, not the inherited values.
     */
    @Override
    public String toString() {
        return "PaymentEntitiesProductsInput{" +
                "entity=" + entity +
                '}';
    }
}

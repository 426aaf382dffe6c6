/*
 * Holds an entity number and a product code alongside the BaseInput values, with two constructors
 * that differ only in whether a header map is forwarded to BaseInput.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PaymentEntitiesOptionsInput extends BaseInput {
    
    /**
     * Boxed Integer, so it may be null; toString then prints null rather than throwing.
     */
    private Integer entity;
    private String productCode;

    public PaymentEntitiesOptionsInput(Integer langId, List<ExtendedPropertie> extendedProperties, Integer entity, String productCode) {
        super(langId, extendedProperties);
        this.entity = entity;
        this.productCode = productCode;
    }

    public PaymentEntitiesOptionsInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, Integer entity, String productCode) {
        super(langId, extendedProperties, header);
        this.entity = entity;
        this.productCode = productCode;
    }

    public Integer getEntity() {
        return entity;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setEntity(Integer entity) {
        this.entity = entity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Prints entity unquoted and productCode in single quotes; inherited fields are not shown.
     */
    @Override
    public String toString() {
        return "PaymentEntitiesOptionsInput{" +
                "entity=" + entity +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}

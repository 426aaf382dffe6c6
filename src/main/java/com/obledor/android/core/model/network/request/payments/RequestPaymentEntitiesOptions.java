/*
 * Holds the query for a payment entity's options, identified by payment type, entity and product
 * code, with extended properties passed up to RequestObject; Gson writes the values under
 * lower-case keys.
 */
package com.obledor.android.core.model.network.request.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * PaymentEntitiesOptions data container.
 */
public class RequestPaymentEntitiesOptions extends RequestObject {
    /**
     * Declared as Integer rather than int, so each id can be null instead of defaulting to 0.
     */
    @SerializedName("paymentType")
    private Integer paymentType;
    @SerializedName("entity")
    private Integer entity;
    @SerializedName("productCode")
    private String productCode;

    /**
     * Stores all three values as given; nothing here rejects null or unknown ids.
     */
    public RequestPaymentEntitiesOptions(List<ExtendedPropertie> extendedProperties, Integer paymentType, Integer entity, String productCode) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.entity = entity;
        this.productCode = productCode;
    }

    public Integer getEntity() {
        return entity;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setEntity(Integer entity) {
        this.entity = entity;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        // A paymentType of 3, entity 7 and productCode A1 print as paymentType='3', entity=7,
        // productCode='A1'; a null Integer prints as 'null'.
        return "RequestPaymentEntitiesOptions{" +
                "paymentType='" + paymentType + '\'' +
                ", entity=" + entity +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}

/*
 * Holds a request for a payment entity's products, keyed by payment type and entity, with extended
 * properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * PaymentEntitiesProducts data container.
 */
public class RequestPaymentEntitiesProducts extends RequestObject {
    /**
     * Keys here start with capitals, PaymentType and Entity, while the options request uses
     * paymentType and entity. JSON keys are case-sensitive, so each class must keep its own
     * spelling.
     */
    @SerializedName("PaymentType")
    private Integer paymentType = null;
    @SerializedName("Entity")
    private Integer entity = null;

    public RequestPaymentEntitiesProducts(List<ExtendedPropertie> extendedProperties, Integer paymentType, Integer entity) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.entity = entity;
    }

    public Integer getEntity() {
        return entity;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setEntity(Integer entity) {
        this.entity = entity;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        // A paymentType of 2 and entity 5 print as paymentType='2', entity=5.
        return "RequestPaymentEntitiesProducts{" +
                "paymentType='" + paymentType + '\'' +
                ", entity=" + entity +
                '}';
    }
}

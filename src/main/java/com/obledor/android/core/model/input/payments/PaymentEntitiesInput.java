/*
 * Holds a payment type code next to the BaseInput language id, extended properties and optional
 * header map.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PaymentEntitiesInput extends BaseInput {
    
    /**
     * Being a primitive int, this cannot be null, unlike the Integer entity used by the other
     * payment inputs.
     */
    private int paymentType;

    public PaymentEntitiesInput(Integer langId, List<ExtendedPropertie> extendedProperties, int paymentType) {
        super(langId, extendedProperties);
        this.paymentType = paymentType;
    }
    /**
     * Adds the header map passed through to BaseInput; otherwise identical to the first
     * constructor.
     */
    public PaymentEntitiesInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, int paymentType) {
        super(langId, extendedProperties, header);
        this.paymentType = paymentType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        return "PaymentEntitiesInput{" +
                "paymentType=" + paymentType +
                '}';
    }
}

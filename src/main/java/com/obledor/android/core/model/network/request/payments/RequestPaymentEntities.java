/*
 * Request body asking for the payment entities of one payment type, sent as the integer
 * "PaymentType" beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.request.payments;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestPaymentEntities extends RequestObject {

    private static final long serialVersionUID = 4287130192819255670L;

    /**
     * A primitive int, so unlike the boxed fields of other requests it can never be null.
     */
    @SerializedName("PaymentType")
    private int paymentType;

    public RequestPaymentEntities(List<ExtendedPropertie> extendedProperties, int paymentType) {
        super(extendedProperties);
        this.paymentType = paymentType;
    }
}

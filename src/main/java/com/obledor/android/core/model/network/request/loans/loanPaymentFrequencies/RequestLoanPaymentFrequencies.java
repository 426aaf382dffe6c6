/*
 * Wraps a single grid identifier, sent under the JSON key PaymentFrequencyGridId, together with
 * the extended-property list handed to RequestObject. The setter can replace the identifier after
 * construction.
 */
package com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.StringAppender;

import java.util.List;

public class RequestLoanPaymentFrequencies extends RequestObject {

    /**
     * A fixed serialVersionUID keeps Java serialization of this class compatible across builds
     * while the field set stays the same. Changing the number makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = -7125451663921989715L;

    @SerializedName("PaymentFrequencyGridId")
    private String paymentFrequencyGridId;

    public RequestLoanPaymentFrequencies(List<ExtendedPropertie> list, String paymentFrequencyGridId) {
        super(list);
        this.paymentFrequencyGridId = paymentFrequencyGridId;
    }

    public String getPaymentFrequencyGridId() {
        return paymentFrequencyGridId;
    }

    public void setPaymentFrequencyGridId(String paymentFrequencyGridId) {
        this.paymentFrequencyGridId = paymentFrequencyGridId;
    }

    @Override
    public String toString() {
        return StringAppender.appendStrings(new StringBuilder("RequestLoanPaymentFrequencies{paymentFrequencyGridId='"), paymentFrequencyGridId, "'}");
    }
}

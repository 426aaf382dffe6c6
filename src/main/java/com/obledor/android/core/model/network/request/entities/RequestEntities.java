/*
 * A request body with one "TransactionId" next to the extended properties passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.entities;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestEntities extends RequestObject {

    private static final long serialVersionUID = 3999029588242241335L;

    @SerializedName("TransactionId")
    private Integer transactionId;

    /**
     * A boxed Integer, so null is accepted and stored as given.
     */
    public RequestEntities(List<ExtendedPropertie> extendedProperties, Integer transactionId) {
        super(extendedProperties);
        this.transactionId = transactionId;
    }
}

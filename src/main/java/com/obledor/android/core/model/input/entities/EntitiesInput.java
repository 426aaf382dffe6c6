/*
 * Wraps a transaction id for an entities request, alongside the component tag and extended
 * properties that BaseInput keeps.
 */
package com.obledor.android.core.model.input.entities;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EntitiesInput extends BaseInput {

    private static final long serialVersionUID = 3985748251003895549L;

    /**
     * Boxed, so a request built without an id holds null rather than zero.
     */
    private Integer transactionId;

    public EntitiesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer transactionId) {
        super(componentTag, extendedProperties);
        this.transactionId = transactionId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }
}

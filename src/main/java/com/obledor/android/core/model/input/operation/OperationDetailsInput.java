/*
 * Holds the operation id plus two switches, notFormatted and favouriteDetails, with a short
 * constructor that sets only the id.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Selects the operation whose details are requested.
 */
public class OperationDetailsInput extends BaseInput {

    private static final long serialVersionUID = -3302002935862640203L;

    private String operationId;
    /**
     * Boxed, so it is null when the three-argument constructor is used, which is a different state
     * from an explicit false.
     */
    private Boolean notFormatted;
    /**
     * A primitive, so it is false unless the five-argument constructor sets it.
     */
    private boolean favouriteDetails;

    /**
     * Leaves notFormatted null and favouriteDetails false.
     */
    public OperationDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
    }

    public OperationDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId, Boolean notFormatted, boolean favouriteDetails) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
        this.notFormatted = notFormatted;
        this.favouriteDetails = favouriteDetails;
    }

    public String getOperationId() {
        return operationId;
    }

    public Boolean getNotFormatted() {
        return notFormatted;
    }

    public boolean isFavouriteDetails() {
        return favouriteDetails;
    }
}

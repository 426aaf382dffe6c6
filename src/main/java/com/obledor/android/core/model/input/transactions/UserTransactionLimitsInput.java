/*
 * Request input for a user's transaction limits, identified by transaction id, currency, an asset
 * impact type id and an account number, all stored as given after the tag and extended properties
 * go to BaseInput.
 */
package com.obledor.android.core.model.input.transactions;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class UserTransactionLimitsInput extends BaseInput {

    private static final long serialVersionUID = -3868339957319693500L;

    private Integer transactionId;
    private String currency;
    /**
     * Held as a Byte, so a value must lie between -128 and 127 or be null; larger ids cannot be
     * represented.
     */
    private Byte assetImpactTypeId;
    private String accountNumber;

    public UserTransactionLimitsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer transactionId, String currency, Byte assetImpactTypeId, String accountNumber) {
        super(componentTag, extendedProperties);
        this.transactionId = transactionId;
        this.currency = currency;
        this.assetImpactTypeId = assetImpactTypeId;
        this.accountNumber = accountNumber;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getCurrency() {
        return currency;
    }

    public Byte getAssetImpactTypeId() {
        return assetImpactTypeId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}

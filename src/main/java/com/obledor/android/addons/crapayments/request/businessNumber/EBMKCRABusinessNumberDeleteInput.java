/*
 * Holds the caller-side values for deleting a business number: the customer id, the transaction id
 * and the id of the entry to remove, on top of the transaction type and extended properties kept
 * by BaseTransactionInput. Its fields match those of EBMKCRABusinessNumberDeleteRequest one for
 * one.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRABusinessNumberDeleteInput extends BaseTransactionInput {

    private String CustomerId;
    private int TransactionId;
    /**
     * Names the business number entry as a string, while the transaction id beside it is an int.
     */
    private String Id;

    public EBMKCRABusinessNumberDeleteInput() {
        super();
    }

    public EBMKCRABusinessNumberDeleteInput(Integer transactionType, List<ExtendedPropertie> extendedProperties, String customerId, int transactionId, String id) {
        super(transactionType, extendedProperties);
        CustomerId = customerId;
        TransactionId = transactionId;
        Id = id;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public String getId() {
        return Id;
    }

    public int getTransactionId() {
        return TransactionId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }
}

/*
 * Serializable body that copies the account number and currency out of a
 * CustomScheduledRecurringOrdersInput, under the JSON names AccountNumber and Currency.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of getScheduledRecurringTransfers / getScheduledRecurringPayments, built from the list
 * input.
 */
public class CustomScheduleOrdersRequest implements Serializable {
    @SerializedName("AccountNumber")
    public String accountNumber;
    @SerializedName("Currency")
    public String currency;

    /**
     * Values are copied once at construction; a null input throws NullPointerException.
     */
    public CustomScheduleOrdersRequest(CustomScheduledRecurringOrdersInput input) {
        this.accountNumber = input.getAccountNumber();
        this.currency = input.getCurrency();
    }
}

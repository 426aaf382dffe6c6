/*
 * Request body for cancelling a scheduled recurring transfer, written by Gson under the keys in
 * each @SerializedName. The fields are public with no accessors, and every one is boxed so any can
 * stay null. Being Serializable, it can also travel through Java serialization.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomCancelScheduledRecurringRequest implements Serializable {
    @SerializedName("RecurringId")
    public String recurringId;
    @SerializedName("NextDate")
    public String nextDate;
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("RecurrenceType")
    public Integer recurrenceType;
    @SerializedName("Frequency")
    public String frequency;
    @SerializedName("Memo")
    public String memo;
    @SerializedName("Amount")
    public Double amount;
    @SerializedName("DestinationAccountNumber")
    public String destinationAccountNumber;
    @SerializedName("AccountNumber")
    public String accountNumber;
    @SerializedName("Currency")
    public String currency;
}

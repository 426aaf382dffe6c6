package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * Request body for cancelling a recurring transfer; the fields are public and set directly by
 * callers.
 */
public class CustomCancelScheduledRecurringRequest implements Serializable {
    @JsonFieldName("RecurringId")
    public String recurringId;
    @JsonFieldName("NextDate")
    public String nextDate;
    @JsonFieldName("EndDate")
    public String endDate;
    @JsonFieldName("StartDate")
    public String startDate;
    /**
     * Boxed, so unlike the bill payment request it can stay null.
     */
    @JsonFieldName("RecurrenceType")
    public Integer recurrenceType;
    @JsonFieldName("Frequency")
    public String frequency;
    @JsonFieldName("Memo")
    public String memo;
    @JsonFieldName("Amount")
    public Double amount;
    @JsonFieldName("DestinationAccountNumber")
    public String destinationAccountNumber;
    @JsonFieldName("AccountNumber")
    public String accountNumber;
    @JsonFieldName("Currency")
    public String currency;
}

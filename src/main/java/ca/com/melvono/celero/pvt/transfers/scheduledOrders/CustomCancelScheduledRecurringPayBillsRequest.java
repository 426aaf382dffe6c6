/*
 * Request body for cancelling a scheduled recurring bill payment, serialized by Gson under the
 * capitalized keys given in each @SerializedName. It is a mutable bean: code in this package
 * creates it through the package-private constructor and fills it with setters.
 * CustomScheduledOrdersModel then passes it to the payments cancel endpoint.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class CustomCancelScheduledRecurringPayBillsRequest extends RequestObject {
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("BillId")
    private String billId;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("Frequency")
    private String frequency;
    /**
     * The JSON key here is "Next", not "NextDate" as in CustomCancelScheduledRecurringRequest, so
     * the two cancel bodies are not interchangeable.
     */
    @SerializedName("Next")
    private String nextDate;
    @SerializedName("PayTo")
    private String payTo;
    /**
     * This is a primitive int, so it defaults to 0 and is always written. String and boxed fields
     * left null are omitted under Gson's default settings.
     */
    @SerializedName("RecurrenceType")
    private int recurrenceType;
    @SerializedName("StartDate")
    private String startDate;

    /**
     * Package-private, so instances can be created only within this package or by Gson through
     * reflection.
     */
    CustomCancelScheduledRecurringPayBillsRequest() { }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getNextDate() {
        return nextDate;
    }

    public String getPayTo() {
        return payTo;
    }

    public int getRecurrenceType() {
        return recurrenceType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public void setPayTo(String payTo) {
        this.payTo = payTo;
    }

    public void setRecurrenceType(int recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

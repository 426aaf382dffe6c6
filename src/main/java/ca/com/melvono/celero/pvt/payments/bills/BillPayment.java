/*
 * Bill payment request that Gson sends as JSON with capitalised keys. The three constructors build
 * increasingly detailed payments: first payee id, target account and amount; then also payee name
 * and start date; then also recurring frequency and end date. Fields a constructor does not take
 * stay null, and the setters can fill or change any field afterwards.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPayment implements Serializable {

    @SerializedName("PayeeId")
    private String payeeId;
    @SerializedName("PayeeName")
    private String payeeName;
    @SerializedName("ToAccount")
    private String toAccount;
    /**
     * The amount is boxed, so it may be null. With Gson's default settings, null fields are left
     * out of the serialized JSON rather than written as null.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("RecurringFrequency")
    private String recurringFrequency;
    /**
     * Dates are kept as strings and sent unchanged, with no format check here.
     */
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;

    public BillPayment(String payeeId, String toAccount, Double amount) {
        this.payeeId = payeeId;
        this.toAccount = toAccount;
        this.amount = amount;
    }

    public BillPayment(String payeeId, String payeeName, String toAccount, Double amount, String startDate) {
        this.payeeId = payeeId;
        this.payeeName = payeeName;
        this.toAccount = toAccount;
        this.amount = amount;
        this.startDate = startDate;
    }

    /**
     * Only this constructor sets recurringFrequency and endDate. A payment built with the other
     * constructors carries no recurrence unless the setters are used.
     */
    public BillPayment(String payeeId, String payeeName, String toAccount, Double amount, String recurringFrequency, String startDate, String endDate) {
        this.payeeId = payeeId;
        this.payeeName = payeeName;
        this.toAccount = toAccount;
        this.amount = amount;
        this.recurringFrequency = recurringFrequency;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Double getAmount() {
        return amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getRecurringFrequency() {
        return recurringFrequency;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setRecurringFrequency(String recurringFrequency) {
        this.recurringFrequency = recurringFrequency;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }
}

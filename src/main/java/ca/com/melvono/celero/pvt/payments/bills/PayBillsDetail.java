/*
 * Holds bill payment details as plain strings on top of BaseTransactionInput: payee, amount,
 * schedule type, and start, end and payment dates. Each field can be set and read with no checks.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class PayBillsDetail extends BaseTransactionInput{

    private String payTo;
    /**
     * The amount is kept as text, unlike the Double in BillPayment, so any parsing or formatting
     * happens in the code that sets or reads it.
     */
    private String amount;
    private String scheduleType;
    private String startDate;
    private String endDate;
    private String paymentDate;

    public String getAmount() {
        return amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPayTo() {
        return payTo;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPayTo(String payTo) {
        this.payTo = payTo;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

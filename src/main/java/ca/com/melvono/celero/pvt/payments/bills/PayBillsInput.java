/*
 * Mutable holder for one bill payment's date, payee and amount. Date and amount are kept as
 * strings and are not parsed or checked.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

public class PayBillsInput {

    private String date;
    private PayeeObject payee;
    private String amount;

    /**
     * Stores the arguments as given, including nulls.
     */
    public PayBillsInput(String date, PayeeObject payee, String amount)
    {
        this.date = date;
        this.payee = payee;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public PayeeObject getPayee() {
        return payee;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPayee(PayeeObject payee) {
        this.payee = payee;
    }

}

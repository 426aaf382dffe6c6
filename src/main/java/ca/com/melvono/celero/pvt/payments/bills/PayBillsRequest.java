/*
 * Holds the body of a bill-payment request: the source account and its bill payments, which Gson
 * writes under the keys FromAccount and BillPayments. It implements Serializable, so it can be put
 * into an Android Bundle.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayBillsRequest implements Serializable {

    @SerializedName("FromAccount")
    private String fromAccount;

    @SerializedName("BillPayments")
    private List<BillPayment> billPayments;

    public PayBillsRequest(String fromAccount, List<BillPayment> billPayments) {
        this.fromAccount = fromAccount;
        this.billPayments = billPayments;
    }

    public List<BillPayment> getBillPayments() {
        return billPayments;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setBillPayments(List<BillPayment> billPayments) {
        this.billPayments = billPayments;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }
}

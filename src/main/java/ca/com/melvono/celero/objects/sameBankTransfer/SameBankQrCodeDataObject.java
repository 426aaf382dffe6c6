/*
 * Holds the payment details of a same-bank transfer QR code (account number, currency, amount and
 * description, all as strings) for Gson to write under the keys shown. It is built through the
 * constructor, read through the getters, and can be changed through the setters.
 */
package ca.com.melvono.celero.objects.sameBankTransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SameBankQrCodeDataObject implements Serializable {

    @SerializedName("AccountNumber")
    String accountNumber;
    @SerializedName("Currency")
    String currency;
    /**
     * The amount is kept as text, so no number parsing or rounding happens in this class.
     */
    @SerializedName("PaymentAmount")
    String paymentAmount;
    @SerializedName("PaymentDescription")
    String paymentDescription;

    /**
     * Arguments come in the order account, currency, description, amount, which differs from the
     * field order; swapping the last two at a call site still compiles because both are strings.
     */
    public SameBankQrCodeDataObject(String accountNumber,
                                    String currency,
                                    String paymentDescription,
                                    String paymentAmount) {
        this.accountNumber = accountNumber;
        this.currency = currency;
        this.paymentAmount = paymentAmount;
        this.paymentDescription = paymentDescription;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    /**
     * Prints description before amount, following the constructor order, and shows a null field as
     * the word null.
     */
    @Override
    public String toString() {
        return "SameBankQrCodeDataObject{" +
                "accountNumber='" + accountNumber + '\'' +
                ", currency='" + currency + '\'' +
                ", paymentDescription='" + paymentDescription + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                '}';
    }
}

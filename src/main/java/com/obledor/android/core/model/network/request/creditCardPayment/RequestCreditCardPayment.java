/*
 * Builds the body of a credit card payment request, either from a CreditCardPaymentInput or from
 * explicit values. It carries the card number, associated current account, amount, currency and an
 * optional Schedule alongside the inherited extended properties. Amount stays a String, so no
 * numeric parsing or rounding happens here.
 */
package com.obledor.android.core.model.network.request.creditCardPayment;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestCreditCardPayment extends RequestObject {

    /**
     * Fixed version tag for Java serialization; changing it breaks reading back instances that
     * were serialized under the old value.
     */
    private static final long serialVersionUID = -4447113692435971173L;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("AssociatedCurrentAccount")
    private String associatedCurrentAccount;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Copies each value from the input object. The schedule is converted from the input's schedule
     * data only when that data is non-null, so a payment with no schedule leaves the field null.
     */
    public RequestCreditCardPayment(CreditCardPaymentInput input) {
        super(input.getExtendedProperties());
        this.cardNumber = input.getCardNumber();
        this.associatedCurrentAccount = input.getAssociatedCurrentAccount();
        this.amount = input.getAmount();
        this.currency = input.getCurrency();
        if (input.getScheduleInput() != null) {
            schedule = new Schedule(input.getScheduleInput());
        }
    }

    /**
     * Takes an already built Schedule and stores it as given, null included.
     */
    public RequestCreditCardPayment(List<ExtendedPropertie> extendedProperties, String cardNumber, String associatedCurrentAccount, String amount, String currency, Schedule schedule) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.associatedCurrentAccount = associatedCurrentAccount;
        this.amount = amount;
        this.currency = currency;
        this.schedule = schedule;
    }

    public String getAmount() {
        return amount;
    }

    public String getAssociatedCurrentAccount() {
        return associatedCurrentAccount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        this.associatedCurrentAccount = associatedCurrentAccount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        // Prints the four scalar fields only. Schedule and the extended properties are left out,
        // so log output does not show whether a payment is scheduled.
        return "RequestCreditCardPayment{" +
                "cardNumber='" + cardNumber + '\'' +
                ", associatedCurrentAccount='" + associatedCurrentAccount + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}

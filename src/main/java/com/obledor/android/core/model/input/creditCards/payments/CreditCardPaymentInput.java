/*
 * Models a credit card payment: which card is paid, from which linked current account and for what
 * amount, on top of BaseTransactionInput. The current account is not a field of its own; it is the
 * inherited account number, read and written through getAssociatedCurrentAccount and
 * setAssociatedCurrentAccount. There are three constructors. The full one forwards the transaction
 * data to the superclass. The short one uses inherited setters for currency, account, schedule and
 * extended properties. The last hands a contact-detail list straight to the superclass.
 */
package com.obledor.android.core.model.input.creditCards.payments;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CreditCardPaymentInput extends BaseTransactionInput {

    private String cardNumber;
    /**
     * This class's own amount, returned by getAmount; it is kept apart from the amount handed to
     * the superclass constructor.
     */
    private String amount;

    public CreditCardPaymentInput(Integer componentTag,
                                  List<ExtendedPropertie> extendedProperties,
                                  HashMap<String, String> header,
                                  String accountCategory,
                                  String productCategory,
                                  ScheduleInput scheduleInput,
                                  String paymentDescription,
                                  String amount,
                                  String sourceCurrencyId,
                                  Date paymentDate,
                                  String cardNumber,
                                  String associatedCurrentAccount,
                                  String amount2,
                                  String currencyId) {
        super(componentTag, extendedProperties, header, accountCategory, productCategory, scheduleInput,
                paymentDescription, amount, sourceCurrencyId, paymentDate);
        setCurrency(currencyId);
        setAccountNumber(associatedCurrentAccount);
        this.cardNumber = cardNumber;
        // The own amount field is filled from amount2, while the amount parameter goes only to
        // super(...), so the two values can differ.
        this.amount = amount2;
    }

    public CreditCardPaymentInput(String cardNumber, String associatedCurrentAccount, String amount, String currencyId, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedPropertie) {
        setCurrency(currencyId);
        setAccountNumber(associatedCurrentAccount);
        this.cardNumber = cardNumber;
        this.amount = amount;
        setScheduleInput(scheduleInput);
        setExtendedProperties(extendedPropertie);
    }

    /**
     * Only the superclass constructor runs, so cardNumber and the own amount stay null unless set
     * later.
     */
    public CreditCardPaymentInput(@NonNull List<ContactDetailValue> contactDetailValueList) {
        super(contactDetailValueList);
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAssociatedCurrentAccount() {
        return getAccountNumber();
    }

    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        setAccountNumber(associatedCurrentAccount);
    }

    /**
     * Leaves out the associated account and the currency.
     */
    @Override
    public String toString() {
        return "CreditCardPaymentInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}

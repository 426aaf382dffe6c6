/*
 * Holds the input for changing a card's payment options: an option value, a day value and the
 * selected card, on top of the transaction fields kept by BaseTransactionInput. There are three
 * constructors. One takes a contact-detail list. One hands the full set of transaction fields to
 * the superclass. The last fills only the tag, account number, currency, extended properties and
 * the three own fields, through inherited setters. The inherited account number also serves as the
 * card number, exposed through getNumber and setNumber.
 */
package com.obledor.android.core.model.input.creditCards.changeCardPaymentOptions;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeCardPaymentOptionsInput extends BaseTransactionInput {
    /**
     * Option and day are boxed Integers stored as given; no range is checked here, so null or any
     * int passes through.
     */
    private Integer option;
    private Integer day;
    private Card selectedCard;

    public ChangeCardPaymentOptionsInput(@NonNull List<ContactDetailValue> contactDetailValueList) {
        for (ContactDetailValue contactDetailValue : contactDetailValueList) {
            // No contact detail type is mapped to a field here
            switch (contactDetailValue.getContactDetailId()) {
            }
        }
    }

    public ChangeCardPaymentOptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> header,
                                         String accountCategory,
                                         String productCategory,
                                         ScheduleInput scheduleInput,
                                         String paymentDescription,
                                         String amount,
                                         String sourceCurrencyId,
                                         Date paymentDate,
                                         String number,
                                         String currencyId,
                                         Integer option,
                                         Integer day,
                                         Card selectedCard) {
        super(componentTag, extendedProperties, header, accountCategory, productCategory, scheduleInput,
                paymentDescription, amount, sourceCurrencyId, paymentDate);

        // Currency and account number are not among the superclass arguments, so they are applied
        // after super(...) returns, through inherited setters.
        setCurrency(currencyId);
        setAccountNumber(number);
        this.option = option;
        this.day = day;
        this.selectedCard = selectedCard;
    }

    /**
     * Relies on the implicit no-argument superclass constructor, so the header, schedule,
     * description, amount and payment date stay at whatever that constructor leaves them.
     */
    public ChangeCardPaymentOptionsInput(Integer componentTag, String number, String currencyId, Integer option, Integer day,
                                         List<ExtendedPropertie> extendedProperties, Card selectedCard) {
        setCurrency(currencyId);
        setAccountNumber(number);
        setComponentTag(componentTag);
        this.option = option;
        this.day = day;
        this.selectedCard = selectedCard;
        setExtendedProperties(extendedProperties);
    }

    public Integer getOption() {
        return option;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Card getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(Card selectedCard) {
        this.selectedCard = selectedCard;
    }

    /**
     * Alias for the inherited account number; setNumber writes the same value, so the two names
     * always refer to one stored string.
     */
    public String getNumber() {
        return getAccountNumber();
    }

    public void setNumber(String number) {
        setAccountNumber(number);
    }

    /**
     * Shows only the three own fields, not the number or the currency.
     */
    @Override
    public String toString() {
        return "ChangeCardPaymentOptionsInput{" +
                "option=" + option +
                ", day=" + day +
                ", selectedCard=" + selectedCard +
                '}';
    }
}

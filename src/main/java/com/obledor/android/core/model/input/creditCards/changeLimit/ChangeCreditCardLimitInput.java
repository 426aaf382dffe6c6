/*
 * Carries a request to change a credit card's limit: the card number, the requested limit and the
 * previous limit, all as strings. A currency is also set on the inherited transaction fields. The
 * long constructor passes the common transaction data to BaseTransactionInput first and then
 * applies the currency. The two short constructors use the implicit superclass constructor and
 * differ only in whether an account number is also set.
 */
package com.obledor.android.core.model.input.creditCards.changeLimit;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeCreditCardLimitInput extends BaseTransactionInput {

    private String cardNumber;
    /**
     * Limits are kept as text exactly as passed, with no parsing or comparison. A caller sending
     * limit "5000" and oldLimit "3000" gets both strings back unchanged from the getters.
     */
    private String limit;
    private String oldLimit;

    public ChangeCreditCardLimitInput(String cardNumber, String limit, String oldLimit, String currencyId) {
        setCurrency(currencyId);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
    }

    public ChangeCreditCardLimitInput(Integer componentTag,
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
                                      String limit,
                                      String oldLimit,
                                      String currencyId) {
        super(componentTag, extendedProperties, header, accountCategory, productCategory, scheduleInput,
                paymentDescription, amount, sourceCurrencyId, paymentDate);
        // Currency is not among the superclass arguments, so it is applied after super(...)
        // through the inherited setter.
        setCurrency(currencyId);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
    }

    /**
     * Same as the four-argument constructor, except that number also fills the inherited account
     * number.
     */
    public ChangeCreditCardLimitInput(String cardNumber, String limit, String oldLimit, String currencyId, String number) {
        setCurrency(currencyId);
        setAccountNumber(number);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOldLimit() {
        return oldLimit;
    }

    public void setOldLimit(String oldLimit) {
        this.oldLimit = oldLimit;
    }

    /**
     * Prints only the card number and the two limits, each in quotes.
     */
    @Override
    public String toString() {
        return "ChangeCreditCardLimitInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", limit='" + limit + '\'' +
                ", oldLimit='" + oldLimit + '\'' +
                '}';
    }
}

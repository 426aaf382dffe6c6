/*
 * Request body for changing a card's payment option. Gson writes each field under the name in its
 * @SerializedName annotation, so the JSON keys are CardNumber, Currency, Option and Schedule, and
 * the constructor hands the extended properties to the RequestObject superclass. The constructor
 * sets every field; card number, currency and option also have setters, but schedule is set only
 * at construction and has no getter.
 */
package com.obledor.android.core.model.network.request.changeCardPaymentOptions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestChangeCardPaymentOptions extends RequestObject {

    /**
     * Serialization version id; if instances are serialized, changing this value stops earlier
     * serialized forms from being read back.
     */
    private static final long serialVersionUID = -5572421372278519966L;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Option")
    private Integer option;
    @SerializedName("Schedule")
    private Schedule schedule;

    public RequestChangeCardPaymentOptions(String cardNumber, String currency, Integer option, List<ExtendedPropertie> extendedProperties, Schedule schedule) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.currency = currency;
        this.option = option;
        this.schedule = schedule;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getOption() {
        return option;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    @Override
    public String toString() {
        // Includes schedule through its own toString, but leaves out the extended properties held
        // by the superclass.
        return "RequestChangeCardPaymentOptions{" +
                "cardNumber='" + cardNumber + '\'' +
                ", currency='" + currency + '\'' +
                ", option=" + option +
                ", schedule=" + schedule +
                '}';
    }
}

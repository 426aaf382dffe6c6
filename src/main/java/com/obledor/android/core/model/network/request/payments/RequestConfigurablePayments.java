/*
 * Builds the body of a configurable payment, either from a ConfigurablePaymentInput or from
 * separate values: account, entity, amount option, product, free amount, reference, optional
 * schedule and currency. The input constructor copies each value out of the input and converts its
 * ScheduleInput into a Schedule only when one is present. The other constructor takes a ready
 * Schedule. Gson writes the fields under the annotated keys, which are case-sensitive: Schedule is
 * capitalised while the others start in lower case.
 */
package com.obledor.android.core.model.network.request.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * ConfigurablePayments data container.
 */
public class RequestConfigurablePayments extends RequestObject {
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("entity")
    private Entity entity;
    @SerializedName("amount")
    private PaymentOption amount;
    @SerializedName("product")
    private PaymentEntityProduct product;
    /**
     * Holds a typed-in amount as text next to the chosen PaymentOption in amount; both fields are
     * sent, and this class never checks which one is set.
     */
    @SerializedName("customAmount")
    private String customAmount;
    @SerializedName("reference")
    private String reference;
    /**
     * This is the only capitalised key in the class, and JSON keys are case-sensitive, so writing
     * schedule here would send a different key.
     */
    @SerializedName("Schedule")
    private Schedule schedule;
    @SerializedName("currency")
    private String currency;

    public RequestConfigurablePayments(ConfigurablePaymentInput input) {
        // Reads input before any check, so a null input throws NullPointerException here; the
        // extended properties come from the same input.
        super(input.getExtendedProperties());
        this.accountNumber = input.getAccountNumber();
        this.entity = input.getEntity();
        this.amount = input.getAmount();
        this.product = input.getProduct();
        this.customAmount = input.getCustomAmount();
        this.reference = input.getReference();


        // Without a ScheduleInput, schedule stays null instead of holding a Schedule built from
        // nothing, and the check keeps null out of the Schedule constructor.
        if (input.getScheduleInput() != null) {
            this.schedule = new Schedule(input.getScheduleInput());
        }
        this.currency = input.getCurrency();
    }

    public RequestConfigurablePayments(String accountNumber,
                                       Entity entity,
                                       PaymentOption amount,
                                       PaymentEntityProduct product,
                                       String customAmount,
                                       String reference,
                                       Schedule schedule,
                                       String currency,
                                       List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
        // Takes an already built Schedule, or null, unchanged; no conversion from ScheduleInput
        // happens on this path.
        this.schedule = schedule;
        this.currency = currency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public PaymentOption getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public Entity getEntity() {
        return entity;
    }

    public PaymentEntityProduct getProduct() {
        return product;
    }

    public String getReference() {
        return reference;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(PaymentOption amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setProduct(PaymentEntityProduct product) {
        this.product = product;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Prints currency before schedule, unlike the field order. Strings appear in single quotes
        // and objects through their own toString, so a reference of INV7 shows as
        // reference='INV7'.
        return "RequestConfigurablePayments{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", product=" + product +
                ", customAmount='" + customAmount + '\'' +
                ", reference='" + reference + '\'' +
                ", currency='" + currency + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}

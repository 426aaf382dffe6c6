/*
 * Builds the body of a utility payment: an account number, entity, reference, amount and currency,
 * all as strings, plus an optional Schedule. One constructor reads the values from a
 * UtilityPaymentInput and turns its ScheduleInput into a Schedule only when one is present. The
 * other two take the values directly and differ only in whether they pass extended properties or
 * null to RequestObject. Gson writes each field under its annotated key.
 */
package com.obledor.android.core.model.network.request.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * UtilityPayment data container.
 */
public class RequestUtilityPayment extends RequestObject {
    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * Entity is a plain String here, whereas the top-up and configurable payment requests use an
     * Entity object under the same key.
     */
    @SerializedName("entity")
    private String entity;
    @SerializedName("reference")
    private String reference;
    /**
     * The amount travels as text, so its format, such as 12.50, is whatever the caller supplies;
     * nothing here parses it.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * The Java name amountCurrency differs from the JSON key; Gson uses the annotation, so the
     * body carries currency.
     */
    @SerializedName("currency")
    private String amountCurrency;
    @SerializedName("Schedule")
    private Schedule schedule;

    public RequestUtilityPayment(UtilityPaymentInput utilityPaymentInput) {
        // A null UtilityPaymentInput fails here with NullPointerException before any field is set.
        super(utilityPaymentInput.getExtendedProperties());
        this.accountNumber = utilityPaymentInput.getAccountNumber();
        this.entity = utilityPaymentInput.getEntity();
        this.reference = utilityPaymentInput.getReference();
        this.amount = utilityPaymentInput.getAmount();
        this.amountCurrency = utilityPaymentInput.getAmountCurrency();

        // Without a ScheduleInput the schedule stays null, and the check also keeps null out of
        // the Schedule constructor.
        if (utilityPaymentInput.getScheduleInput() != null) {
            this.schedule = new Schedule(utilityPaymentInput.getScheduleInput());
        }
    }

    public RequestUtilityPayment(String accountNumber,
                                 String entity,
                                 String reference,
                                 String amount,
                                 String amountCurrency,
                                 Schedule schedule) {
        // This overload has no extended properties, so it passes null; the next one is the same
        // apart from that list.
        super(null);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.amountCurrency = amountCurrency;
        this.schedule = schedule;
    }

    public RequestUtilityPayment(String accountNumber,
                                 String entity,
                                 String reference,
                                 String amount,
                                 String amountCurrency,
                                 Schedule schedule,
                                 List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.amountCurrency = amountCurrency;
        this.schedule = schedule;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountCurrency() {
        return amountCurrency;
    }

    public String getEntity() {
        return entity;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Strings print in single quotes except entity, which prints bare, so an entity of WATER
        // shows as entity=WATER.
        return "RequestUtilityPayment{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", reference='" + reference + '\'' +
                ", amount='" + amount + '\'' +
                ", amountCurrency='" + amountCurrency + '\'' +
                '}';
    }
}

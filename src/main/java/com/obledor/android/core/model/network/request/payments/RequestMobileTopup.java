/*
 * Gathers the fields of a mobile top-up for Gson to write under the annotated keys: account
 * number, currency, entity, amount option, free amount, reference and an optional schedule. The
 * two constructors differ only in the last argument. One takes a ScheduleInput and converts it to
 * a Schedule when it is non-null, and the other stores a finished Schedule as given. Both pass
 * null as the extended properties to RequestObject, so this class offers no way to supply them at
 * construction.
 */
package com.obledor.android.core.model.network.request.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * MobileTopup data container.
 */
public class RequestMobileTopup extends RequestObject {
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("currency")
    private String currency;
    @SerializedName("entity")
    private Entity entity;
    @SerializedName("amount")
    private PaymentOption amount;
    @SerializedName("customAmount")
    private String customAmount;
    @SerializedName("reference")
    private String reference;
    /**
     * Unlike the rest of this class, this key is capitalised; keys are case-sensitive, so Schedule
     * and schedule are different JSON keys.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * A bare null as the last argument fits both overloads, so a cast such as (ScheduleInput) null
     * picks this one explicitly.
     */
    public RequestMobileTopup(String accountNumber,
                              String currency,
                              Entity entity,
                              PaymentOption amount,
                              String customAmount,
                              String reference,
                              ScheduleInput scheduleInput) {
        super(null);
        this.accountNumber = accountNumber;
        this.currency = currency;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.reference = reference;

        // Only a present ScheduleInput becomes a Schedule; otherwise the field keeps its default
        // null.
        if (scheduleInput != null) {
            this.schedule = new Schedule(scheduleInput);
        }
    }

    public RequestMobileTopup(String accountNumber,
                              String currency,
                              Entity entity,
                              PaymentOption amount,
                              String customAmount,
                              String reference,
                              Schedule schedule) {
        super(null);
        this.accountNumber = accountNumber;
        this.currency = currency;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.reference = reference;
        // Stored without conversion, so a null here leaves the field null, just as a null
        // ScheduleInput does in the other overload.
        this.schedule = schedule;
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

    public String getReference() {
        return reference;
    }

    /**
     * Returns the Schedule built in the constructor or set later, or null when none was given.
     */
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

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Prints strings in single quotes and nested objects through their own toString, for
        // example accountNumber='123' and currency='EUR'.
        return "RequestMobileTopup{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                ", reference='" + reference + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}

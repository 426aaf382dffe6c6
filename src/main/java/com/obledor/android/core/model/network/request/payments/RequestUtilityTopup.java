/*
 * Builds the body of a utility top-up: account number, entity, chosen amount option, free amount,
 * currency and an optional Schedule. The input constructor copies each value from a
 * UtilityTopupInput and converts its ScheduleInput to a Schedule only when one is present. The
 * other constructor takes a finished Schedule and the extended properties directly. Gson writes
 * each field under the annotated key.
 */
package com.obledor.android.core.model.network.request.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * UtilityTopup data container.
 */
public class RequestUtilityTopup extends RequestObject {
    /**
     * Fixed version for Java serialization; changing it stops instances stored with the old value
     * from being read back.
     */
    private static final long serialVersionUID = -273512007611876352L;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("entity")
    private Entity entity;
    @SerializedName("amount")
    private PaymentOption amount;
    /**
     * accountCurrency is sent under the key currency, the same key RequestUtilityPayment uses for
     * amountCurrency.
     */
    @SerializedName("currency")
    private String accountCurrency;
    @SerializedName("customAmount")
    private String customAmount;
    @SerializedName("Schedule")
    private Schedule schedule;

    public RequestUtilityTopup(UtilityTopupInput input) {
        // A null input throws NullPointerException on this first call, and the extended properties
        // also come from the input.
        super(input.getExtendedProperties());
        this.accountNumber = input.getAccountNumber();
        this.entity = input.getEntity();
        this.amount = input.getAmount();
        this.accountCurrency = input.getAccountCurrency();
        this.customAmount = input.getCustomAmount();

        // Only a non-null ScheduleInput is turned into a Schedule; otherwise schedule stays null.
        if (input.getScheduleInput() != null) {
            this.schedule = new Schedule(input.getScheduleInput());
        }
    }

    /**
     * Parameter order differs from the field order: customAmount comes before schedule and
     * accountCurrency is last, so positional calls must follow this list.
     */
    public RequestUtilityTopup(List<ExtendedPropertie> extendedProperties,
                               String accountNumber,
                               Entity entity,
                               PaymentOption amount,
                               String customAmount,
                               Schedule schedule,
                               String accountCurrency) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.schedule = schedule;
        this.accountCurrency = accountCurrency;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public PaymentOption getAmount() {
        return amount;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public Entity getEntity() {
        return entity;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(PaymentOption amount) {
        this.amount = amount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Includes schedule through its own toString and prints accountCurrency last, for example
        // accountCurrency='USD'.
        return "RequestUtilityTopup{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                ", schedule=" + schedule +
                ", accountCurrency='" + accountCurrency + '\'' +
                '}';
    }
}

/*
 * Holds the data for a utility top-up on top of BaseTransactionInput: an Entity, a PaymentOption
 * stored in the field named amount, and a free-form custom amount string. Account number and
 * currency live in the base class and are set through its setters. One constructor forwards all
 * transaction fields to the base constructor, one sets schedule and extended properties through
 * setters, and one builds the object from contact detail values keyed by numeric id.
 * getAccountCurrency and setAccountCurrency read and write that base currency.
 */
package com.obledor.android.core.model.input.payments.utilityTopup;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UtilityTopupInput extends BaseTransactionInput {

    private Entity entity;

    /**
     * Typed as a PaymentOption, not a number; the plain amount string is customAmount.
     */
    private PaymentOption amount;

    private String customAmount;

    public UtilityTopupInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extras, String transactionId, String transactionType, ScheduleInput scheduleInput, String description, String operationType, String operationSubtype, Date startDate, String accountNumber, Entity entity, PaymentOption amount, String customAmount, String currencySymbol){
        super(componentTag, extendedProperties, extras, transactionId, transactionType, scheduleInput, description, operationType, operationSubtype, startDate);
        this.setCurrency(currencySymbol);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
    }

    /**
     * No explicit super call, so the base no-argument constructor runs and component tag,
     * transaction id and the other base fields keep their defaults.
     */
    public UtilityTopupInput(String accountNumber, Entity entity, PaymentOption amount, String customAmount, String currency, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {

        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.setScheduleInput(scheduleInput);
        this.setExtendedProperties(extendedProperties);
    }

    /**
     * Unlike the direct constructors, entity and amount are created here only when ids 6 and 13
     * appear, so without them both getters return null.
     */
    public UtilityTopupInput(@NonNull List<ContactDetailValue> props) {

        // Each contact detail id maps to one field of the input
        for (ContactDetailValue obj : props) {
            int intOrder = obj.getContactDetailId();
            switch (intOrder) {
                // A repeated id replaces the earlier value; for id 6 the whole Entity object is
                // replaced, not updated.
                case 5:
                    this.setAccountNumber(obj.getLabelValue());
                    break;
                case 10:
                    this.setCurrency(obj.getLabelValue());
                    break;
                case 9:
                    customAmount = obj.getLabelValue();
                    break;
                case 6:
                    // Integer.valueOf throws NumberFormatException on a null or non-numeric label,
                    // aborting construction; only the first constructor argument gets a value, all
                    // others are null.
                    entity = new Entity(Integer.valueOf(obj.getLabelValue()), null, null, null, null, null, null, null,
                            null, null);
                    break;
                case 13:
                    // The parsed label, for example "50" giving 50, goes in as the seventh
                    // argument, with false first and every other argument null.
                    amount = new PaymentOption(false, null, null, null, null, null,
                            Integer.valueOf(obj.getLabelValue()), null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Alias for the base currency; setCurrency and setAccountCurrency change the same value.
     */
    public String getAccountCurrency() {
        return this.getCurrency();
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

    public void setAccountCurrency(String accountCurrency) {
        this.setCurrency(accountCurrency);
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

    /**
     * Relies on the toString of Entity and PaymentOption for the first two parts and leaves out
     * every base class field.
     */
    @Override
    public String toString() {
        return "UtilityTopupInput{" +
                "entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                '}';
    }
}

/*
 * Holds the data for a utility payment on top of BaseTransactionInput: an entity string, a
 * reference, an amount and an entity description. Account number and currency are stored through
 * the base class setters. One constructor forwards every transaction field to the base
 * constructor, and one sets only account, payment, schedule and extended property values. A third
 * fills the fields from contact detail values keyed by numeric id. getAmountCurrency and
 * setAmountCurrency read and write the base currency, not a separate field.
 */
package com.obledor.android.core.model.input.payments.utilityPayments;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UtilityPaymentInput extends BaseTransactionInput {


    private String entity;

    private String reference;

    private String amount; //transaction value

    private String entityDescription;

    public UtilityPaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extras, String transactionId, String transactionType, ScheduleInput scheduleInput, String description, String operationType, String operationSubtype, Date startDate, String accountNumber, String entity, String reference, String amount, String currencySymbol, String entityDescription){
        super(componentTag, extendedProperties, extras, transactionId, transactionType, scheduleInput, description, operationType, operationSubtype, startDate);
        this.setCurrency(currencySymbol);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.entityDescription = entityDescription;
    }

    /**
     * No explicit super call, so the base no-argument constructor runs; schedule and extended
     * properties go in through setters, while component tag, transaction id and the other base
     * fields stay at their defaults.
     */
    public UtilityPaymentInput(String accountNumber, String entity, String reference, String amount, String amountCurrency, String entityDescription, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        this.setCurrency(amountCurrency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.reference = reference;
        this.entityDescription = entityDescription;
        setScheduleInput(scheduleInput);
        setExtendedProperties(extendedProperties);
    }

    /**
     * Strings are copied without parsing, so this constructor throws nothing on odd label values,
     * and fields whose ids are absent stay null.
     */
    public UtilityPaymentInput(@NonNull List<ContactDetailValue> props) {

        // Each contact detail id maps to one field of the input
        for (ContactDetailValue obj : props) {
            switch (obj.getContactDetailId()){
                // Ids 7 and 23 both set the account number; when both appear, the one later in the
                // list wins, for example 23 then 7 keeps the id 7 value.
                case 7:
                case 23:
                    this.setAccountNumber(obj.getLabelValue());
                    break;
                case 1:
                    entity = obj.getLabelValue();
                    break;
                case 2:
                    reference = obj.getLabelValue();
                    break;
                case 3:
                    amount = obj.getLabelValue();
                    break;
                case 6:
                    this.setCurrency(obj.getLabelValue());
                    break;
                case 16:
                    entityDescription = obj.getLabelValue();
                    break;
            }
        }
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Returns the base currency, so a value set through setCurrency, setAmountCurrency or id 6 all
     * show up here.
     */
    public String getAmountCurrency() {
        return this.getCurrency();
    }

    public String getEntity() {
        return entity;
    }

    public String getEntityDescription() {
        return entityDescription;
    }

    public String getReference() {
        return reference;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.setCurrency(amountCurrency);
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setEntityDescription(String entityDescription) {
        this.entityDescription = entityDescription;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Prints only the four local fields; account number, currency and the other base values are
     * not included.
     */
    @Override
    public String toString() {
        return "UtilityPaymentInput{" +
                "entity='" + entity + '\'' +
                ", reference='" + reference + '\'' +
                ", amount='" + amount + '\'' +
                ", entityDescription='" + entityDescription + '\'' +
                '}';
    }
}

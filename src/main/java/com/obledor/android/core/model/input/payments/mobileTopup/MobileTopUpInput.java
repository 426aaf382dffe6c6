/*
 * Holds the data for a mobile top-up transaction on top of BaseTransactionInput: an Entity, a
 * PaymentOption, an amount and a reference. Account number and currency are not kept here but
 * passed to the base class setters. Three constructors fill the object: one from direct values
 * with only a component tag, one that also forwards the transaction, schedule and operation fields
 * to the base constructor, and one that rebuilds the fields from a list of contact detail values
 * keyed by numeric id. The getters and setters read and replace the four local fields as they are.
 */
package com.obledor.android.core.model.input.payments.mobileTopup;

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

public class MobileTopUpInput extends BaseTransactionInput {

    private Entity entity;

    private PaymentOption paymentOption;

    /**
     * Kept as the raw string given or read from the list; nothing here parses or checks it.
     */
    private String amount;

    private String reference;

    /**
     * Uses the no-argument base constructor, so every base field except currency, account number
     * and component tag keeps whatever default the base sets.
     */
    public MobileTopUpInput(Integer componentTag, String accountNumber, String currency, Entity entity, PaymentOption paymentOption, String amount, String reference) {
        super();
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.entity = entity;
        this.paymentOption = paymentOption;
        this.amount = amount;
        this.reference = reference;
        this.setComponentTag(componentTag);
    }

    public MobileTopUpInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extras, String transactionId, String transactionType, ScheduleInput scheduleInput, String description, String operationType, String operationSubtype, Date startDate, String accountNumber, String currency, Entity entity, PaymentOption paymentOption, String amount, String reference) {
        super(componentTag, extendedProperties, extras, transactionId, transactionType, scheduleInput, description, operationType, operationSubtype, startDate);
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.paymentOption = paymentOption;
        this.amount = amount;
        this.reference = reference;
    }

    /**
     * No explicit super call, so the base no-argument constructor runs first. The Entity and
     * PaymentOption are created up front so that ids 4, 13 and 14 can set values on them in any
     * list order; amount, reference, account number and currency stay unset unless their ids
     * appear.
     */
    public MobileTopUpInput(@NonNull List<ContactDetailValue> props) {
        entity = new Entity();
        paymentOption = new PaymentOption();

        // Each contact detail id maps to one field of the input
        for (ContactDetailValue obj : props) {
            // Ids without a case are skipped. A repeated id overwrites the earlier value, so two
            // entries with id 9, "5" then "10", leave amount as "10".
            switch (obj.getContactDetailId()){
                case 4:
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // label, so "12" gives code 12 but "12a" aborts the whole constructor.
                    entity.setCode(Integer.parseInt(obj.getLabelValue()));
                    break;
                case 13:
                    paymentOption.setCode(Integer.parseInt(obj.getLabelValue()));
                    break;
                case 7:
                    reference = obj.getLabelValue();
                    break;
                case 9:
                    amount = obj.getLabelValue();
                    break;
                case 5:
                    this.setAccountNumber(obj.getLabelValue());
                    break;
                case 10:
                    setCurrency(obj.getLabelValue());
                    break;
                case 14:
                    // Sets only the name on the same Entity whose code id 4 sets, so both survive
                    // whichever comes first.
                    entity.setName(obj.getLabelValue());
                    break;
            }
        }
    }

    public String getAmount() {
        return amount;
    }

    public Entity getEntity() {
        return entity;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public String getReference() {
        return reference;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}

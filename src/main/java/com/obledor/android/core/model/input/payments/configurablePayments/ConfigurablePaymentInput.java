/*
 * Describes one configurable payment as a BaseTransactionInput: an Entity, a PaymentOption held as
 * amount, a PaymentEntityProduct, a free-text custom amount and a reference, plus an account
 * number and currency stored through inherited setters. Two constructors take every value
 * explicitly, with or without a header map. A third rebuilds the payment from a list of
 * ContactDetailValue entries by matching each entry's contact detail id to one field. Every field
 * stays mutable through setters after construction.
 */
package com.obledor.android.core.model.input.payments.configurablePayments;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConfigurablePaymentInput extends BaseTransactionInput {
    
    private Entity entity;
    /**
     * Holds a PaymentOption object, not a number; a free-text amount goes in customAmount instead.
     */
    private PaymentOption amount;
    private PaymentEntityProduct product;
    private String customAmount;
    private String reference;

    public ConfigurablePaymentInput(Integer langId, List<ExtendedPropertie> extendedProperties, String channel, String process,
                                    ScheduleInput scheduleInput, String deviceId, String languageTokenId, String userSession,
                                    Date currentDate, String accountNumber, Entity entity, PaymentOption amount,
                                    PaymentEntityProduct product, String customAmount, String reference, String currency) {
        // Currency and account number are not part of the superclass call, so they are applied
        // through inherited setters right after it, since Java requires the superclass constructor
        // to run first.
        super(langId, extendedProperties, channel, process, scheduleInput, deviceId, languageTokenId, userSession, currentDate);
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
    }

    public ConfigurablePaymentInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, String channel, String process,
                                    ScheduleInput scheduleInput, String deviceId, String languageTokenId, String userSession,
                                    Date currentDate, String accountNumber, Entity entity, PaymentOption amount,
                                    PaymentEntityProduct product, String customAmount, String reference, String currency) {
        super(langId, extendedProperties, header, channel, process, scheduleInput, deviceId, languageTokenId, userSession, currentDate);
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
    }

    /**
     * Fields start as fresh, empty Entity, PaymentOption and PaymentEntityProduct objects so the
     * loop can set codes on them; with an empty list they stay empty, reference and customAmount
     * stay null, and account number and currency are left as the implicit superclass constructor
     * sets them.
     */
    public ConfigurablePaymentInput(@NonNull List<ContactDetailValue> contactDetailValues) {
        this.entity = new Entity();
        this.amount = new PaymentOption();
        this.product = new PaymentEntityProduct();

        // Entries are applied in list order, so a repeated id overwrites the earlier value; ids
        // without a case fall to default and are ignored.
        for (ContactDetailValue contactDetailValue : contactDetailValues) {
            switch (contactDetailValue.getContactDetailId()) {
                case 4:
                    // parseInt throws NumberFormatException if the label is not a plain integer,
                    // which ends construction; for example, a label of "12" under id 4 sets the
                    // entity code to 12.
                    this.entity.setCode(Integer.parseInt(contactDetailValue.getLabelValue()));
                    break;
                case 5:
                    setAccountNumber(contactDetailValue.getLabelValue());
                    break;
                case 7:
                    this.reference = contactDetailValue.getLabelValue();
                    break;
                case 8:
                    // Same parsing rule as id 4, but for the product code.
                    this.product.setCode(Integer.parseInt(contactDetailValue.getLabelValue()));
                    break;
                case 9:
                    // Kept as text without parsing, unlike the three code fields.
                    this.customAmount = contactDetailValue.getLabelValue();
                    break;
                case 13:
                    this.amount.setCode(Integer.parseInt(contactDetailValue.getLabelValue()));
                    break;
                default:
                    break;
            }
        }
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

    public PaymentEntityProduct getProduct() {
        return product;
    }

    public String getReference() {
        return reference;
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

    public void setProduct(PaymentEntityProduct product) {
        this.product = product;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public String toString() {
        return "ConfigurablePaymentInput{" +
                "entity=" + entity +
                ", amount=" + amount +
                ", product=" + product +
                ", customAmount='" + customAmount + '\'' +
                ", reference='" + reference + '\'' +
                '}';
    }
}

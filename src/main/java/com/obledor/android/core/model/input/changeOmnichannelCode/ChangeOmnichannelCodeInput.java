/*
 * Holds a new alias value on top of the state kept by BaseTransactionInput. The two constructors
 * differ in how much of that base state they fill. The short one passes only the operation id and
 * extended properties. The long one also forwards the jwsExtendedProperties map, transaction code,
 * channel, schedule, memo, notes, custom note and expiration date, in that order. toString shows
 * just the alias.
 */
package com.obledor.android.core.model.input.changeOmnichannelCode;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeOmnichannelCodeInput extends BaseTransactionInput {
    private String newAliasValue;

    /**
     * Every other base-class value is left as the two-argument BaseTransactionInput constructor
     * sets it.
     */
    public ChangeOmnichannelCodeInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList,
                                      String newAliasValue) {
        super(mOperationId, extendedPropertiesList);
        this.newAliasValue = newAliasValue;
    }

    public ChangeOmnichannelCodeInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList,
                                      HashMap<String, String> jwsExtendedProperties,
                                      String transactionCode, String channel,
                                      ScheduleInput scheduleResponse, String memo,
                                      String notes, String customNote,
                                      Date expirationDate,
                                      String newAliasValue) {
        // Argument order must match the base constructor's parameter order; most of these are
        // Strings, so swapping two would still compile.
        super(mOperationId, extendedPropertiesList, jwsExtendedProperties, transactionCode, channel,
                scheduleResponse, memo, notes, customNote, expirationDate);
        this.newAliasValue = newAliasValue;
    }

    public String getNewAliasValue() {
        return newAliasValue;
    }

    public void setNewAliasValue(String newAliasValue) {
        this.newAliasValue = newAliasValue;
    }

    @Override
    public String toString() {
        return "ChangeOmnichannelCodeInput{" +
                "newAliasValue='" + newAliasValue + '\'' +
                '}';
    }
}

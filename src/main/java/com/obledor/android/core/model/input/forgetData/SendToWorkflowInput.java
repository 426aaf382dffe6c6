/*
 * Extends BaseTransactionInput with a ForgetReason, so the forget-data request carries the same
 * credential, token, schedule, favourite, cart, operation and store-and-forward fields as other
 * transactions.
 */
package com.obledor.android.core.model.input.forgetData;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A request to forget the customer's data, with the chosen reason.
 */
public class SendToWorkflowInput extends BaseTransactionInput {

    private ForgetReason reason;

    /**
     * All arguments but the last go unchanged, in the same order, to the BaseTransactionInput
     * constructor that takes custom extra headers; only the reason is kept in this class.
     */
    public SendToWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, ForgetReason reason) {
        super(componentTag, extendedProperties, customExtraHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.reason = reason;
    }

    public ForgetReason getReason() {
        return reason;
    }
}

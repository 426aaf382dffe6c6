/*
 * Request data for changing an access code: the current code, the new one and the code's numeric
 * id, layered on BaseTransactionInput, which receives the transaction context such as credential
 * type, token, schedule and operation id.
 */
package com.obledor.android.core.model.input.changeAccessCode;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A change of the customer's access code.
 */
public class ChangeAccessCodeInput extends BaseTransactionInput {

    private String oldAccessCode;
    private String newAccessCode;
    /**
     * A primitive int, so unlike the other fields it can never be null.
     */
    private int accessCodeId;

    public ChangeAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String oldAccessCode, String newAccessCode, int accessCodeId) {
        // The transaction arguments go to the parent in the order its constructor takes them;
        // swapping two of the String arguments would still compile but store the wrong values.
        super(componentTag, extendedProperties, customExtraHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeId = accessCodeId;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public int getAccessCodeId() {
        return accessCodeId;
    }
}

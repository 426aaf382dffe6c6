/*
 * Holds the id of a scheduled entry to delete. The id can come with the full set of request
 * context values, which go to BaseTransactionInput, or on its own.
 */
package com.obledor.android.addons.crapayments.request.scheduledPayments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EBMKCRAScheduledGSTHST34DeleteInput extends BaseTransactionInput {
    private String id;

    /**
     * Forwards all ten context values to the matching BaseTransactionInput constructor and keeps
     * only the id locally.
     */
    public EBMKCRAScheduledGSTHST34DeleteInput(Integer type, List<ExtendedPropertie> extenedProperties, HashMap<String, String> headerParameters, String token, String language, ScheduleInput scheduleInput, String deviceId, String deviceToken, String devicePlatform, Date expirationDate, String id) {
        super(type, extenedProperties, headerParameters, token, language, scheduleInput, deviceId, deviceToken, devicePlatform, expirationDate);
        this.id = id;
    }

    /**
     * Runs the parent's no-argument constructor implicitly, so the inherited context values keep
     * whatever that constructor sets.
     */
    public EBMKCRAScheduledGSTHST34DeleteInput(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

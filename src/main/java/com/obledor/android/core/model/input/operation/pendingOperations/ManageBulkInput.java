/*
 * Adds a list of operation UUIDs and a reason to the BaseTransactionInput fields. The short
 * constructor uses the parent's two-argument form, while the long one hands every transaction
 * field, custom extra headers included, to the parent in the same order it receives them.
 */
package com.obledor.android.core.model.input.operation.pendingOperations;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Several pending operations approved or cancelled together.
 */
public class ManageBulkInput extends BaseTransactionInput {

    /**
     * Held by reference, so the caller's later changes to the list show through getCollection, and
     * an empty or null list is stored as given.
     */
    private List<UUID> collection;
    /**
     * One reason string shared by every operation in the collection.
     */
    private String reason;

    public ManageBulkInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<UUID> collection, String reason) {
        super(componentTag, extendedProperties);
        this.collection = collection;
        this.reason = reason;
    }

    public ManageBulkInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, List<UUID> collection, String reason) {
        super(componentTag, extendedProperties, customExtraHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.collection = collection;
        this.reason = reason;
    }

    public List<UUID> getCollection() {
        return collection;
    }

    public String getReason() {
        return reason;
    }
}

/*
 * Carries a list of audit data types to send to a workflow, plus a count of them, through the
 * BaseTransactionInput hierarchy.
 */
package com.obledor.android.core.model.input.exportData;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SendDataToWorkflowInput extends BaseTransactionInput {
    private List<AuditDataType> auditDataTypeList;
    /**
     * A snapshot of the list size taken in the constructor; adding to or removing from the list
     * afterwards does not update it.
     */
    private int allDataTypesTotal;

    public SendDataToWorkflowInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, List<AuditDataType> auditDataTypeList) {
        super(idOperation, extendedProperties);
        // The parent is built without headers, so the headers are applied through the inherited
        // setter immediately after.
        setCustomExtraHeaders(customExtraHeaders);
        this.auditDataTypeList = auditDataTypeList;
        // A null list throws NullPointerException here; an empty list gives a total of 0.
        this.allDataTypesTotal = auditDataTypeList.size();
    }

    public int getAllDataTypesTotal() {
        return allDataTypesTotal;
    }

    public List<AuditDataType> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    @Override
    public String toString() {
        return "SendDataToWorkflowInput{" +
                "auditDataTypeList=" + auditDataTypeList +
                ", allDataTypesTotal=" + allDataTypesTotal +
                '}';
    }
}

/*
 * Sends a list of audit data types together with an overall total as a Gson-serialized JSON body,
 * with extended properties handed to RequestObject. The constructor sets both values once, and
 * there are no setters.
 */
package com.obledor.android.core.model.network.request.exportData;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSendExportDataToWorkflow extends RequestObject {

    @SerializedName("AuditDataTypes")
    private List<AuditDataType> auditDataTypeList;
    /**
     * A primitive int, so Gson always writes it, including when it is 0. It is not computed from
     * the list here, so keeping it consistent with the list is up to the caller.
     */
    @SerializedName("AllDataTypesTotal")
    private int allDataTypesTotal;

    public RequestSendExportDataToWorkflow(List<ExtendedPropertie> extendedProperties, List<AuditDataType> auditDataTypeList, int allDataTypesTotal) {
        super(extendedProperties);
        // Keeps the caller's list reference without copying it, so later edits to that list change
        // what gets serialized.
        this.auditDataTypeList = auditDataTypeList;
        this.allDataTypesTotal = allDataTypesTotal;
    }

    public int getAllDataTypesTotal() {
        return allDataTypesTotal;
    }

    public List<AuditDataType> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    @Override
    public String toString() {
        return "RequestSendExportDataToWorkflow{" +
                "auditDataTypeList=" + auditDataTypeList +
                ", allDataTypesTotal=" + allDataTypesTotal +
                '}';
    }
}

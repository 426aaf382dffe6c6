/*
 * Holds the list of audit data types returned in a ResponseAuditDataTypes, beside the error,
 * status, extended properties and headers kept by BaseOutput. It is built either value by value or
 * straight from the response, and the list can be replaced later through its setter.
 */
package com.obledor.android.core.model.output.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AuditDataTypesOutput extends BaseOutput {

    private List<AuditDataType> auditDataTypeList;

    public AuditDataTypesOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<AuditDataType> auditDataTypeList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.auditDataTypeList = auditDataTypeList;
    }

    /**
     * auditDataTypesOutput here is a ResponseAuditDataTypes; its getResult() must be non-null,
     * since the super arguments dereference it before the list is read.
     */
    public AuditDataTypesOutput(ResponseAuditDataTypes auditDataTypesOutput) {
        super(auditDataTypesOutput.getError(),
                auditDataTypesOutput.getStatus(),
                auditDataTypesOutput.getResult().getExtendedProperties(),
                auditDataTypesOutput.getHeaders());
        auditDataTypeList = auditDataTypesOutput.getResult().getAuditDataTypeList();
    }

    public List<AuditDataType> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    public void setAuditDataTypeList(List<AuditDataType> auditDataTypeList) {
        this.auditDataTypeList = auditDataTypeList;
    }

    @Override
    public String toString() {
        // Only the type list appears in the string; the inherited base fields are left out.
        return "AuditDataTypesOutput{" +
                "auditDataTypeList=" + auditDataTypeList +
                '}';
    }
}

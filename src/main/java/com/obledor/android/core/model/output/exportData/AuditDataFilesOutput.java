/*
 * Carries the audit data files from a get-audit-data-files response along with the error, status,
 * extended properties and headers that BaseOutput stores. The response constructor reads the
 * result object twice, once for the extended properties and once for the file list. There is no
 * setter for the list, so it is fixed once the object is built.
 */
package com.obledor.android.core.model.output.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AuditDataFilesOutput extends BaseOutput {

    private List<AuditDataFile> auditDataFilesList;

    public AuditDataFilesOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<AuditDataFile> auditDataFilesList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.auditDataFilesList = auditDataFilesList;
    }

    public AuditDataFilesOutput(ResponseGetAuditDataFiles response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        // A null getResult() fails in the super call before this line is reached.
        auditDataFilesList = response.getResult().getAuditDataFileList();
    }

    public List<AuditDataFile> getAuditDataFilesList() {
        return auditDataFilesList;
    }

    @Override
    public String toString() {
        return "AuditDataFilesOutput{" +
                "auditDataFilesList=" + auditDataFilesList +
                '}';
    }
}

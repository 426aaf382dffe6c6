/*
 * Requests the audit data files of one export data file, identified by idExportDataFile, along
 * with the operation id and extended properties passed to BaseInput.
 */
package com.obledor.android.core.model.input.exportData;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class GetAuditDataFilesInput extends BaseInput {
    /**
     * Set only by the constructor and never changed afterwards, since there is no setter.
     */
    private Integer idExportDataFile;

    public GetAuditDataFilesInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, Integer idExportDataFile) {
        super(idOperation, extendedProperties);
        this.idExportDataFile = idExportDataFile;
    }

    public Integer getIdExportDataFile() {
        return idExportDataFile;
    }

    @Override
    public String toString() {
        return "GetAuditDataFilesInput{" +
                "idExportDataFile=" + idExportDataFile +
                '}';
    }
}

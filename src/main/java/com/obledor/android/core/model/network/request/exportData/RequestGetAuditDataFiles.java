/*
 * Requests audit data files, either without an id or for one export data file id, as a
 * Gson-serialized JSON body whose extended properties are handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.exportData;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGetAuditDataFiles extends RequestObject {

    @SerializedName("idExportDataFile")
    private Integer idExportDataFile;

    /**
     * This constructor leaves idExportDataFile null, and under Gson's default settings the key is
     * then omitted from the JSON rather than sent as null.
     */
    public RequestGetAuditDataFiles(List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
    }

    public RequestGetAuditDataFiles(List<ExtendedPropertie> extendedProperties, Integer idExportDataFile) {
        super(extendedProperties);
        this.idExportDataFile = idExportDataFile;
    }

    /**
     * There is no setter, so the id is fixed once the object is constructed.
     */
    public Integer getIdExportDataFile() {
        return idExportDataFile;
    }

    @Override
    public String toString() {
        return "RequestGetAuditDataFiles{" +
                "idExportDataFile=" + idExportDataFile +
                '}';
    }
}

/*
 * Wraps the list of audit data files returned under the "Result" key. The outer object passes the
 * envelope values to the five-argument ResponseObject constructor. The inner result maps the
 * "ListAuditDataFiles" array onto a List of AuditDataFile. Both levels are read-only through their
 * public methods and expose only getters and toString.
 */
package com.obledor.android.core.model.network.response.exportData;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseGetAuditDataFiles extends ResponseObject {

    /**
     * No setter exists, so this is fixed at construction or by reflective binding.
     */
    @SerializedName("Result")
    private ResponseGetAuditDataFilesResult result;

    public ResponseGetAuditDataFiles(ErrorObj error, List<ApiMessages> messages, Boolean isCompleted,
                                     MetaInfoObj metaInfo, String timeStamp, ResponseGetAuditDataFilesResult result) {
        super(error, messages, isCompleted, metaInfo, timeStamp);
        this.result = result;
    }

    public ResponseGetAuditDataFilesResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ResponseGetAuditDataFiles{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so an enclosing ResponseGetAuditDataFiles instance is needed to
     * create one, e.g. outer.new ResponseGetAuditDataFilesResult(props, files).
     */
    public class ResponseGetAuditDataFilesResult extends ResponseResultObject {

        /**
         * Package-private, unlike the other fields, so classes in this package can read or replace
         * it directly without the getter. It has no initializer, so it may be null.
         */
        @SerializedName("ListAuditDataFiles")
        List<AuditDataFile> auditDataFileList;

        public ResponseGetAuditDataFilesResult(List<ExtendedPropertie> extendedProperties,
                                               List<AuditDataFile> auditDataFileList) {
            super(extendedProperties);
            this.auditDataFileList = auditDataFileList;
        }

        /**
         * Returns the stored list itself, so callers share it with this object.
         */
        public List<AuditDataFile> getAuditDataFileList() {
            return auditDataFileList;
        }

        @Override
        public String toString() {
            return "ResponseGetAuditDataFilesResult{" +
                    "auditDataFileList=" + auditDataFileList +
                    '}';
        }
    }
}

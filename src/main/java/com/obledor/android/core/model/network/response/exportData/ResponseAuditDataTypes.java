/*
 * Wraps the list of audit data types returned under the "Result" key. The outer object sends the
 * envelope values to the five-argument ResponseObject constructor and holds an inner result. In
 * that result, the "ListAuditDataTypes" array becomes a List of AuditDataType. Neither level has
 * setters, so after construction the fields change only through reflective field binding such as
 * Gson's.
 */
package com.obledor.android.core.model.network.response.exportData;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseAuditDataTypes extends ResponseObject {

    /**
     * Read through getResult(). There is no setter, so code that builds one must supply the value
     * through the constructor.
     */
    @SerializedName("Result")
    private ResponseAuditDataTypesResult result;

    public ResponseAuditDataTypes(ErrorObj error, List<ApiMessages> messages, Boolean isCompleted,
                                  MetaInfoObj metaInfo, String timeStamp, ResponseAuditDataTypesResult result) {
        super(error, messages, isCompleted, metaInfo, timeStamp);
        this.result = result;
    }

    public ResponseAuditDataTypesResult getResult() {
        return result;
    }

    /**
     * Prints only the inner result and leaves out the envelope fields.
     */
    @Override
    public String toString() {
        return "ResponseAuditDataTypes{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class; creating it from code takes an enclosing instance, e.g. outer.new
     * ResponseAuditDataTypesResult(props, types).
     */
    public class ResponseAuditDataTypesResult extends ResponseResultObject {

        /**
         * Has no initializer, so it stays null when the constructor receives null or nothing binds
         * the key.
         */
        @SerializedName("ListAuditDataTypes")
        private List<AuditDataType> auditDataTypeList;

        public ResponseAuditDataTypesResult(List<ExtendedPropertie> extendedProperties,
                                            List<AuditDataType> auditDataTypeList) {
            super(extendedProperties);
            this.auditDataTypeList = auditDataTypeList;
        }

        public List<AuditDataType> getAuditDataTypeList() {
            return auditDataTypeList;
        }

        @Override
        public String toString() {
            return "ResponseAuditDataTypesResult{" +
                    "auditDataTypeList=" + auditDataTypeList +
                    '}';
        }
    }
}

/*
 * Models the JSON reply that lists alert groups. The base ResponseObject carries the error,
 * messages, meta info and module id, and the "Result" key maps to the nested
 * ResponseAlertGroupsResult, which holds "TotalElements" and the AlertGroup list from
 * "AlertGroups". Callers go through getResult and then the result's getters, which return the
 * stored objects directly.
 */
package com.obledor.android.core.model.network.response.notifications;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.notifications.AlertGroup;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseAlertGroups extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    /**
     * Bound to the JSON key "Result". It has no default, so it is null whenever the key is
     * missing.
     */
    @SerializedName(value = "Result")
    private ResponseAlertGroupsResult result;


    public ResponseAlertGroups(ErrorObj error, List<ApiMessages> apiMessages, Boolean hasViewObjects, MetaInfoObj metaInfo, String moduleId,
                                 ResponseAlertGroupsResult result) {
        super(error, apiMessages, hasViewObjects, metaInfo, moduleId);
        this.result = result;
    }


    public ResponseAlertGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertGroupsResult result) {
        this.result = result;
    }

    /**
     * Prints the nested result only, which in turn prints its count and each group through
     * List.toString.
     */
    @Override
    public String toString() {
        return "ResponseAlertGroups{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class: constructing it outside Gson requires an existing
     * ResponseAlertGroups instance as its enclosing object.
     */
    public class ResponseAlertGroupsResult extends ResponseResultObject {
        private static final long serialVersionUID = 4271359872667353829L;

        /**
         * Server-side total held separately from the list; a paged reply could give a total larger
         * than alertGroupsList.size(), and no code here checks them against each other.
         */
        @SerializedName(value = "TotalElements")
        private Integer totalElements;

        @SerializedName(value = "AlertGroups")
        private List<AlertGroup> alertGroupsList = new ArrayList<>();


        /**
         * The constructor assignment replaces the initializer's empty list, so passing null leaves
         * the list null.
         */
        public ResponseAlertGroupsResult(List<ExtendedPropertie> extendedProperties, Integer totalElements, List<AlertGroup> alertGroupsList) {
            super(extendedProperties);
            this.totalElements = totalElements;
            this.alertGroupsList = alertGroupsList;
        }

        public List<AlertGroup> getAlertGroupsList() {
            return alertGroupsList;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public void setAlertGroupsList(List<AlertGroup> alertGroupsList) {
            this.alertGroupsList = alertGroupsList;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ResponseAlertGroupsResult{" +
                    "totalElements=" + totalElements +
                    ", alertGroupsList=" + alertGroupsList +
                    '}';
        }
    }
}

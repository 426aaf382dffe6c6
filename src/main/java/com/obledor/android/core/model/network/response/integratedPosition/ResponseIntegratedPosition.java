/*
 * Models the reply for the integrated position. ResponseObject holds the envelope fields, and
 * "Result" maps to an inner result that carries the first holder's name, a default currency, a
 * list of Value entries and a list of GroupObj entries. Callers read these through getResult() and
 * the result's getters. The setters replace whole fields, not single items.
 */
package com.obledor.android.core.model.network.response.integratedPosition;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.integratedPosition.GroupObj;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseIntegratedPosition extends ResponseObject {


    /**
     * Fixes the identifier that Java serialization checks, so that a stored instance still matches
     * this class after unrelated edits; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 7100116626414651974L;

    @SerializedName("Result")
    private ResponseIntegratedPositionResult result;

    /**
     * Uses the shorter five-argument ResponseObject constructor. In that form status comes before
     * metaInfo, unlike the eight-argument form used by other responses.
     */
    public ResponseIntegratedPosition(ErrorObj errors, List<ApiMessages> messages, Boolean status, MetaInfoObj metaInfo, String responseDate, ResponseIntegratedPositionResult result) {
        super(errors, messages, status, metaInfo, responseDate);
        this.result = result;
    }

    public ResponseIntegratedPositionResult getResult() {
        return result;
    }

    public void setResult(ResponseIntegratedPositionResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only result, leaving out the inherited fields.
        return "ResponseIntegratedPosition{" +
                "result=" + result +
                '}';
    }

    /**
     * As an inner class it keeps a reference to its ResponseIntegratedPosition, and it has its own
     * serialization identifier, separate from the outer one.
     */
    public class ResponseIntegratedPositionResult extends ResponseResultObject {

        private static final long serialVersionUID = 8829223906135614354L;

        /**
         * The empty list from this initializer is assigned before the constructor body runs, and
         * the constructor then overwrites it with the values argument, so passing null leaves
         * values null.
         */
        @SerializedName("Values")
        private List<Value> values = new ArrayList<>();

        @SerializedName("FirstHolderName")
        private String firstHolderName;

        @SerializedName("DefaultCurrency")
        private String defaultCurrency;

        /**
         * Unlike values, groups has no initializer and is null until it is assigned.
         */
        @SerializedName("Groups")
        private List<GroupObj> groups;

        /**
         * The parameter order differs from the order in which the fields are declared, with values
         * coming after defaultCurrency, so positional callers must follow this signature.
         */
        public ResponseIntegratedPositionResult(List<ExtendedPropertie> extendedProperties, String firstHolderName, String defaultCurrency, List<Value> values, List<GroupObj> groups) {
            super(extendedProperties);
            new ArrayList<>();
            this.firstHolderName = firstHolderName;
            this.defaultCurrency = defaultCurrency;
            this.values = values;
            this.groups = groups;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        public String getFirstHolderName() {
            return firstHolderName;
        }

        public List<GroupObj> getGroups() {
            return groups;
        }

        /**
         * Returns the stored list directly, so changes made through it are visible to every holder
         * of this result.
         */
        public List<Value> getValues() {
            return values;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }

        public void setFirstHolderName(String firstHolderName) {
            this.firstHolderName = firstHolderName;
        }

        public void setGroups(List<GroupObj> groups) {
            this.groups = groups;
        }

        public void setValues(List<Value> values) {
            this.values = values;
        }

        @Override
        public String toString() {
            // Lists the fields in a different order from their declarations. Strings are wrapped
            // in single quotes, while the lists use their own toString.
            StringBuilder sb = new StringBuilder();
            sb.append("ResponseIntegratedPositionResult{");
            sb.append("firstHolderName='").append(firstHolderName).append('\'');
            sb.append(", defaultCurrency='").append(defaultCurrency).append('\'');
            sb.append(", values=").append(values);
            sb.append(", groups=").append(groups);
            sb.append('}');
            return sb.toString();
        }
    }
}

/*
 * Response envelope for the major type list: ResponseObject takes the shared error, message,
 * session and request fields, and this subclass adds a Result holding a list of
 * OpenAccountMajorType. Gson fills result from the "Result" key and majorTypes from the nested
 * "MajorTypes" key, so both levels can be null when a key is missing.
 */
package ca.com.melvono.celero.objects.accounts.open.majorType;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountMajorTypeResult extends ResponseObject {

    /**
     * Passes every envelope argument to ResponseObject unchanged.
     */
    public OpenAccountMajorTypeResult(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfoObj, String sessionId,
                                      String requestId, ProgressObj progressObj, Boolean isMaskResponseEnabled, String apiId) {
        super(error, messages, metaInfoObj, sessionId, requestId, progressObj, isMaskResponseEnabled, apiId);
    }

    /**
     * Public field that also has a getter and a setter, so it can be read or replaced either way.
     */
    @SerializedName("Result")
    public Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing result object.
     */
    public class Result {

        /**
         * List of major types.
         */
        @SerializedName("MajorTypes")
        public ArrayList<OpenAccountMajorType> majorTypes;


        /**
         * Returns the stored list itself, not a copy, or null if "MajorTypes" was absent.
         */
        public ArrayList<OpenAccountMajorType> getMajorTypes() {
            return majorTypes;
        }

        public void setMajorTypes(ArrayList<OpenAccountMajorType> majorTypes) {
            this.majorTypes = majorTypes;
        }
    }
}

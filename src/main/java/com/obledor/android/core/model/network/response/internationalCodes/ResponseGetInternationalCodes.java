/*
 * Models the reply that lists international codes. ResponseObject takes the envelope fields, and
 * "Result" maps to a static nested holder whose "lstOfInternationalCode" array becomes a list of
 * InternationalCodes. Unlike the other responses, this one offers no setter for result.
 */
package com.obledor.android.core.model.network.response.internationalCodes;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.internationalCodes.InternationalCodes;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseGetInternationalCodes extends ResponseObject {

    @SerializedName("Result")
    private ResponseInternationalCodesResult result;

    /**
     * Hands the five envelope values to ResponseObject, with status placed before metaInfo, and
     * then keeps result.
     */
    public ResponseGetInternationalCodes(ErrorObj errors, List<ApiMessages> messages, Boolean status, MetaInfoObj metaInfo, String responseDate, ResponseInternationalCodesResult result) {
        super(errors, messages, status, metaInfo, responseDate);
        this.result = result;
    }

    public ResponseInternationalCodesResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ResponseGetInternationalCodes{" +
                "result=" + result +
                '}';
    }

    /**
     * Being static, it can be created without an enclosing response. It does not extend
     * ResponseResultObject, so it carries no extended properties.
     */
    public static class ResponseInternationalCodesResult {

        /**
         * The JSON key is spelled "lstOfInternationalCode" and must match the server's field
         * exactly for Gson to fill this list.
         */
        @SerializedName("lstOfInternationalCode")
        private List<InternationalCodes> internationalCodes;

        public ResponseInternationalCodesResult(List<InternationalCodes> internationalcodes) {
            this.internationalCodes = internationalcodes;
        }

        public List<InternationalCodes> getInternationalCodes() {
            return internationalCodes;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ResponseInternationalCodesResult{");
            // The list is printed through its own toString, so a null list appears as
            // internationalCodes=null.
            sb.append("internationalCodes=").append(internationalCodes);
            sb.append('}');
            return sb.toString();
        }
    }
}

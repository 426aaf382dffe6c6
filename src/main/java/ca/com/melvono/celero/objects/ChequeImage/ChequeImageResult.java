/*
 * Response envelope for a cheque image request: the shared error, message, session and request
 * fields are handled by ResponseObject, and this subclass only adds the Result payload. Gson fills
 * Result from the "Result" JSON key, and it holds the front and back images as two strings.
 */
package ca.com.melvono.celero.objects.ChequeImage;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.List;

public class ChequeImageResult extends ResponseObject {

    /**
     * Passes every envelope argument straight to ResponseObject in the same order; this class
     * keeps no extra state of its own beyond the result field.
     */
    public ChequeImageResult(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfoObj, String sessionId, String requestId, ProgressObj progressObj, Boolean isMaskResponseEnabled, String apiId) {
        super(error, messages, metaInfoObj, sessionId, requestId, progressObj, isMaskResponseEnabled, apiId);
    }

    /**
     * Stays null if the response JSON has no "Result" key, so readers must check it before reading
     * the images.
     */
    @SerializedName("Result")
    public Result result;

    /**
     * Inner, non-static class, so each instance is tied to an enclosing ChequeImageResult.
     */
    public class Result implements Serializable {

        /**
         * Each image is kept exactly as the string received, with no decoding done here.
         */
        @SerializedName("FrontImage")
        public String frontImage;
        @SerializedName("BackImage")
        public String backImage;

    }
}

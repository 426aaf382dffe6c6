/*
 * Holds the parsed reply to an email-token request. It keeps the shared response fields in
 * ResponseObject and adds a Result read from the JSON key "Result", which carries an address under
 * "EmailAddress". The four constructors mirror ResponseObject's overloads and set the result
 * afterward. Gson can also fill the fields directly, using the SerializedName keys.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class EmailTokenResponse extends ResponseObject {

    @SerializedName("Result")
    private EmailTokenResponse.Result result;

    /**
     * Each constructor passes its leading arguments to the matching ResponseObject constructor.
     * The overloads differ only in which base fields they set, such as headers or progress, and in
     * the order of their arguments.
     */
    public EmailTokenResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String obledorError, String reference, ProgressObj progressObj, Boolean success, String httpError, EmailTokenResponse.Result result) {
        super(error, apiMessages, metaInfo, obledorError, reference, progressObj, success, httpError);
        this.result = result;
    }

    public EmailTokenResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String obledorError, String reference, ProgressObj progressObj, Boolean success, String httpError, HashMap<String, List<String>> headers, EmailTokenResponse.Result result) {
        super(error, apiMessages, metaInfo, obledorError, reference, progressObj, success, httpError, headers);
        this.result = result;
    }

    public EmailTokenResponse(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String obledorError, EmailTokenResponse.Result result) {
        super(error, apiMessages, success, metaInfo, obledorError);
        this.result = result;
    }

    public EmailTokenResponse(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String obledorError, ProgressObj progressObj, EmailTokenResponse.Result result) {
        super(error, apiMessages, success, metaInfo, obledorError, progressObj);
        this.result = result;
    }

    public EmailTokenResponse.Result getResult() {
        return result;
    }

    public void setResult(EmailTokenResponse.Result result) {
        this.result = result;
    }

    /**
     * Result is an inner class rather than a static one. Code that builds one with new needs an
     * enclosing EmailTokenResponse instance, and Java serialization of a Result also writes that
     * outer instance.
     */
    public class Result implements Serializable {
        @SerializedName("EmailAddress")
        private String emailAddress;

        public Result(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }
    }
}

/*
 * Holds a decoded JSON reply made of the ResponseObject envelope plus a Result payload with one
 * flag, logOutSecurityCenter, mapped by Gson annotations. The payload extends ResponseResultObject
 * and passes it the extended properties list.
 */
package com.obledor.android.core.model.network.response.logout;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseLogout extends ResponseObject {

    private static final long serialVersionUID = 3860669686989313982L;
    @SerializedName("Result")
    private ResponseMessagesResult result;

    /**
     * Same five-argument superclass call as ResponseSelectProfile; the payload is stored as given
     * and may be null.
     */
    public ResponseLogout(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String module,
                          ResponseMessagesResult result) {
        super(error, apiMessages, success, metaInfo, module);
        this.result = result;
    }

    public ResponseMessagesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLogout{" +
                "result=" + result +
                '}';
    }

    public class ResponseMessagesResult extends ResponseResultObject {
        private static final long serialVersionUID = 1223280674027195522L;
        /**
         * This JSON key is lower camel case, unlike the PascalCase keys elsewhere, and must match
         * the reply's spelling exactly. As a Boolean it can be null, so unboxing it without a
         * check throws NullPointerException.
         */
        @SerializedName("logOutSecurityCenter")
        private Boolean logOutSecurityCenter;

        public ResponseMessagesResult(List<ExtendedPropertie> extendedProperties, Boolean logOutSecurityCenter) {
            super(extendedProperties);
            this.logOutSecurityCenter = logOutSecurityCenter;
        }

        public Boolean getLogOutSecurityCenter() {
            return logOutSecurityCenter;
        }

        public void setLogOutSecurityCenter(Boolean logOutSecurityCenter) {
            this.logOutSecurityCenter = logOutSecurityCenter;
        }

        /**
         * Prints only the flag, e.g. ResponseMessagesResult{logOutSecurityCenter=true};
         * super.toString is not called, so the inherited extended properties are left out.
         */
        @Override
        public String toString() {
            return "ResponseMessagesResult{" +
                    "logOutSecurityCenter=" + logOutSecurityCenter +
                    '}';
        }
    }
}

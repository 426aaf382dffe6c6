/*
 * Wraps a list of security answers as the body of a recovery-question check, serialized by Gson
 * under the key SecurityAnswers.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestValidateRecoverQuestions extends RequestObject {
    /**
     * Java serialization compares this fixed value when reading a stored instance back, and
     * changing it makes previously stored instances fail to read.
     */
    private static final long serialVersionUID = -4380175664620019428L;
    @SerializedName("SecurityAnswers")
    private List<SecurityAnswer> securityAnswers;

    public RequestValidateRecoverQuestions(List<SecurityAnswer> securityAnswers) {
        // Passes null as the extended properties; the other constructor supplies a list instead.
        super(null);
        this.securityAnswers = securityAnswers;
    }

    public RequestValidateRecoverQuestions(List<ExtendedPropertie> extendedProperties, List<SecurityAnswer> securityAnswers) {
        super(extendedProperties);
        this.securityAnswers = securityAnswers;
    }

    /**
     * Returns the stored list itself, so edits made through it alter the pending request.
     */
    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public void setSecurityAnswers(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    @Override
    public String toString() {
        return "RequestValidateRecoverQuestions{" +
                "securityAnswers=" + securityAnswers +
                '}';
    }
}

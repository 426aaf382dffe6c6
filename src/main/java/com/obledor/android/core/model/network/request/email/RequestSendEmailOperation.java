/*
 * Asks for an operation to be emailed by naming the recipient, the subject and the operation id,
 * which Gson writes as JSON under the annotated keys. Extended properties are passed up to
 * RequestObject. The constructor sets the three fields, and setters can replace them.
 */
package com.obledor.android.core.model.network.request.email;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSendEmailOperation extends RequestObject {
    /**
     * Static, so Gson leaves it out of the JSON by default; it matters only to Java serialization.
     */
    private static final long serialVersionUID = 3488878686991845473L;
    @SerializedName("emailTo")
    private String emailTo;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("operationId")
    private String operationId;

    public RequestSendEmailOperation(List<ExtendedPropertie> extendedProperties, String emailTo, String subjectName, String operationId) {
        super(extendedProperties);
        this.emailTo = emailTo;
        this.subjectName = subjectName;
        this.operationId = operationId;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Leaves out the extended properties held by the superclass.
     */
    @Override
    public String toString() {
        return "RequestSendEmailOperation{" +
                ", emailTo='" + emailTo + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", operationId='" + operationId + '\'' +
                '}';
    }
}

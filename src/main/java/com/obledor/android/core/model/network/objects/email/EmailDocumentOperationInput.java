/*
 * Builds the input for emailing the document of one operation, adding a recipient address and an
 * operation identifier to the action code and custom properties that BaseInput keeps. The
 * constructor passes that shared pair to the superclass before storing its own two fields.
 */
package com.obledor.android.core.model.network.objects.email;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import app.network.api.StringAppender;

import java.util.List;

public class EmailDocumentOperationInput extends BaseInput {

    private String emailTo;
    private String operationId;

    /**
     * emailTo comes before operationId, and both are Strings, so swapped arguments are not caught.
     */
    public EmailDocumentOperationInput(Integer action, List<ExtendedPropertie> customProperties,
                                       String emailTo, String operationId) {
        super(action, customProperties);
        this.emailTo = emailTo;
        this.operationId = operationId;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return StringAppender.appendStrings(new StringBuilder("EmailDocumentOperationInput{emailTo='").append(emailTo)
                .append("', operationId='"), operationId, "'}");
    }
}

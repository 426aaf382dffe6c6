/*
 * Builds the input for emailing a document attachment: a recipient address, a print identifier, a
 * title and a list of detail values, on top of the action code and custom properties that
 * BaseInput holds. The constructor hands action and customProperties to the superclass first and
 * then stores its own four fields, which the setters can later replace.
 */
package com.obledor.android.core.model.network.objects.email;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import app.network.api.StringAppender;

import java.util.List;

public class EmailDocumentAttachmentInput extends BaseInput {

    /**
     * The list reference passed in is stored as is, so any later change the caller makes to that
     * list shows up in this input.
     */
    private List<ObjectDetailValue> elements;
    private String emailTo;
    private String printId;
    private String title;

    /**
     * The argument order is action, customProperties, elements, emailTo, printId, title. The last
     * three are Strings and are not checked against each other.
     */
    public EmailDocumentAttachmentInput(Integer action, List<ExtendedPropertie> customProperties,
                                        List<ObjectDetailValue> elements, String emailTo,
                                        String printId, String title) {
        super(action, customProperties);
        this.elements = elements;
        this.emailTo = emailTo;
        this.printId = printId;
        this.title = title;
    }

    public List<ObjectDetailValue> getElements() {
        return elements;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getPrintId() {
        return printId;
    }

    public String getTitle() {
        return title;
    }

    public void setElements(List<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The elements list prints through its own toString; the title is passed to
        // StringAppender.appendStrings.
        return StringAppender.appendStrings(new StringBuilder("EmailDocumentAttachmentInput{elements=").append(elements)
                .append(", emailTo='").append(emailTo).append("', printId='").append(printId)
                .append("', title='"), title, "'}");
    }
}

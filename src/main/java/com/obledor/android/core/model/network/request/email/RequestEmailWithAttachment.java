/*
 * Carries what is needed to send a document by email with an attachment: the document name, the
 * recipient, a print id, a subject, a title and a list of detail values. Gson serializes it to
 * JSON under the camel-case keys set in the annotations, while the extended properties go to the
 * RequestObject constructor. The constructor sets all six fields, and setters let any of them
 * change before sending.
 */
package com.obledor.android.core.model.network.request.email;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestEmailWithAttachment extends RequestObject {
    @SerializedName("documentName")
    private String documentName;
    /**
     * Stores the caller's list reference without copying it, so changes the caller later makes to
     * that list appear in the serialized body. Under Gson's default settings a null list is left
     * out of the JSON.
     */
    @SerializedName("elements")
    private List<ObjectDetailValue> elements;
    /**
     * The key is all lower case, "emailto", unlike the "emailTo" key of RequestSendEmailOperation;
     * this literal spelling is what goes on the wire.
     */
    @SerializedName("emailto")
    private String emailto;
    /**
     * Sent as a plain string; nothing here checks its content.
     */
    @SerializedName("printId")
    private String printId;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("title")
    private String title;

    public RequestEmailWithAttachment(List<ExtendedPropertie> extendedProperties, String documentName, List<ObjectDetailValue> elements, String emailto, String printId, String subjectName, String title) {
        super(extendedProperties);
        this.documentName = documentName;
        this.elements = elements;
        this.emailto = emailto;
        this.printId = printId;
        this.subjectName = subjectName;
        this.title = title;
    }

    public String getDocumentName() {
        return documentName;
    }

    public List<ObjectDetailValue> getElements() {
        return elements;
    }

    public String getEmailto() {
        return emailto;
    }

    public String getPrintId() {
        return printId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setElements(List<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public void setEmailto(String emailto) {
        this.emailto = emailto;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Elements are printed through the list's own toString, so each ObjectDetailValue appears
     * however that class formats itself.
     */
    @Override
    public String toString() {
        return "RequestEmailWithAttachment{" +
                "documentName='" + documentName + '\'' +
                ", elements=" + elements +
                ", emailto='" + emailto + '\'' +
                ", printId='" + printId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}

/*
 * Identifies one digital document to print by name, date, type and entity, and Gson serializes it
 * into a JSON request body using the annotated key names. Extended properties are handed to
 * RequestObject. The constructor fills the four document fields, and setters can replace them
 * until the request is sent. No field is checked for null or format, so values reach the server
 * exactly as the caller gives them.
 */
package com.obledor.android.core.model.network.request.digitalDocuments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDocumentPrint extends RequestObject {
    @SerializedName("DigitalDocumentName")
    private String digitalDocumentName;
    /**
     * The date stays a raw string; nothing here parses or normalises it.
     */
    @SerializedName("DigitalDocumentDate")
    private String digitalDocumentDate;
    @SerializedName("DigitalDocumentType")
    private String digitalDocumentType;
    /**
     * Uses the same "Entity" key as RequestDigitalDocuments.
     */
    @SerializedName("Entity")
    private String entity;

    public RequestDocumentPrint(List<ExtendedPropertie> extendedProperties, String digitalDocumentName, String digitalDocumentDate, String digitalDocumentType, String entity) {
        super(extendedProperties);
        this.digitalDocumentName = digitalDocumentName;
        this.digitalDocumentDate = digitalDocumentDate;
        this.digitalDocumentType = digitalDocumentType;
        this.entity = entity;
    }

    public String getDigitalDocumentDate() {
        return digitalDocumentDate;
    }

    public String getDigitalDocumentName() {
        return digitalDocumentName;
    }

    public String getDigitalDocumentType() {
        return digitalDocumentType;
    }

    public String getEntity() {
        return entity;
    }

    public void setDigitalDocumentDate(String digitalDocumentDate) {
        this.digitalDocumentDate = digitalDocumentDate;
    }

    public void setDigitalDocumentName(String digitalDocumentName) {
        this.digitalDocumentName = digitalDocumentName;
    }

    public void setDigitalDocumentType(String digitalDocumentType) {
        this.digitalDocumentType = digitalDocumentType;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * Output covers only this class's four fields, not the superclass's extended properties.
     */
    @Override
    public String toString() {
        return "RequestDocumentPrint{" +
                "digitalDocumentName='" + digitalDocumentName + '\'' +
                ", digitalDocumentDate='" + digitalDocumentDate + '\'' +
                ", digitalDocumentType='" + digitalDocumentType + '\'' +
                ", entity='" + entity + '\'' +
                '}';
    }
}

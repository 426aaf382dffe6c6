/*
 * Describes one digital document by its name, date, type and the entity it belongs to, each mapped
 * from its JSON key. All four values are plain Strings stored as received, so the date is not
 * parsed or checked here, and any sorting or formatting of it falls to the caller.
 */
package com.obledor.android.core.model.network.objects.digitalDocuments;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;

public class DocumentsDetail implements Serializable {

    /**
     * Fixes the serialization version so previously serialized instances keep loading after
     * compatible edits. Changing this value makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("DigitalDocumentName")
    private String digitalDocumentName;

    @SerializedName("DigitalDocumentDate")
    private String digitalDocumentDate;

    @SerializedName("DigitalDocumentType")
    private String digitalDocumentType;

    @SerializedName("Entity")
    private String entity;

    /**
     * The parameter names drop the digital prefix that the fields use, but their order (name,
     * date, type, entity) matches the assignments below.
     */
    public DocumentsDetail(String documentName, String documentDate,
                           String documentType, String entity) {
        this.digitalDocumentName = documentName;
        this.digitalDocumentDate = documentDate;
        this.digitalDocumentType = documentType;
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

    @Override
    public String toString() {
        // The entity value is passed to StringAppender.appendStrings as the final piece, after the other
        // three fields are appended.
        return StringAppender.appendStrings(new StringBuilder("DocumentsDetail{digitalDocumentName='")
                .append(digitalDocumentName).append("', digitalDocumentDate='").append(digitalDocumentDate)
                .append("', digitalDocumentType='").append(digitalDocumentType).append("', entity='"),
                entity, "'}");
    }
}

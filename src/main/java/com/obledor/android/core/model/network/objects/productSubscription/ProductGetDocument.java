/*
 * Carries one fetched document: its id, an external id, the content type, the content itself as a
 * string, and a filename. Gson fills each field from its annotated key. The class has no logic
 * beyond its getters and setters.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductGetDocument implements Serializable {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("ExternalId")
    private String externalId;
    @SerializedName("ContentType")
    private String contentType;
    /**
     * The document content travels as a single String. Nothing in this class decodes it or checks
     * it against contentType.
     */
    @SerializedName("DocumentData")
    private String documentData;
    @SerializedName("Filename")
    private String filename;

    public ProductGetDocument(Integer id, String externalId, String contentType, String documentData, String filename) {
        this.id = id;
        this.externalId = externalId;
        this.contentType = contentType;
        this.documentData = documentData;
        this.filename = filename;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDocumentData() {
        return documentData;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getId() {
        return id;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentData(String documentData) {
        this.documentData = documentData;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Includes documentData in full, so the printed string grows with the document's size.
        return "ProductGetDocument{" +
                "id=" + id +
                ", externalId='" + externalId + '\'' +
                ", contentType='" + contentType + '\'' +
                ", documentData='" + documentData + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }
}

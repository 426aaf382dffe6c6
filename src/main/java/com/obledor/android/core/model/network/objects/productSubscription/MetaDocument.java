/*
 * Describes one document attached to a flow step, and is found in the documents lists of
 * FlowStepDefinition and FlowStepInstance. It holds an id, an external reference, the upload and
 * download flags, whether the document is already uploaded, a type string and a filename. Gson
 * fills each field from its annotated key. All three flags are boxed Booleans and can be null, in
 * which case unboxing them throws NullPointerException.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetaDocument implements Serializable {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("ExternalReferenceId")
    private String externalReferenceId;
    @SerializedName("IsUpload")
    private Boolean isUpload;
    @SerializedName("IsDownload")
    private Boolean isDownload;
    /**
     * The JSON key is AlreadyUploaded without an "Is" prefix, while the field name has one. The
     * SerializedName value, not the field name, decides what Gson reads and writes.
     */
    @SerializedName("AlreadyUploaded")
    private Boolean isAlreadyUploaded;
    /**
     * Free text; no check limits it to a known set of values.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("Filename")
    private String filename;

    public MetaDocument(Integer id, String externalReferenceId, Boolean isUpload, Boolean isDownload, Boolean isAlreadyUploaded, String type, String filename) {
        this.id = id;
        this.externalReferenceId = externalReferenceId;
        this.isUpload = isUpload;
        this.isDownload = isDownload;
        this.isAlreadyUploaded = isAlreadyUploaded;
        this.type = type;
        this.filename = filename;
    }

    /**
     * Like getDownload and getUpload, this getter drops the "is" prefix of its field.
     */
    public Boolean getAlreadyUploaded() {
        return isAlreadyUploaded;
    }

    public Boolean getDownload() {
        return isDownload;
    }

    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Boolean getUpload() {
        return isUpload;
    }

    public void setAlreadyUploaded(Boolean alreadyUploaded) {
        isAlreadyUploaded = alreadyUploaded;
    }

    public void setDownload(Boolean download) {
        isDownload = download;
    }

    public void setExternalReferenceId(String externalReferenceId) {
        this.externalReferenceId = externalReferenceId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpload(Boolean upload) {
        isUpload = upload;
    }

    @Override
    public String toString() {
        // Strings are quoted and the id and flags are not, so a null filename prints
        // filename='null'.
        return "MetaDocument{" +
                "id=" + id +
                ", externalReferenceId='" + externalReferenceId + '\'' +
                ", isUpload=" + isUpload +
                ", isDownload=" + isDownload +
                ", isAlreadyUploaded=" + isAlreadyUploaded +
                ", type='" + type + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }
}

/*
 * Describes one audit data kind exchanged as JSON through Gson: a numeric auditData code plus a
 * description and an image source string. Unlike AuditDataFile it has setters, so an instance can
 * be changed after construction.
 */
package com.obledor.android.core.model.network.objects.exportData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuditDataType implements Serializable {

    @SerializedName("AuditData")
    private Integer auditData;

    @SerializedName("Description")
    private String description;

    @SerializedName("ImgSrc")
    private String imgSrc;

    /**
     * Assigns all three values unchecked; any of them may be null.
     */
    public AuditDataType(Integer auditData, String description, String imgSrc) {
        this.auditData = auditData;
        this.description = description;
        this.imgSrc = imgSrc;
    }

    public Integer getAuditData() {
        return auditData;
    }

    public String getDescription() {
        return description;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    /**
     * Setters replace the field with no validation; a null set here later prints as null in
     * toString.
     */
    public void setAuditData(Integer auditData) {
        this.auditData = auditData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    @Override
    public String toString() {
        // auditData prints unquoted, while description and imgSrc are wrapped in single quotes.
        StringBuilder builder = new StringBuilder();
        builder.append("AuditDataType{");
        builder.append("auditData=");
        builder.append(auditData);
        builder.append(", description='");
        builder.append(description);
        builder.append('\'');
        builder.append(", imgSrc='");
        builder.append(imgSrc);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}

/*
 * Holds one digital document type as an identifier paired with its display name, each mapped from
 * a capitalized JSON key. Both values are Strings, set through the constructor or the setters with
 * no validation.
 */
package com.obledor.android.core.model.network.objects.digitalDocuments;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

public class DigitalDocumentTypes {

    @SerializedName("DigitalDocumentTypeId")
    private String digitalDocumentTypeId;

    @SerializedName("DigitalDocumentType")
    private String digitalDocumentType;

    /**
     * The id comes first in the argument list, and both parameters are Strings, so swapped
     * arguments compile and store each value in the other field.
     */
    public DigitalDocumentTypes(String digitalDocumentTypeId, String digitalDocumentType) {
        this.digitalDocumentTypeId = digitalDocumentTypeId;
        this.digitalDocumentType = digitalDocumentType;
    }

    public String getDigitalDocumentType() {
        return digitalDocumentType;
    }

    public String getDigitalDocumentTypeId() {
        return digitalDocumentTypeId;
    }

    public void setDigitalDocumentType(String digitalDocumentType) {
        this.digitalDocumentType = digitalDocumentType;
    }

    public void setDigitalDocumentTypeId(String digitalDocumentTypeId) {
        this.digitalDocumentTypeId = digitalDocumentTypeId;
    }

    @Override
    public String toString() {
        // The id is appended directly while the type name goes through StringAppender.appendStrings with
        // the closing quote and brace.
        return StringAppender.appendStrings(new StringBuilder("DigitalDocumentTypes{digitalDocumentTypeId='")
                .append(digitalDocumentTypeId).append("', digitalDocumentType='"), digitalDocumentType, "'}");
    }
}

/*
 * Represents one reason record mapped by Gson to the Value, Description, ReasonText and Language
 * JSON keys. All four fields are plain Strings set by the constructor and changeable later through
 * setters.
 */
package com.obledor.android.core.model.network.objects.forgetData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetReason implements Serializable {

    /**
     * value, description and reasonText are independent Strings; nothing here keeps them
     * consistent with each other or with language.
     */
    @SerializedName("Value")
    private String value;

    @SerializedName("Description")
    private String description;

    @SerializedName("ReasonText")
    private String reasonText;

    /**
     * language is stored as received with no format check, so any string or null is accepted.
     */
    @SerializedName("Language")
    private String language;

    /**
     * Assigns the four arguments in the order value, description, reasonText, language. Because
     * all of them are Strings, a swapped argument still compiles.
     */
    public ForgetReason(String value, String description, String reasonText, String language) {
        this.value = value;
        this.description = description;
        this.reasonText = reasonText;
        this.language = language;
    }

    public String getDescription() {
        return description;
    }

    public String getLanguage() {
        return language;
    }

    public String getReasonText() {
        return reasonText;
    }

    public String getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Every field is printed inside single quotes, so a null field shows as 'null' rather than
        // being left out.
        StringBuilder builder = new StringBuilder();
        builder.append("ForgetReason{");
        builder.append("value='");
        builder.append(value);
        builder.append('\'');
        builder.append(", description='");
        builder.append(description);
        builder.append('\'');
        builder.append(", reasonText='");
        builder.append(reasonText);
        builder.append('\'');
        builder.append(", language='");
        builder.append(language);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}

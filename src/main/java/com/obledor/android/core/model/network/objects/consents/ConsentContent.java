/*
 * Holds the text of one consent in one language: the main content plus accept and decline texts,
 * bound from JSON by wire name and passed through getters and setters unchanged.
 */
package com.obledor.android.core.model.network.objects.consents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because Consent writes it into its Parcel with writeSerializable. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and it shifts
 * whenever the fields change.
 */
public class ConsentContent implements Serializable {

    @SerializedName("Language")
    private String language;
    @SerializedName("Content")
    private String content;
    @SerializedName("AcceptContent")
    private String acceptContent;
    @SerializedName("DeclineContent")
    private String declineContent;

    /**
     * Four positional strings, whose order must be language, content, accept text, then decline
     * text.
     */
    public ConsentContent(String language, String content, String acceptContent, String declineContent) {
        this.language = language;
        this.content = content;
        this.acceptContent = acceptContent;
        this.declineContent = declineContent;
    }

    public String getAcceptContent() {
        return acceptContent;
    }

    public String getContent() {
        return content;
    }

    public String getDeclineContent() {
        return declineContent;
    }

    public String getLanguage() {
        return language;
    }

    public void setAcceptContent(String acceptContent) {
        this.acceptContent = acceptContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeclineContent(String declineContent) {
        this.declineContent = declineContent;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return "ConsentContent{" +
                "language='" + language + '\'' +
                ", content='" + content + '\'' +
                ", acceptContent='" + acceptContent + '\'' +
                ", declineContent='" + declineContent + '\'' +
                '}';
    }
}

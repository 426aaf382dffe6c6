/*
 * Holds one answer to a consent version (the consent id, the version id and the accepted flag),
 * bound to JSON keys by wire name.
 */
package com.obledor.android.core.model.network.objects.consents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentInput implements Serializable {

    @SerializedName("DocumentId")
    private String documentId;

    @SerializedName("ConsentId")
    private Integer consentId;
    @SerializedName("VersionId")
    private Integer versionId;
    @SerializedName("Accepted")
    private Boolean accepted;

    /**
     * The boxed arguments accept null; under default settings Gson leaves null fields out of its
     * output, so a null accepted omits that key.
     */
    public ConsentInput(Integer consentId, Integer versionId, Boolean accepted) {
        this.consentId = consentId;
        this.versionId = versionId;
        this.accepted = accepted;
    }

    /**
     * @return The accepted
     */
    public Boolean getAccepted() {
        return accepted;
    }

    /**
     * @return The consentId
     */
    public Integer getConsentId() {
        return consentId;
    }

    /**
     * @return The versionId
     */
    public Integer getVersionId() {
        return versionId;
    }

    /**
     * @param accepted The accepted
     */
    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    /**
     * @param consentId The consentId
     */
    public void setConsentId(Integer consentId) {
        this.consentId = consentId;
    }

    /**
     * @param versionId The versionId
     */
    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        // Prints only consentId, versionId and accepted.
        return "ConsentInput{" +
                "consentId=" + consentId +
                ", versionId=" + versionId +
                ", accepted=" + accepted +
                '}';
    }
}

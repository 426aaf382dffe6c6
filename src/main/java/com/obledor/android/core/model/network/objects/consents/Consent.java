/*
 * Carries one consent, with id, version, mandatory and accepted flags, a count, a sequence, a type
 * id and nested text content. Gson binds the fields by wire name, and the Parcel methods flatten
 * and rebuild them. writeToParcel and the Parcel constructor must handle all nine fields in the
 * same order, because a Parcel holds no field names. The nested ConsentContent crosses the parcel
 * through Java serialization rather than as a Parcelable. Getters and setters pass values through
 * unchanged.
 */
package com.obledor.android.core.model.network.objects.consents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A Parcelable consent, so it can be passed in Bundles and Intents. It is also bound from JSON by
 * the SerializedName wire names.
 */
public class Consent implements Parcelable {

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<Consent> CREATOR = new Creator<Consent>() {
        @Override
        public Consent createFromParcel(Parcel in) {
            return new Consent(in);
        }

        @Override
        public Consent[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Consent[size];
        }
    };

    @SerializedName("ConsentId")
    private Integer consentId;
    @SerializedName("Description")
    private String description;
    @SerializedName("VersionId")
    private Integer versionId;
    /**
     * Boxed Booleans keep three states: true, false and absent. The parcel keeps null as well,
     * because writeValue records it.
     */
    @SerializedName("IsMandatory")
    private Boolean isMandatory;
    @SerializedName("Accepted")
    private Boolean accepted;
    @SerializedName("TotalUserConsent")
    private Integer totalUserConsent;
    /**
     * ConsentContent is not Parcelable, so it is written with writeSerializable and must remain
     * Serializable.
     */
    @SerializedName("Content")
    private ConsentContent content;
    @SerializedName("Sequence")
    private Integer sequence;
    @SerializedName("ConsentTypeId")
    private Integer consentTypeId;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read, which gives wrong values or a
     * ClassCastException. readValue returns null wherever null was written.
     */
    public Consent(Parcel in) {
        consentId = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        versionId = (Integer) in.readValue(Integer.class.getClassLoader());
        isMandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        accepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        totalUserConsent = (Integer) in.readValue(Integer.class.getClassLoader());
        content = (ConsentContent) in.readSerializable();
        sequence = (Integer) in.readValue(Integer.class.getClassLoader());
        consentTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Consent(Integer consentId, String description, Integer versionId, Boolean isMandatory, Boolean accepted, Integer totalUserConsent, ConsentContent content, Integer sequence, Integer consentTypeId) {
        this.consentId = consentId;
        this.description = description;
        this.versionId = versionId;
        this.isMandatory = isMandatory;
        this.accepted = accepted;
        this.totalUserConsent = totalUserConsent;
        this.content = content;
        this.sequence = sequence;
        this.consentTypeId = consentTypeId;
    }

    @Override
    public int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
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

    public Integer getConsentTypeId() {
        return consentTypeId;
    }

    /**
     * @return The content
     */
    public ConsentContent getContent() {
        return content;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The isMandatory
     */
    public Boolean getMandatory() {
        // The accessor drops the "is" prefix; Gson binds the field itself, so accessor names do
        // not affect the JSON.
        return isMandatory;
    }

    /**
     * @return The sequence
     */
    public Integer getSequence() {
        return sequence;
    }

    /**
     * @return The totalUserConsent
     */
    public Integer getTotalUserConsent() {
        return totalUserConsent;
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

    public void setConsentTypeId(Integer consentTypeId) {
        this.consentTypeId = consentTypeId;
    }

    /**
     * @param content The content
     */
    public void setContent(ConsentContent content) {
        this.content = content;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param mandatory The isMandatory
     */
    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    /**
     * @param sequence The sequence
     */
    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * @param totalUserConsent The totalUserConsent
     */
    public void setTotalUserConsent(Integer totalUserConsent) {
        this.totalUserConsent = totalUserConsent;
    }

    /**
     * @param versionId The versionId
     */
    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        // The content prints through ConsentContent's own toString, so the nested texts appear in
        // full.
        return "Consent{" +
                "consentId=" + consentId +
                ", description='" + description + '\'' +
                ", versionId=" + versionId +
                ", isMandatory=" + isMandatory +
                ", accepted=" + accepted +
                ", totalUserConsent=" + totalUserConsent +
                ", content=" + content +
                ", sequence=" + sequence +
                ", consentTypeId=" + consentTypeId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that Consent(Parcel) reads back; writeValue
        // tags each boxed value with its type, so nulls survive the round trip.
        dest.writeValue(consentId);
        dest.writeString(description);
        dest.writeValue(versionId);
        dest.writeValue(isMandatory);
        dest.writeValue(accepted);
        dest.writeValue(totalUserConsent);
        // ConsentContent declares no serialVersionUID, so any change to its fields changes the
        // stream form that readSerializable expects.
        dest.writeSerializable(content);
        dest.writeValue(sequence);
        dest.writeValue(consentTypeId);
    }
}

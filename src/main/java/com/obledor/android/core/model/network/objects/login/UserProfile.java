/*
 * Holds one profile record of the logged-in user as Gson binds it from JSON. Every field is a
 * boxed or reference type, so any of them can be null, whether a JSON key was absent or a caller
 * passed null. The Parcel constructor and writeToParcel form a matched pair: both must list the
 * same fields in the same order, with a read call matching each write call. CREATOR is the entry
 * Android uses to reach that constructor. The nested CustomerSource enum names three integer
 * source codes.
 */
package com.obledor.android.core.model.network.objects.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.network.api.IntegerCharAppender;

import java.io.Serializable;
import java.util.UUID;

/**
 * Transport model for one profile of the logged-in user. It can be sent to other components
 * through a Parcel or through Java serialization. The JSON keys are the names given in each
 * SerializedName annotation, not the Java field names, so renaming a field does not change the key
 * it is bound to.
 */
public class UserProfile implements Serializable, Parcelable {

    public static int TRANSACTION_ID = 2064;

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR. createFromParcel hands the Parcel to the reading constructor, and newArray
     * returns an array whose slots are all null for the framework to fill.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
    /**
     * Fields are boxed so that a key missing from the JSON, or a JSON null, stays null instead of
     * turning into 0 or false. A caller that unboxes, as in int id = getCorporationId(), throws
     * NullPointerException on such a record.
     */
    @SerializedName("CorporationId")
    private Integer corporationId;
    /**
     * UUID values arrive as JSON strings and are converted by Gson's built-in UUID support. A
     * string that is not a valid UUID makes deserialization of the whole object fail.
     */
    @SerializedName("ContractUserId")
    private UUID contractUserId;
    @SerializedName("ProfileTypeId")
    private Integer profileTypeId;
    @SerializedName("ProfileValue")
    private String profileValue;
    @SerializedName("UserRelationStatusId")
    private Integer userRelationStatusId;
    @SerializedName("UserRelationTypeId")
    private Integer userRelationTypeId;
    @SerializedName("UserRelationStatus")
    private String userRelationStatus;
    @SerializedName("UserRelationType")
    private String userRelationType;
    @SerializedName("ExtendedPropertiesSetId")
    private UUID extendedPropertiesSetId;
    @SerializedName("ContractNumber")
    private Integer contractNumber;
    @SerializedName("SegmentId")
    private Integer segmentId;
    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("CustomerDataId")
    private String customerDataId;
    @SerializedName("Name")
    private String name;
    @SerializedName("ContractStatusId")
    private Integer contractStatusId;
    /**
     * The date fields keep the raw text from the JSON. Nothing in this class parses or checks
     * their format.
     */
    @SerializedName("ContractCreationDate")
    private String contractCreationDate;
    @SerializedName("ContractUpdateDate")
    private String contractUpdateDate;
    @SerializedName("LastAccessDate")
    private String lastAccessDate;
    /**
     * A Byte holds only -128 to 127, so the channel id must fit that range both in JSON and after
     * unparcelling.
     */
    @SerializedName("LastAccessChannelId")
    private Byte lastAccessChannelId;
    @SerializedName("LastAccessChannelDescription")
    private String lastAccessChannelDescription;
    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("Image")
    private String image;

    /**
     * The fields must be read in exactly the order writeToParcel writes them, with the same type
     * for each. Adding, removing or reordering one on either side shifts every later value into
     * the wrong field. An Integer or Byte restored here is null if it was null when written. The
     * image field is not read, so it stays null on a copy rebuilt from a Parcel.
     */
    public UserProfile(Parcel parcel) {

        // readValue first reads the type tag that writeValue put before the value, then the value
        // itself. A null tag yields null. If the writer put a different type at this position, the
        // cast throws ClassCastException.
        corporationId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // readSerializable reads back the Java-serialized UUID, or null if null was written. It
        // has to line up with writeSerializable at the same position.
        contractUserId = (UUID) parcel.readSerializable();
        profileTypeId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // readString returns null when writeString was given null, so an absent text field is
        // still absent after the round trip.
        profileValue = parcel.readString();
        userRelationStatusId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        userRelationTypeId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        userRelationStatus = parcel.readString();
        userRelationType = parcel.readString();
        extendedPropertiesSetId = (UUID) parcel.readSerializable();
        contractNumber = (Integer) parcel.readValue(Integer.class.getClassLoader());
        segmentId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        customerId = parcel.readString();
        customerDataId = parcel.readString();
        name = parcel.readString();
        contractStatusId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        contractCreationDate = parcel.readString();
        contractUpdateDate = parcel.readString();
        lastAccessDate = parcel.readString();
        // This is read with readValue to match writeValue. Changing the call on only one side
        // would shift every field after it.
        lastAccessChannelId = (Byte) parcel.readValue(Byte.class.getClassLoader());
        lastAccessChannelDescription = parcel.readString();
        // sourceId is the last value read. Nothing in the Parcel marks where this object ends, so
        // reading one value too few or too many corrupts whatever the caller reads next from the
        // same Parcel.
        sourceId = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    /**
     * Arguments come in a different order from the fields: image sits between name and
     * contractStatusId. Positional callers must follow this signature, not the field layout. Every
     * argument may be null.
     */
    public UserProfile(Integer corporationId, UUID contractUserId, Integer profileTypeId, String profileValue, Integer userRelationStatusId, Integer userRelationTypeId, String userRelationStatus, String userRelationType, UUID extendedPropertiesSetId, Integer contractNumber, Integer segmentId, String customerId, String customerDataId, String name, String image, Integer contractStatusId, String contractCreationDate, String contractUpdateDate, String lastAccessDate, Byte lastAccessChannelId, String lastAccessChannelDescription, Integer sourceId) {
        // Assigns each argument with no checks or copies. UUID and String are immutable, so the
        // caller cannot change these values through its own references afterwards.
        this.corporationId = corporationId;
        this.contractUserId = contractUserId;
        this.profileTypeId = profileTypeId;
        this.profileValue = profileValue;
        this.userRelationStatusId = userRelationStatusId;
        this.userRelationTypeId = userRelationTypeId;
        this.userRelationStatus = userRelationStatus;
        this.userRelationType = userRelationType;
        this.extendedPropertiesSetId = extendedPropertiesSetId;
        this.contractNumber = contractNumber;
        this.segmentId = segmentId;
        this.customerId = customerId;
        this.customerDataId = customerDataId;
        this.name = name;
        this.image = image;
        this.contractStatusId = contractStatusId;
        this.contractCreationDate = contractCreationDate;
        this.contractUpdateDate = contractUpdateDate;
        this.lastAccessDate = lastAccessDate;
        this.lastAccessChannelId = lastAccessChannelId;
        this.lastAccessChannelDescription = lastAccessChannelDescription;
        this.sourceId = sourceId;
    }

    /**
     * The getters and setters below read and write the fields directly, with no validation. A
     * setter accepts null or any value.
     */
    public String getContractCreationDate() {
        return contractCreationDate;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public Integer getContractStatusId() {
        return contractStatusId;
    }

    public String getContractUpdateDate() {
        return contractUpdateDate;
    }

    public UUID getContractUserId() {
        return contractUserId;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public String getCustomerDataId() {
        return customerDataId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public UUID getExtendedPropertiesSetId() {
        return extendedPropertiesSetId;
    }

    public String getImage() {
        return image;
    }

    public String getLastAccessChannelDescription() {
        return lastAccessChannelDescription;
    }

    public Byte getLastAccessChannelId() {
        return lastAccessChannelId;
    }

    public String getLastAccessDate() {
        return lastAccessDate;
    }

    public String getName() {
        return name;
    }

    public Integer getProfileTypeId() {
        return profileTypeId;
    }

    public String getProfileValue() {
        return profileValue;
    }

    public Integer getSegmentId() {
        return segmentId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public String getUserRelationStatus() {
        return userRelationStatus;
    }

    public Integer getUserRelationStatusId() {
        return userRelationStatusId;
    }

    public String getUserRelationType() {
        return userRelationType;
    }

    public Integer getUserRelationTypeId() {
        return userRelationTypeId;
    }

    /**
     * Setters make the object mutable. A copy rebuilt from a Parcel or from Java serialization is
     * a separate instance, so a setter call on one side is not seen on the other.
     */
    public void setContractCreationDate(String contractCreationDate) {
        this.contractCreationDate = contractCreationDate;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStatusId(Integer contractStatusId) {
        this.contractStatusId = contractStatusId;
    }

    public void setContractUpdateDate(String contractUpdateDate) {
        this.contractUpdateDate = contractUpdateDate;
    }

    public void setContractUserId(UUID contractUserId) {
        this.contractUserId = contractUserId;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public void setCustomerDataId(String customerDataId) {
        this.customerDataId = customerDataId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setExtendedPropertiesSetId(UUID extendedPropertiesSetId) {
        this.extendedPropertiesSetId = extendedPropertiesSetId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastAccessChannelDescription(String lastAccessChannelDescription) {
        this.lastAccessChannelDescription = lastAccessChannelDescription;
    }

    public void setLastAccessChannelId(Byte lastAccessChannelId) {
        this.lastAccessChannelId = lastAccessChannelId;
    }

    public void setLastAccessDate(String lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileTypeId(Integer profileTypeId) {
        this.profileTypeId = profileTypeId;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public void setSegmentId(Integer segmentId) {
        this.segmentId = segmentId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserRelationStatus(String userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }

    public void setUserRelationStatusId(Integer userRelationStatusId) {
        this.userRelationStatusId = userRelationStatusId;
    }

    public void setUserRelationType(String userRelationType) {
        this.userRelationType = userRelationType;
    }

    public void setUserRelationTypeId(Integer userRelationTypeId) {
        this.userRelationTypeId = userRelationTypeId;
    }

    @Override
    public String toString() {
        // Builds a one-line debug text. Text fields are wrapped in single quotes, while numbers
        // and UUIDs are written bare. A null String still gets quotes: a null name prints as
        // name='null', which reads the same as the text null. The builder, sourceId and the
        // closing brace are passed together to IntegerCharAppender.appendInteger rather than
        // appended in the chain.
        return IntegerCharAppender.appendInteger(new StringBuilder("UserProfile{corporationId=").append(corporationId)
                .append(", contractUserId=").append(contractUserId)
                .append(", profileTypeId=").append(profileTypeId)
                .append(", profileValue='").append(profileValue)
                .append("', userRelationStatusId=").append(userRelationStatusId)
                .append(", userRelationTypeId=").append(userRelationTypeId)
                .append(", userRelationStatus='").append(userRelationStatus)
                .append("', userRelationType='").append(userRelationType)
                .append("', extendedPropertiesSetId=").append(extendedPropertiesSetId)
                .append(", contractNumber=").append(contractNumber)
                .append(", segmentId=").append(segmentId)
                .append(", customerId='").append(customerId)
                .append("', customerDataId='").append(customerDataId)
                .append("', name='").append(name)
                .append("', image='").append(image)
                .append("', contractStatusId=").append(contractStatusId)
                .append(", contractCreationDate='").append(contractCreationDate)
                .append("', contractUpdateDate='").append(contractUpdateDate)
                .append("', lastAccessDate='").append(lastAccessDate)
                .append("', lastAccessChannelId=").append(lastAccessChannelId)
                .append(", lastAccessChannelDescription='").append(lastAccessChannelDescription)
                .append("', sourceId="), sourceId, '}');
    }

    /**
     * Returns 0 because none of the written values is a file descriptor. The
     * CONTENTS_FILE_DESCRIPTOR bit is set only when one is.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format read back by the Parcel constructor. Keep both lists in
     * step. Integer and Byte fields are written with writeValue, which accepts null. writeString
     * and writeSerializable accept null values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // corporationId may be null at this point, like every other field passed to writeValue
        // below.
        parcel.writeValue(corporationId);
        // Java serialization carries the UUID and also represents null, so no separate presence
        // flag is written before it.
        parcel.writeSerializable(contractUserId);
        parcel.writeValue(profileTypeId);
        // writeString records null as null, so readString on the other side returns null rather
        // than any text.
        parcel.writeString(profileValue);
        parcel.writeValue(userRelationStatusId);
        parcel.writeValue(userRelationTypeId);
        parcel.writeString(userRelationStatus);
        parcel.writeString(userRelationType);
        parcel.writeSerializable(extendedPropertiesSetId);
        parcel.writeValue(contractNumber);
        parcel.writeValue(segmentId);
        parcel.writeString(customerId);
        parcel.writeString(customerDataId);
        parcel.writeString(name);
        parcel.writeValue(contractStatusId);
        parcel.writeString(contractCreationDate);
        parcel.writeString(contractUpdateDate);
        parcel.writeString(lastAccessDate);
        // Byte field written with writeValue. The Parcel constructor reads it back with readValue
        // at the same position.
        parcel.writeValue(lastAccessChannelId);
        parcel.writeString(lastAccessChannelDescription);
        parcel.writeValue(sourceId);
    }

    /**
     * The codes are 1, 5 and 7, which are not contiguous, so ordinal() cannot stand in for
     * getSourceId(): OPERATOR has ordinal 1 but code 5. No lookup from an integer back to a
     * constant exists here, so a caller has to scan values() and compare getSourceId().
     */
    public enum CustomerSource {
        CUSTOMER(1),
        OPERATOR(5),
        VIRTUAL_ENTITY(7);

        /**
         * Set only in the constructor, once per constant, so each constant's code does not change
         * even though the field is not final.
         */
        private int sourceId;

        CustomerSource(int sourceId) {
            this.sourceId = sourceId;
        }

        public int getSourceId() {
            return sourceId;
        }
    }
}

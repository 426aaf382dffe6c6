/*
 * Holds one delivery-channel entry read from JSON. The entry links a channel, an access code type,
 * a corporation and a delivery type, and adds a priority level, an active flag and text code and
 * description values. Gson fills the fields from the keys named in @SerializedName. The same type
 * is the list element in both ResponseGetAccessCodeTypeDeliveryChannels and
 * ResponseGetUserAvailableOtp. It implements Serializable and has only Integer, String and Boolean
 * fields, so an instance can go through Java serialization.
 */
package com.obledor.android.core.model.network.response.manageOtp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessCodeTypeDeliveryChannel implements Serializable {

    /**
     * Every field here is a boxed type, so a key that is absent or null in the JSON leaves the
     * field null rather than 0 or false; unboxing it, as in int p = getPriorityLevel(), then
     * throws a NullPointerException.
     */
    @SerializedName("ChannelId")
    private Integer channelId;

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    @SerializedName("CorporationId")
    private Integer corporationId;

    @SerializedName("DeliveryTypeId")
    private Integer deliveryTypeId;

    @SerializedName("PriorityLevel")
    private Integer priorityLevel;

    @SerializedName("Code")
    private String code;

    @SerializedName("IsActive")
    private Boolean isActive;

    @SerializedName("ShortLanguageId")
    private String shortLanguageId;

    @SerializedName("Description")
    private String description;

    /**
     * Arguments follow the field declaration order and are stored without checks, so any of them
     * may be null.
     */
    public AccessCodeTypeDeliveryChannel(Integer channelId, Integer accessCodeTypeId, Integer corporationId, Integer deliveryTypeId, Integer priorityLevel, String code, Boolean isActive, String shortLanguageId, String description) {
        this.channelId = channelId;
        this.accessCodeTypeId = accessCodeTypeId;
        this.corporationId = corporationId;
        this.deliveryTypeId = deliveryTypeId;
        this.priorityLevel = priorityLevel;
        this.code = code;
        this.isActive = isActive;
        this.shortLanguageId = shortLanguageId;
        this.description = description;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    /**
     * Reads isActive; Gson maps JSON through the fields, so the getActive/setActive names do not
     * affect the "IsActive" key.
     */
    public Boolean getActive() {
        return isActive;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getCode() {
        return code;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public Integer getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPriorityLevel() {
        return priorityLevel;
    }

    public String getShortLanguageId() {
        return shortLanguageId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public void setDeliveryTypeId(Integer deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriorityLevel(Integer priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setShortLanguageId(String shortLanguageId) {
        this.shortLanguageId = shortLanguageId;
    }

    /**
     * String fields are wrapped in single quotes and nulls print as the word null, so a missing
     * code shows as code='null' while a missing channelId shows as channelId=null.
     */
    @Override
    public String toString() {
        return "AccessCodeTypeDeliveryChannel{" +
                "channelId=" + channelId +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", corporationId=" + corporationId +
                ", deliveryTypeId=" + deliveryTypeId +
                ", priorityLevel=" + priorityLevel +
                ", code='" + code + '\'' +
                ", isActive=" + isActive +
                ", shortLanguageId='" + shortLanguageId + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}

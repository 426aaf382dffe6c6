/*
 * Describes one OTP delivery option as a Serializable value: eight fields are fixed at
 * construction, while active and the default flag have setters so callers can change them in
 * place.
 */
package com.obledor.android.core.model.output.manageOtp;

import java.io.Serializable;

/**
 * One way of receiving one-time passwords, and whether it is the customer's default.
 */
public class OtpType implements Serializable {

    private static final long serialVersionUID = -2614676510406951556L;

    /**
     * The ids and the priority level are boxed and may be null; compare them with equals, since ==
     * on Integer compares references outside the small cached range.
     */
    private Integer channelId;
    private Integer accessCodeTypeId;
    private Integer corporationId;
    private Integer deliveryTypeId;
    private Integer priorityLevel;
    private String code;
    private Boolean active;
    private String shortLanguageId;
    private String description;
    /**
     * Primitive, so never null, unlike active; setting it on one OtpType does not clear it on any
     * other, so keeping a single default in a list is up to the caller.
     */
    private boolean isDefault;

    /**
     * Ten positional parameters, five of them Integer, so swapping two ids compiles and stores
     * them in the wrong fields.
     */
    public OtpType(Integer channelId, Integer accessCodeTypeId, Integer corporationId, Integer deliveryTypeId, Integer priorityLevel, String code, Boolean active, String shortLanguageId, String description, boolean isDefault) {
        this.channelId = channelId;
        this.accessCodeTypeId = accessCodeTypeId;
        this.corporationId = corporationId;
        this.deliveryTypeId = deliveryTypeId;
        this.priorityLevel = priorityLevel;
        this.code = code;
        this.active = active;
        this.shortLanguageId = shortLanguageId;
        this.description = description;
        this.isDefault = isDefault;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public Integer getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public Integer getPriorityLevel() {
        return priorityLevel;
    }

    public String getCode() {
        return code;
    }

    public Boolean getActive() {
        return active;
    }

    public String getShortLanguageId() {
        return shortLanguageId;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}

/*
 * Describes one alert notification type. It holds an id, a name, a translation, an order value,
 * visibility and mandatory flags, and the group it belongs to. It also holds the operators,
 * frequencies and operations a subscription to it may use. Two integer-to-integer template maps, a
 * default channel id and a list of mandatory channel ids complete it. Every value is stored and
 * returned as given, and nested objects and collections are shared by reference rather than
 * copied.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AlertNotification implements Serializable {

    @SerializedName("IsWaitinNotificationType")
    private Boolean isWaitinNotificationType;
    @SerializedName("IsRangeType")
    private Boolean isRangeType;
    @SerializedName("IncludeFrequency")
    private Boolean includeFrequency;
    /**
     * Integer wrapper, so it stays null rather than zero when never set; it is returned exactly as
     * stored, with no unit conversion.
     */
    @SerializedName("WaitingTimeMS")
    private Integer waitingTimeMS;
    /**
     * Order value as received; nothing in this class sorts or compares by it.
     */
    @SerializedName("Order")
    private Integer order;
    @SerializedName("IsMandatory")
    private Boolean isMandatory;
    @SerializedName("IsVisible")
    private Boolean isVisible;
    /**
     * Nested object decoded from the JSON object under "Group"; its own fields follow
     * AlertNotificationGroup's annotations.
     */
    @SerializedName("Group")
    private AlertNotificationGroup group;
    /**
     * Lists the available choices; AlertNotificationSubscription stores a single AlertOperator and
     * a single AlertFrequency of the same types as the elements of these lists.
     */
    @SerializedName("Operators")
    private List<AlertOperator> operators;
    @SerializedName("Frequencies")
    private List<AlertFrequency> frequencies;
    @SerializedName("Operations")
    private List<AlertNotificationOperation> operations;
    /**
     * Gson reads JSON object keys as strings and converts them to Integer here, so {"1": 7}
     * becomes an entry with key 1 and value 7; a key that is not a number makes parsing fail.
     */
    @SerializedName("ChannelNotificationTemplate")
    private Map<Integer, Integer> channelNotificationTemplate;
    /**
     * Same Integer-to-Integer shape as channelNotificationTemplate, but held as a separate map
     * filled from its own key.
     */
    @SerializedName("NotificationTemplate")
    private Map<Integer, Integer> notificationTemplate;
    @SerializedName("Id")
    private Integer alertNotificationId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;
    /**
     * Stored as an integer id, not an AlertChannel object; matching it to a channel is left to
     * callers.
     */
    @SerializedName("DefaultChannel")
    private Integer defaultChannel;
    @SerializedName("Translation")
    private String translation;
    /**
     * Plain Integer ids, the same type that AlertChannel.getAlertChannelId returns; nothing here
     * checks that they refer to existing channels.
     */
    @SerializedName("MandatoryChannels")
    private List<Integer> mandatoryChannels;

    /**
     * Takes all twenty-one values in declaration order. Many of them share the types Boolean or
     * Integer, so swapping two arguments of the same type still compiles without error.
     */
    public AlertNotification(
            Boolean isWaitinNotificationType,
            Boolean isRangeType,
            Boolean includeFrequency,
            Integer waitingTimeMS,
            Integer order,
            Boolean isMandatory,
            Boolean isVisible,
            AlertNotificationGroup group,
            List<AlertOperator> operators,
            List<AlertFrequency> frequencies,
            List<AlertNotificationOperation> operations,
            Map<Integer, Integer> channelNotificationTemplate,
            Map<Integer, Integer> notificationTemplate,
            Integer alertNotificationId,
            String name,
            Boolean isActive,
            String dateCreated,
            String dateUpdated,
            Integer defaultChannel,
            String translation,
            List<Integer> mandatoryChannels
    ) {
        this.isWaitinNotificationType = isWaitinNotificationType;
        this.isRangeType = isRangeType;
        this.includeFrequency = includeFrequency;
        this.waitingTimeMS = waitingTimeMS;
        this.order = order;
        this.isMandatory = isMandatory;
        this.isVisible = isVisible;
        this.group = group;
        this.operators = operators;
        this.frequencies = frequencies;
        this.operations = operations;
        this.channelNotificationTemplate = channelNotificationTemplate;
        this.notificationTemplate = notificationTemplate;
        this.alertNotificationId = alertNotificationId;
        this.name = name;
        this.isActive = isActive;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
        this.defaultChannel = defaultChannel;
        this.translation = translation;
        this.mandatoryChannels = mandatoryChannels;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertNotificationId() {
        return alertNotificationId;
    }

    /**
     * Returns the live map, so changes made by the caller affect this object and its toString
     * output.
     */
    public Map<Integer, Integer> getChannelNotificationTemplate() {
        return channelNotificationTemplate;
    }

    /**
     * Parsed from the stored string through DateUtils on every call, not cached.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public Integer getDefaultChannel() {
        return defaultChannel;
    }

    /**
     * Returns the same list instance that was passed in or decoded, not a copy.
     */
    public List<AlertFrequency> getFrequencies() {
        return frequencies;
    }

    public AlertNotificationGroup getGroup() {
        return group;
    }

    public Boolean getIncludeFrequency() {
        return includeFrequency;
    }

    /**
     * Null when never set, so a caller that tests it in an if statement needs a null check to
     * avoid NullPointerException on unboxing.
     */
    public Boolean getMandatory() {
        return isMandatory;
    }

    public List<Integer> getMandatoryChannels() {
        return mandatoryChannels;
    }

    public String getName() {
        return name;
    }

    public Map<Integer, Integer> getNotificationTemplate() {
        return notificationTemplate;
    }

    public List<AlertNotificationOperation> getOperations() {
        return operations;
    }

    public List<AlertOperator> getOperators() {
        return operators;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getRangeType() {
        return isRangeType;
    }

    public String getTranslation() {
        return translation;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public Boolean getWaitinNotificationType() {
        return isWaitinNotificationType;
    }

    public Integer getWaitingTimeMS() {
        return waitingTimeMS;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertNotificationId(Integer alertNotificationId) {
        this.alertNotificationId = alertNotificationId;
    }

    /**
     * Replaces the map reference outright; entries of the previous map are not merged into the new
     * one.
     */
    public void setChannelNotificationTemplate(Map<Integer, Integer> channelNotificationTemplate) {
        this.channelNotificationTemplate = channelNotificationTemplate;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setDefaultChannel(Integer defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    public void setFrequencies(List<AlertFrequency> frequencies) {
        this.frequencies = frequencies;
    }

    public void setGroup(AlertNotificationGroup group) {
        this.group = group;
    }

    public void setIncludeFrequency(Boolean includeFrequency) {
        this.includeFrequency = includeFrequency;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setMandatoryChannels(List<Integer> mandatoryChannels) {
        this.mandatoryChannels = mandatoryChannels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationTemplate(Map<Integer, Integer> notificationTemplate) {
        this.notificationTemplate = notificationTemplate;
    }

    public void setOperations(List<AlertNotificationOperation> operations) {
        this.operations = operations;
    }

    public void setOperators(List<AlertOperator> operators) {
        this.operators = operators;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setRangeType(Boolean rangeType) {
        isRangeType = rangeType;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public void setWaitinNotificationType(Boolean waitinNotificationType) {
        isWaitinNotificationType = waitinNotificationType;
    }

    public void setWaitingTimeMS(Integer waitingTimeMS) {
        this.waitingTimeMS = waitingTimeMS;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString methods, and maps print in the standard
        // {key=value} form, for example {1=7}. Only String fields are wrapped in single quotes.
        return "AlertNotification{" +
                "isWaitinNotificationType=" + isWaitinNotificationType +
                ", isRangeType=" + isRangeType +
                ", includeFrequency=" + includeFrequency +
                ", waitingTimeMS=" + waitingTimeMS +
                ", order=" + order +
                ", isMandatory=" + isMandatory +
                ", isVisible=" + isVisible +
                ", group=" + group +
                ", operators=" + operators +
                ", frequencies=" + frequencies +
                ", operations=" + operations +
                ", channelNotificationTemplate=" + channelNotificationTemplate +
                ", notificationTemplate=" + notificationTemplate +
                ", alertNotificationId=" + alertNotificationId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", dateCreated='" + dateCreated + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                ", defaultChannel=" + defaultChannel +
                ", translation='" + translation + '\'' +
                ", mandatoryChannels=" + mandatoryChannels +
                '}';
    }
}

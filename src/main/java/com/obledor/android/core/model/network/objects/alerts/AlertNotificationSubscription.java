/*
 * Records one notification a subscriber chose inside an AlertAccountSubscription. It holds a
 * notification id, a numeric value, the delivery channels, and the chosen operator and frequency.
 * The channels, operator and frequency are full AlertChannel, AlertOperator and AlertFrequency
 * objects rather than ids. All values are held and returned by reference.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlertNotificationSubscription implements Serializable {

    /**
     * Double wrapper, so a JSON number such as 150 is read as 150.0, and the field stays null when
     * never set.
     */
    @SerializedName("Value")
    private Double value;
    /**
     * Integer id; nothing here checks that it matches any AlertNotification's
     * getAlertNotificationId.
     */
    @SerializedName("NotificationId")
    private Integer notificationId;
    @SerializedName("Channels")
    private List<AlertChannel> channels;
    @SerializedName("Operator")
    private AlertOperator operator;
    @SerializedName("Frequency")
    private AlertFrequency frequency;

    public AlertNotificationSubscription(Double value,
                                         Integer notificationId,
                                         List<AlertChannel> channels,
                                         AlertOperator operator,
                                         AlertFrequency frequency) {
        this.value = value;
        this.notificationId = notificationId;
        this.channels = channels;
        this.operator = operator;
        this.frequency = frequency;
    }

    public List<AlertChannel> getChannels() {
        return channels;
    }

    public AlertFrequency getFrequency() {
        return frequency;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public AlertOperator getOperator() {
        return operator;
    }

    public Double getValue() {
        return value;
    }

    public void setChannels(List<AlertChannel> channels) {
        this.channels = channels;
    }

    public void setFrequency(AlertFrequency frequency) {
        this.frequency = frequency;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public void setOperator(AlertOperator operator) {
        this.operator = operator;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Each channel prints through AlertChannel's inherited Object.toString, while operator and
        // frequency print their fields through their own toString methods.
        return "AlertNotificationSubscription{" +
                "value=" + value +
                ", notificationId=" + notificationId +
                ", channels=" + channels +
                ", operator=" + operator +
                ", frequency=" + frequency +
                '}';
    }
}

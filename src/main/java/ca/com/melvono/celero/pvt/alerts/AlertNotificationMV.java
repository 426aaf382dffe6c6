/*
 * Mutable holder that bundles one alert notification with its subscription, a list of channels,
 * the source type, and an email and phone, so they travel together as a single Serializable
 * object. The constructor and setters store references without copying or checking, so nulls are
 * accepted and callers share any list they pass in.
 */
package ca.com.melvono.celero.pvt.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object succeeds only if every non-null field value is itself
 * serializable at runtime.
 */
public class AlertNotificationMV implements Serializable {

    private AlertSourceType alertSourceType;
    /**
     * Declared as ArrayList rather than List, so callers must supply that concrete type.
     */
    private ArrayList<AlertChannel> alertChannels;
    private AlertNotification alertNotification;
    private AlertNotificationSubscription alertNotificationSubscription;
    private String userEmail;
    private String userPhone;

    public AlertNotificationMV(AlertSourceType alertSourceType, ArrayList<AlertChannel> alertChannels, AlertNotification alertNotification, AlertNotificationSubscription alertNotificationSubscription, String userEmail, String userPhone) {
        this.alertSourceType = alertSourceType;
        this.alertChannels = alertChannels;
        this.alertNotification = alertNotification;
        this.alertNotificationSubscription = alertNotificationSubscription;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's channels.
     */
    public ArrayList<AlertChannel> getAlertChannels() {
        return alertChannels;
    }

    public AlertNotification getAlertNotification() {
        return alertNotification;
    }

    public AlertNotificationSubscription getAlertNotificationSubscription() {
        return alertNotificationSubscription;
    }

    public AlertSourceType getAlertSourceType() {
        return alertSourceType;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Replaces the list reference; the old list is neither cleared nor merged.
     */
    public void setAlertChannels(ArrayList<AlertChannel> alertChannels) {
        this.alertChannels = alertChannels;
    }

    public void setAlertNotification(AlertNotification alertNotification) {
        this.alertNotification = alertNotification;
    }

    public void setAlertNotificationSubscription(AlertNotificationSubscription alertNotificationSubscription) {
        this.alertNotificationSubscription = alertNotificationSubscription;
    }

    public void setAlertSourceType(AlertSourceType alertSourceType) {
        this.alertSourceType = alertSourceType;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}

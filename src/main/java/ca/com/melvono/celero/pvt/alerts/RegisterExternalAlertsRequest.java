/*
 * Request body for registering external alerts. It holds the account and customer numbers,
 * subscription date, active flag, language, source id and the list of alert subscriptions. The
 * constructor sets every field, and Gson's SerializedName maps each one to a PascalCase JSON key.
 */
package ca.com.melvono.celero.pvt.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RegisterExternalAlertsRequest extends RequestObject {

    public RegisterExternalAlertsRequest(String accountNumber, String customerNumber, String dateSubscription, Boolean isActive, String language, Integer sourceId, List<AlertNotificationSubscription> subscriptions) {
        this.accountNumber = accountNumber;
        this.customerNumber = customerNumber;
        this.dateSubscription = dateSubscription;
        this.isActive = isActive;
        this.language = language;
        // The parameter sourceId is stored in the field sourceID, which serializes under the key
        // "SourceId".
        this.sourceID = sourceId;
        this.subscriptions = subscriptions;
    }

    @SerializedName("AccountNumber")
    protected String accountNumber;

    @SerializedName("CustomerNumber")
    protected String customerNumber;

    @SerializedName("DateSubscription")
    protected String dateSubscription;

    @SerializedName("IsActive")
    protected Boolean isActive;

    @SerializedName("Language")
    protected String language;

    @SerializedName("SourceId")
    protected Integer sourceID;

    @SerializedName("Subscriptions")
    protected List<AlertNotificationSubscription> subscriptions;

}

package ca.com.melvono.celero.pvt.alerts;

import json.JsonFieldName;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Body of the register-external-alerts request; field names in JSON come from the annotations, not
 * the Java names.
 */
public class RegisterExternalAlertsRequest extends RequestObject {

    /**
     * Values are stored as given; nothing is validated or copied here, including the subscriptions
     * list.
     */
    public RegisterExternalAlertsRequest(String accountNumber, String customerNumber, String dateSubscription, Boolean isActive, String language, Integer sourceId, List<AlertNotificationSubscription> subscriptions) {
        this.accountNumber = accountNumber;
        this.customerNumber = customerNumber;
        this.dateSubscription = dateSubscription;
        this.isActive = isActive;
        this.language = language;
        this.sourceID = sourceId;
        this.subscriptions = subscriptions;
    }

    @JsonFieldName("AccountNumber")
    protected String accountNumber;

    @JsonFieldName("CustomerNumber")
    protected String customerNumber;

    @JsonFieldName("DateSubscription")
    protected String dateSubscription;

    @JsonFieldName("IsActive")
    protected Boolean isActive;

    @JsonFieldName("Language")
    protected String language;

    /**
     * The JSON key is "SourceId" even though the field is spelled sourceID.
     */
    @JsonFieldName("SourceId")
    protected Integer sourceID;

    @JsonFieldName("Subscriptions")
    protected List<AlertNotificationSubscription> subscriptions;

}

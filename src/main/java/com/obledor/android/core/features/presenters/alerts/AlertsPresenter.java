/*
 * Backs the alerts screen by turning view requests into network calls and network replies into
 * view updates. Each public request checks its input, records the component tag, creates a fresh
 * AlertsModel with this presenter as listener and starts the call; the listener callbacks wrap the
 * retrofit response in an output object for the view. Loading is shown and hidden only when
 * BaseModel reports no pending tasks for the current tag, so overlapping calls of one component
 * share one indicator. A successful subscription fetch is cached together with the source,
 * account, contract and customer it was requested for. subscribeNotificationsAccount edits that
 * cache and sends it whole, so a fetch must have succeeded first.
 */
package com.obledor.android.core.features.presenters.alerts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.alerts.AlertsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.alerts.ActiveNotificationsInput;
import com.obledor.android.core.model.input.alerts.AlertGroupsInput;
import com.obledor.android.core.model.input.alerts.AlertSubscriptionsInput;
import com.obledor.android.core.model.input.alerts.SubscribeNotificationsAccountPresenterInput;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

import core.AlertsModel;

import app.network.api.AppResources;

import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class AlertsPresenter<T extends AlertsView> extends BasePresenter<T> implements AlertsModel.AlertsListener {

    private static final String TAG = AlertsPresenter.class.getSimpleName();
    /**
     * Replaced on every request; the model reports back through the AlertsModel.AlertsListener
     * methods of this class.
     */
    private AlertsModel alertsModel;
    /**
     * Tag of the most recent request; every callback reads it to decide whether to hide loading,
     * so a newer request overwrites what an older callback sees.
     */
    private Integer componentTag;
    /**
     * Filled by onGetAlertSubscriptionsSuccess, edited in place by updateAlertAccountSubscription
     * and sent as the whole body of a subscribe call.
     */
    private AlertAccountSubscription alertAccountSubscription;
    /**
     * Copy of the list reference set taken just before a subscribe edit; the elements themselves
     * are shared with the cache.
     */
    private ArrayList<AlertNotificationSubscription> previousSubscriptions;
    /**
     * These four hold the request values of the last accepted getAlertSubscriptions call and are
     * written back into the cache before each subscribe.
     */
    private AlertSourceType currentAlertSourceType;
    private String currentAccountNumber;
    private String currentContractId;
    private String currentCostumerNumber;

    public void getActiveNotifications(ActiveNotificationsInput input) {
        // Null input is reported to the view as a failure with error code "5" and the
        // invalid-input text; no model is created and loading is never shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            ((AlertsView) getViewState()).onGetActiveNotificationsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        // Only the first pending task for this tag shows loading, so a second concurrent call adds
        // no second indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).showLoading();
        }
        alertsModel.getActiveNotifications(input);
    }

    @Override
    public void onGetActiveNotificationsFailed(String errorMessage, ErrorObj errorObj) {
        // Loading is hidden before the view hears of the failure, and only once no task for the
        // tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        ((AlertsView) getViewState()).onGetActiveNotificationsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetActiveNotificationsSuccess(Response<ResponseActiveNotifications> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        // A null response still reaches the view as a success, carrying a null output.
        if (result != null) {
            ((AlertsView) getViewState()).onGetActiveNotificationsSuccess(new ActiveNotificationsOutput(result.body()));
        } else {
            ((AlertsView) getViewState()).onGetActiveNotificationsSuccess(null);
        }
    }

    public void getAlertChannels(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            ((AlertsView) getViewState()).onGetAlertChannelsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }
        // Same flow as getActiveNotifications: record tag, new model, conditional loading, then
        // the call.
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).showLoading();
        }
        alertsModel.getAlertChannels(input);
    }

    @Override
    public void onGetAlertChannelsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        ((AlertsView) getViewState()).onGetAlertChannelsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetAlertChannelsSuccess(Response<ResponseAlertChannels> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        if (result != null) {
            ((AlertsView) getViewState()).onGetAlertChannelsSuccess(new AlertChannelsOutput(result.body()));
        } else {
            ((AlertsView) getViewState()).onGetAlertChannelsSuccess(null);
        }
    }

    public void getAlertGroups(AlertGroupsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            ((AlertsView) getViewState()).onGetAlertSubscriptionsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }
        // Same flow as the other fetches, with the group input handed straight to the model.
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).showLoading();
        }
        alertsModel.getAlertGroups(input);
    }

    @Override
    public void onGetAlertGroupsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        ((AlertsView) getViewState()).onGetAlertGroupsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetAlertGroupsSuccess(Response<ResponseAlertGroups> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        if (result != null) {
            ((AlertsView) getViewState()).onGetAlertGroupsSuccess(new AlertGroupsOutput(result.body()));
        } else {
            ((AlertsView) getViewState()).onGetAlertGroupsSuccess(null);
        }
    }

    /**
     * Fills defaults into the input object itself, so the caller sees the added customer number
     * and contract id afterwards.
     */
    public void getAlertSubscriptions(AlertSubscriptionsInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAlertSubscriptions();
            return;
        }
        if (input.getFilters() == null) {
            invalidPresenterInputErrorOnGetAlertSubscriptions();
            return;
        }
        // A missing customer number is taken from the session; if the session has none either, the
        // request goes out with null.
        if (input.getCustomerNumber() == null) {
            if (SessionInformation.getSingleton().getCustomerId() != null) {
                input.setCustomerNumber(SessionInformation.getSingleton().getCustomerId());
            }
        }

        // Business and Transactions need a selected profile with a customer id, else the call
        // fails early; a null or empty contract id then becomes that id as text, e.g. customer id
        // 4521 gives contract "4521". Both cases fall through to the default break.
        switch (input.getFilters().getSourceId()) {
            case Business:
            case Transactions:
                if (SessionInformation.getSingleton().getUserProfileSelected() == null) {
                    invalidPresenterInputErrorOnGetAlertSubscriptions();
                    return;
                }
                if (SessionInformation.getSingleton().getUserProfileSelected().getCustomerId() == null) {
                    invalidPresenterInputErrorOnGetAlertSubscriptions();
                    return;
                }
                if (input.getFilters().getContractId() == null || input.getFilters().getContractId().isEmpty()) {
                    input.getFilters().setContractId(String.valueOf(SessionInformation.getSingleton().getUserProfileSelected().getCustomerId()));
                }
            default:
                break;
        }

        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).showLoading();
        }
        // Recorded only after every check passed, so a rejected request keeps the values of the
        // last accepted one.
        currentAlertSourceType = input.getFilters().getSourceId();
        currentAccountNumber = input.getFilters().getAccountNumber();
        currentContractId = input.getFilters().getContractId();
        currentCostumerNumber = input.getCustomerNumber();
        alertsModel.getAlertSubscriptions(input);
    }

    @Override
    public void onGetAlertSubscriptionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        ((AlertsView) getViewState()).onGetAlertSubscriptionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetAlertSubscriptionsSuccess(Response<ResponseAlertSubscriptions> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }

        if (result != null) {
            AlertSubscriptionsOutput alertSubscriptionsOutput = new AlertSubscriptionsOutput(result.body());
            if (alertSubscriptionsOutput.getAlertSubscriptions() != null) {
                // An empty list replaces null so later lookups, add and remove work on a real
                // list.
                if (alertSubscriptionsOutput.getAlertSubscriptions().getSubscriptions() == null)
                    alertSubscriptionsOutput.getAlertSubscriptions().setSubscriptions(new ArrayList<>());

                // Normalizes operator and value before caching, so later comparisons see null
                // where the server meant no operator.
                alertSubscriptionsOutput.setAlertSubscriptions(checkOperatorAndValueOfSubscriptions(alertSubscriptionsOutput.getAlertSubscriptions()));
                alertAccountSubscription = alertSubscriptionsOutput.getAlertSubscriptions();
            }

            ((AlertsView) getViewState()).onGetAlertSubscriptionsSuccess(alertSubscriptionsOutput);
        } else {
            ((AlertsView) getViewState()).onGetAlertSubscriptionsSuccess(null);
        }
    }

    private void invalidPresenterInputErrorOnGetAlertSubscriptions() {
        ErrorObj errorObj = new ErrorObj(
                "5",
                null,
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        ((AlertsView) getViewState()).onGetAlertSubscriptionsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Applies one subscription change to the cache and says whether a request must be sent.
     * Non-empty channels insert or replace by notification id; empty channels remove. The list is
     * mutated here, before any network call.
     */
    private boolean updateAlertAccountSubscription(AlertNotificationSubscription newSubscription) {

        boolean modifyAlertSubscriptions = false;

        int subscriptionPosition = getSubscriptionPosition(newSubscription.getNotificationId());

        // Runs on every change, even when nothing else differs, so the cache always carries the
        // values of the last fetch and the session language.
        setAlertSubscriptionFixedValues();

        if (newSubscription.getChannels() != null && !newSubscription.getChannels().isEmpty()) {
            if (subscriptionPosition != -1) {

                AlertNotificationSubscription oldSubscription = alertAccountSubscription.getSubscriptions().get(subscriptionPosition);

                boolean operatorAndValueAreEqual = checkOperatorAndValueEquality(oldSubscription, newSubscription, alertAccountSubscription.getSourceId());
                boolean channelsAreEqual = checkChannelsListEquality(oldSubscription, newSubscription);

                // Remove then add moves a replaced subscription to the end of the list rather than
                // keeping its slot.
                if (!operatorAndValueAreEqual || !channelsAreEqual) {
                    alertAccountSubscription.getSubscriptions().remove(subscriptionPosition);
                    alertAccountSubscription.getSubscriptions().add(newSubscription);
                    modifyAlertSubscriptions = true;
                }

            } else {
                alertAccountSubscription.getSubscriptions().add(newSubscription);
                modifyAlertSubscriptions = true;
            }

        } else {
            // Empty or null channels mean unsubscribe; unsubscribing from something not in the
            // list needs no request.
            if (subscriptionPosition != -1) {
                alertAccountSubscription.getSubscriptions().remove(subscriptionPosition);
                modifyAlertSubscriptions = true;
            } else {
                return false;
            }
        }

        // True when anything changed or the list still holds entries. Example: the cache holds id
        // 7 with channels [1,2] and the new id 7 has [1,2] too; nothing changes, yet the list is
        // non-empty, so true is returned and the request is sent.
        return !alertAccountSubscription.getSubscriptions().isEmpty() || modifyAlertSubscriptions;
    }

    /**
     * Only Account sources compare operator and value; for any other source id this returns true.
     * With equal operators, both values must be non-null and equal, so two null values count as
     * different.
     */
    private boolean checkOperatorAndValueEquality(AlertNotificationSubscription oldSubscription, AlertNotificationSubscription newSubscription, Integer sourceId) {

        boolean notificationSourceTypeIsAccount = sourceId.equals(AlertSourceType.Account.getTypeId());
        boolean operatorAndValueAreEqual = true;

        if (notificationSourceTypeIsAccount) {
            if (oldSubscription.getOperator() == null) {
                operatorAndValueAreEqual = newSubscription.getOperator() == null;

            } else if (newSubscription.getOperator() == null) {
                operatorAndValueAreEqual = false;
            } else {
                if (oldSubscription.getOperator().equals(newSubscription.getOperator())) {
                    if (oldSubscription.getValue() != null & newSubscription.getValue() != null) {
                        if (!oldSubscription.getValue().equals(newSubscription.getValue())) {
                            operatorAndValueAreEqual = false;
                        }
                    } else {
                        operatorAndValueAreEqual = false;
                    }

                } else {
                    operatorAndValueAreEqual = false;
                }
            }
        }

        return operatorAndValueAreEqual;
    }

    /**
     * Compares channel ids position by position, so order matters: [1,2] against [2,1] is unequal
     * although both hold the same channels.
     */
    private boolean checkChannelsListEquality(AlertNotificationSubscription oldSubscription, AlertNotificationSubscription newSubscription) {
        boolean channelsAreEqual;
        int oldSubscriptionSize = oldSubscription.getChannels().size();
        int newSubscriptionSize = newSubscription.getChannels().size();

        if (oldSubscriptionSize != newSubscriptionSize) {
            channelsAreEqual = false;
        } else {
            channelsAreEqual = true;

            for (int i = 0; i < oldSubscription.getChannels().size(); i++) {
                AlertChannel oldAlertChannel = oldSubscription.getChannels().get(i);
                AlertChannel newAlertChannel = newSubscription.getChannels().get(i);

                if (!oldAlertChannel.getAlertChannelId().equals(newAlertChannel.getAlertChannelId())) {
                    channelsAreEqual = false;
                    break;
                }
            }
        }

        return channelsAreEqual;
    }

    /**
     * Mutates the given object and returns it. For a non-Account source every subscription loses
     * operator and value; for Account only those whose operator id is 0.
     */
    private AlertAccountSubscription checkOperatorAndValueOfSubscriptions(AlertAccountSubscription alertAccountSubscription) {

        boolean notificationTypeIsAccount = alertAccountSubscription.getSourceId().equals(AlertSourceType.Account.getTypeId());

        if (alertAccountSubscription.getSubscriptions() != null) {
            for (AlertNotificationSubscription notificationSubscription : alertAccountSubscription.getSubscriptions()) {
                if (!notificationTypeIsAccount || notificationSubscription.getOperator().getAlertOperatorId().equals(0)) {
                    notificationSubscription.setOperator(null);
                    notificationSubscription.setValue(null);
                }
            }
        }

        return alertAccountSubscription;
    }

    /**
     * Returns the index of the first subscription with this notification id, or -1 when none
     * matches.
     */
    private int getSubscriptionPosition(Integer notificationId) {
        for (int i = 0; i < alertAccountSubscription.getSubscriptions().size(); i++) {
            AlertNotificationSubscription subscription = alertAccountSubscription.getSubscriptions().get(i);
            if (subscription.getNotificationId().equals(notificationId)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Needs a prior successful fetch, since it writes into the cached subscription using the
     * source type recorded then.
     */
    private void setAlertSubscriptionFixedValues() {
        alertAccountSubscription.setSourceId(currentAlertSourceType.getTypeId());
        alertAccountSubscription.setAccountNumber(currentAccountNumber);
        alertAccountSubscription.setContractId(currentContractId);
        alertAccountSubscription.setCustomerNumber(currentCostumerNumber);
        alertAccountSubscription.setLanguage(SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage());
    }

    /**
     * Every rejection path sets errorObj and falls through to the failure call at the end; the
     * accepted path returns early.
     */
    public void subscribeNotificationsAccount(SubscribeNotificationsAccountPresenterInput presenterInput) {

        ErrorObj errorObj = null;

        if (presenterInput == null) {
            errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

        } else {
            // The inner notification id is the key for finding the cached subscription, so without
            // it nothing can be matched.
            if (presenterInput.getInput().getNotificationId() == null) {
                errorObj = new ErrorObj(
                        "5",
                        null,
                        AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                        null,
                        false);

            } else {

                this.componentTag = presenterInput.getComponentTag();
                alertsModel = new AlertsModel(this);
                if (!BaseModel.existPendingTasks(componentTag)) {
                    ((AlertsView) getViewState()).showLoading();
                }

                // This changes the cached subscription in place before any network call. A failed
                // request restores the previous list.
                previousSubscriptions = new ArrayList<>(alertAccountSubscription.getSubscriptions());
                // A false result means the change was an unsubscribe of something not subscribed,
                // so nothing is sent.
                boolean updateResult = updateAlertAccountSubscription(presenterInput.getInput());

                if (updateResult) {
                    alertsModel.subscribeNotificationsAccount(presenterInput, alertAccountSubscription);
                } else {
                    // A local success reply built without a network call, so the view handles this
                    // case like a real success.
                    ResponseSubscribeNotification.ResponseSubscribeNotificationResult notificationResult = new ResponseSubscribeNotification.ResponseSubscribeNotificationResult(null, true);
                    ResponseSubscribeNotification response = new ResponseSubscribeNotification(null, null, null, null, "Ok", notificationResult);
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        ((AlertsView) getViewState()).hideLoading();
                    }

                    ((AlertsView) getViewState()).onSubscribeNotificationsAccountSuccess(new SubscribeNotificationsAccountOutput(response));
                }
                return;
            }
        }
        ((AlertsView) getViewState()).onSubscribeNotificationsAccountFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    @Override
    public void onSubscribeNotificationsAccountFailed(String errorMessage, ErrorObj errorObj) {
        // Puts back the list saved before the edit, undoing the in-place change made by
        // updateAlertAccountSubscription.
        if (previousSubscriptions != null && alertAccountSubscription != null) {
            alertAccountSubscription.setSubscriptions(previousSubscriptions);
        }
        // Cleared so a later failure cannot restore a list from an older request.
        previousSubscriptions = null;
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        ((AlertsView) getViewState()).onSubscribeNotificationsAccountFailed(errorMessage, errorObj);
    }

    @Override
    public void onSubscribeNotificationsAccountSuccess(Response<ResponseSubscribeNotification> result) {
        // On success the edited cache is kept as the new state for the next change.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((AlertsView) getViewState()).hideLoading();
        }
        if (result != null) {
            ((AlertsView) getViewState()).onSubscribeNotificationsAccountSuccess(new SubscribeNotificationsAccountOutput(result.body()));
        } else {
            ((AlertsView) getViewState()).onSubscribeNotificationsAccountSuccess(null);
        }
    }
}

/*
 * Declares the callbacks a screen receives for five alert requests: active notifications, alert
 * channels, alert groups, alert subscriptions and subscribing the notifications account. Each
 * request has one success callback, which takes that request's output object, and one failure
 * callback, which takes a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.alerts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

/**
 * Screen contract of the Alerts requests; loading calls come from BaseView.
 */
public interface AlertsView extends BaseView {

    /**
     * Every failure callback here has the same (String, ErrorObj) shape, while each success
     * callback takes its own output type.
     */
    void onGetActiveNotificationsFailed(String message, ErrorObj errorObj);

    void onGetActiveNotificationsSuccess(ActiveNotificationsOutput output);

    void onGetAlertChannelsFailed(String message, ErrorObj errorObj);

    void onGetAlertChannelsSuccess(AlertChannelsOutput channelsOutput);

    void onGetAlertSubscriptionsFailed(String message, ErrorObj errorObj);

    void onGetAlertGroupsFailed(String message, ErrorObj errorObj);

    void onGetAlertGroupsSuccess(AlertGroupsOutput groupsOutput);

    void onGetAlertSubscriptionsSuccess(AlertSubscriptionsOutput alertSubscriptionsOutput);

    void onSubscribeNotificationsAccountSuccess(SubscribeNotificationsAccountOutput userInfoOutput);

    void onSubscribeNotificationsAccountFailed(String message, ErrorObj errorObj);
}

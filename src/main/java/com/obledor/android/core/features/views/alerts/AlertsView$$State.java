/*
 * Lets a presenter call AlertsView methods without knowing whether a screen is attached. Five
 * requests each have a success and a failure method: active notifications, channels, groups,
 * subscriptions and the notifications-account subscription. The two loading calls come from
 * BaseView. Every method follows the same steps: build a command holding its arguments, record it
 * with beforeApply, stop if no view is attached, call the method on each attached view, then call
 * afterApply. All commands use OneExecutionStateStrategy, so a command waits in the queue only
 * until it has been delivered once.
 */
package com.obledor.android.core.features.views.alerts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of AlertsView: each call is queued as a command and passed to the attached views.
 */
public class AlertsView$$State extends MvpViewState<AlertsView> implements AlertsView {

    /**
     * Replay wrapper for hideLoading; it takes no arguments because the call has none.
     */
    public class HideLoadingCommand extends ViewCommand<AlertsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure commands in this class carry a message string where the other states shown carry a
     * requestId; apply passes both fields through as stored.
     */
    public class OnGetActiveNotificationsFailedCommand extends ViewCommand<AlertsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetActiveNotificationsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetActiveNotificationsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetActiveNotificationsFailed(message, errorObj);
        }
    }

    /**
     * Stores the ActiveNotificationsOutput reference for delivery to a view that attaches later.
     */
    public class OnGetActiveNotificationsSuccessCommand extends ViewCommand<AlertsView> {
        public final ActiveNotificationsOutput output;

        OnGetActiveNotificationsSuccessCommand(ActiveNotificationsOutput output) {
            super("onGetActiveNotificationsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetActiveNotificationsSuccess(output);
        }
    }

    /**
     * Same two-field shape as the other failure commands; only the tag and the view method differ.
     */
    public class OnGetAlertChannelsFailedCommand extends ViewCommand<AlertsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAlertChannelsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAlertChannelsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetAlertChannelsFailed(message, errorObj);
        }
    }

    /**
     * Wraps the channels result; the field is final, so a queued command always replays the output
     * it was created with.
     */
    public class OnGetAlertChannelsSuccessCommand extends ViewCommand<AlertsView> {
        public final AlertChannelsOutput channelsOutput;

        OnGetAlertChannelsSuccessCommand(AlertChannelsOutput channelsOutput) {
            super("onGetAlertChannelsSuccess", OneExecutionStateStrategy.class);
            this.channelsOutput = channelsOutput;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetAlertChannelsSuccess(channelsOutput);
        }
    }

    /**
     * Group-loading failure; message and errorObj are kept exactly as passed in, nulls included.
     */
    public class OnGetAlertGroupsFailedCommand extends ViewCommand<AlertsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAlertGroupsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAlertGroupsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetAlertGroupsFailed(message, errorObj);
        }
    }

    /**
     * Holds the groups output for the replay path in apply.
     */
    public class OnGetAlertGroupsSuccessCommand extends ViewCommand<AlertsView> {
        public final AlertGroupsOutput groupsOutput;

        OnGetAlertGroupsSuccessCommand(AlertGroupsOutput groupsOutput) {
            super("onGetAlertGroupsSuccess", OneExecutionStateStrategy.class);
            this.groupsOutput = groupsOutput;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetAlertGroupsSuccess(groupsOutput);
        }
    }

    /**
     * Subscription-list failure command; apply forwards to onGetAlertSubscriptionsFailed.
     */
    public class OnGetAlertSubscriptionsFailedCommand extends ViewCommand<AlertsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAlertSubscriptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAlertSubscriptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetAlertSubscriptionsFailed(message, errorObj);
        }
    }

    /**
     * Keeps the subscriptions output so that a view attaching later still gets it once.
     */
    public class OnGetAlertSubscriptionsSuccessCommand extends ViewCommand<AlertsView> {
        public final AlertSubscriptionsOutput alertSubscriptionsOutput;

        OnGetAlertSubscriptionsSuccessCommand(AlertSubscriptionsOutput alertSubscriptionsOutput) {
            super("onGetAlertSubscriptionsSuccess", OneExecutionStateStrategy.class);
            this.alertSubscriptionsOutput = alertSubscriptionsOutput;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onGetAlertSubscriptionsSuccess(alertSubscriptionsOutput);
        }
    }

    /**
     * Failure of the notifications-account subscription; same message-plus-error pair as the
     * others.
     */
    public class OnSubscribeNotificationsAccountFailedCommand extends ViewCommand<AlertsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnSubscribeNotificationsAccountFailedCommand(String message, ErrorObj errorObj) {
            super("onSubscribeNotificationsAccountFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onSubscribeNotificationsAccountFailed(message, errorObj);
        }
    }

    /**
     * Success command of the subscription request; its single field is what apply hands to the
     * view.
     */
    public class OnSubscribeNotificationsAccountSuccessCommand extends ViewCommand<AlertsView> {
        public final SubscribeNotificationsAccountOutput userInfoOutput;

        OnSubscribeNotificationsAccountSuccessCommand(SubscribeNotificationsAccountOutput userInfoOutput) {
            super("onSubscribeNotificationsAccountSuccess", OneExecutionStateStrategy.class);
            this.userInfoOutput = userInfoOutput;
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.onSubscribeNotificationsAccountSuccess(userInfoOutput);
        }
    }

    /**
     * Each command object is its own queue entry, so a show and a hide queued while detached both
     * run, in the order they were recorded.
     */
    public class ShowLoadingCommand extends ViewCommand<AlertsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Example: showLoading and then hideLoading while detached leave two commands queued. On
        // attach, the view gets showLoading and then hideLoading, and both are removed after
        // running.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no attached view, this returns before the loop and before afterApply, so the
        // command stays recorded.
        if (this.hasNotView()) return;

        // Each attached view is called directly; apply is not involved on this path.
        for (AlertsView view : this.views) {
            view.hideLoading();
        }

        // Reached only after every view was called; for OneExecutionStateStrategy this removes the
        // command from the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetActiveNotificationsFailed(String message, ErrorObj errorObj) {
        // The arguments are captured before any check, so the queued copy matches what the views
        // receive now.
        OnGetActiveNotificationsFailedCommand command = new OnGetActiveNotificationsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetActiveNotificationsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetActiveNotificationsSuccess(ActiveNotificationsOutput output) {
        // Success for active notifications; the output is queued even when no screen is present.
        OnGetActiveNotificationsSuccessCommand command = new OnGetActiveNotificationsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetActiveNotificationsSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertChannelsFailed(String message, ErrorObj errorObj) {
        // Same record, check, loop and release order as the other methods; moving beforeApply
        // below the check would lose calls made while detached.
        OnGetAlertChannelsFailedCommand command = new OnGetAlertChannelsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetAlertChannelsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertChannelsSuccess(AlertChannelsOutput channelsOutput) {
        // The channels output reaches every attached view in the order views iterates them.
        OnGetAlertChannelsSuccessCommand command = new OnGetAlertChannelsSuccessCommand(channelsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetAlertChannelsSuccess(channelsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertGroupsFailed(String message, ErrorObj errorObj) {
        // Group failure: recorded, then sent to all views if any are attached.
        OnGetAlertGroupsFailedCommand command = new OnGetAlertGroupsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetAlertGroupsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertGroupsSuccess(AlertGroupsOutput groupsOutput) {
        // Groups success; a result that arrives while detached is delivered when a view attaches
        // again.
        OnGetAlertGroupsSuccessCommand command = new OnGetAlertGroupsSuccessCommand(groupsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetAlertGroupsSuccess(groupsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertSubscriptionsFailed(String message, ErrorObj errorObj) {
        // Subscriptions failure follows the shared pattern; the command keeps message and errorObj
        // for replay.
        OnGetAlertSubscriptionsFailedCommand command = new OnGetAlertSubscriptionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetAlertSubscriptionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAlertSubscriptionsSuccess(AlertSubscriptionsOutput alertSubscriptionsOutput) {
        // Subscriptions success: with two views attached, both receive the same output object,
        // then afterApply runs once.
        OnGetAlertSubscriptionsSuccessCommand command = new OnGetAlertSubscriptionsSuccessCommand(alertSubscriptionsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onGetAlertSubscriptionsSuccess(alertSubscriptionsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSubscribeNotificationsAccountFailed(String message, ErrorObj errorObj) {
        // Notifications-account failure; recorded before the view check, like every other call
        // here.
        OnSubscribeNotificationsAccountFailedCommand command = new OnSubscribeNotificationsAccountFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onSubscribeNotificationsAccountFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSubscribeNotificationsAccountSuccess(SubscribeNotificationsAccountOutput userInfoOutput) {
        // Notifications-account success; if no view is attached, the command stays queued until
        // one attaches.
        OnSubscribeNotificationsAccountSuccessCommand command = new OnSubscribeNotificationsAccountSuccessCommand(userInfoOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.onSubscribeNotificationsAccountSuccess(userInfoOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading is queued like any result call, so a screen attaching later still sees the
        // loading state once.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AlertsView view : this.views) {
            view.showLoading();
        }

        // Releases the showLoading command once all current views have been called.
        this.viewCommands.afterApply(command);
    }
}

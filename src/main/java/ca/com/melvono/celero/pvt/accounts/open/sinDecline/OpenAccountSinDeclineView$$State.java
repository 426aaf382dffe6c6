/*
 * Stands between the presenter and any attached OpenAccountSinDeclineView, recording each call as
 * a Moxy command. Every method queues its command with beforeApply, calls each attached view, and
 * then marks the command applied with afterApply. When no view is attached it returns early,
 * leaving the command queued so Moxy can replay it once a view attaches. Every command uses
 * OneExecutionStateStrategy, so each one is delivered once and is not replayed afterwards.
 */
package ca.com.melvono.celero.pvt.accounts.open.sinDecline;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenAccountSinDeclineView$$State extends MvpViewState<OpenAccountSinDeclineView> implements OpenAccountSinDeclineView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached the command stays queued and afterApply is skipped, so the command
        // runs on the next attach.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call, in the order Moxy holds them.
        for (OpenAccountSinDeclineView view: views) {
            view.hideLoading();
        }

        // Under the one-execution strategy this removes the command from the queue, so a later
        // attach does not hide the spinner a second time.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetSinDeclineItemsSuccess(ResponseObjectResultDefault openAccountSinDeclineResult) {
        OnGetSinDeclineItemsSuccessCommand onGetSinDeclineItemsSuccessCommand = new OnGetSinDeclineItemsSuccessCommand(openAccountSinDeclineResult);
        viewCommands.beforeApply(onGetSinDeclineItemsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OpenAccountSinDeclineView view: views) {
            view.onGetSinDeclineItemsSuccess(openAccountSinDeclineResult);
        }

        viewCommands.afterApply(onGetSinDeclineItemsSuccessCommand);
    }

    @Override
    public void onGetSinDeclineItemsSuccessFailed(String message, ErrorObj errorOb) {
        OnGetSinDeclineItemsSuccessFailedCommand onGetSinDeclineItemsSuccessFailedCommand = new OnGetSinDeclineItemsSuccessFailedCommand(message, errorOb);
        viewCommands.beforeApply(onGetSinDeclineItemsSuccessFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OpenAccountSinDeclineView view: views) {
            view.onGetSinDeclineItemsSuccessFailed(message, errorOb);
        }

        viewCommands.afterApply(onGetSinDeclineItemsSuccessFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (OpenAccountSinDeclineView view: views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

/**
 * Records a success result so it can be delivered to a view that attaches later; the body is kept
 * by reference.
 */
public class OnGetSinDeclineItemsSuccessCommand extends ViewCommand<OpenAccountSinDeclineView> {
        public final ResponseObjectResultDefault openAccountSinDeclineResult;
        OnGetSinDeclineItemsSuccessCommand(ResponseObjectResultDefault openAccountSinDeclineResult) {
            // The first argument is the command tag naming the view method;
            // OneExecutionStateStrategy drops the command once it has run.
            super("onGetSinDeclineItemsSuccess", OneExecutionStateStrategy.class);
            this.openAccountSinDeclineResult = openAccountSinDeclineResult;
        }

        @Override
        public void apply(OpenAccountSinDeclineView view) {
            view.onGetSinDeclineItemsSuccess(openAccountSinDeclineResult);
        }
    }

/**
 * Carries the failure message and error object, so an error still reaches the view if it was
 * detached when the request failed.
 */
public class OnGetSinDeclineItemsSuccessFailedCommand extends ViewCommand<OpenAccountSinDeclineView> {
        public final String errorMessage;
        public final ErrorObj errorOb;
        OnGetSinDeclineItemsSuccessFailedCommand(String errorMessage,ErrorObj errorOb) {
            super("onGetSinDeclineItemsSuccessFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorOb = errorOb;
        }

        @Override
        public void apply(OpenAccountSinDeclineView view) {
            view.onGetSinDeclineItemsSuccessFailed(errorMessage,errorOb);
        }
    }

/**
 * Queued show-loading call; because of its one-shot strategy, a view that reattaches after it ran
 * will not show the spinner again.
 */
public class ShowLoadingCommand extends ViewCommand<OpenAccountSinDeclineView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountSinDeclineView view) {
            view.showLoading();
        }
    }

/**
 * Queued hide-loading call, replayed to a view that attaches before the call has run.
 */
public class HideLoadingCommand extends ViewCommand<OpenAccountSinDeclineView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountSinDeclineView view) {
            view.hideLoading();
        }
    }
}

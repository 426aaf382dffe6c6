/*
 * Passes business-number list results and loading changes from a presenter to any attached views.
 * Each method first records a command in Moxy's queue, then calls every attached view directly,
 * and finally removes the command. Because all four commands use OneExecutionStateStrategy, a call
 * made with no view attached waits in the queue and runs once when a view attaches. Each nested
 * command keeps the arguments of its call so that this later delivery has them.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberListResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CRABusinessNumberListView$$State extends MvpViewState<CRABusinessNumberListView>
        implements CRABusinessNumberListView {

    @Override
    public void onGetListBusinessNumberSuccess(EBMKCRABusinessNumberListResponse response) {
        // The command is built ahead of the view check so the call is recorded even when nothing
        // is attached.
        OnGetListBusinessNumberSuccessCommand onGetListBusinessNumberSuccessCommand
                = new OnGetListBusinessNumberSuccessCommand(response);
        // Recording comes first. If no view is attached, the return below leaves this command
        // waiting for one.
        viewCommands.beforeApply(onGetListBusinessNumberSuccessCommand);

        // Returning early skips afterApply, so the pending list result is kept for the next
        // attached view.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the response directly from this loop.
        for (CRABusinessNumberListView view : views) {
            view.onGetListBusinessNumberSuccess(response);
        }

        // afterApply removes the executed one-shot command, so it is not applied again when
        // another view attaches.
        viewCommands.afterApply(onGetListBusinessNumberSuccessCommand);
    }

    @Override
    public void onGetListBusinessNumberFailed(String message, ErrorObj error) {
        OnGetListBusinessNumberFailedCommand onGetListBusinessNumberFailedCommand
                = new OnGetListBusinessNumberFailedCommand(message, error);
        // The failure path queues, forwards and removes in the same order as the success path.
        viewCommands.beforeApply(onGetListBusinessNumberFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CRABusinessNumberListView view : views) {
            view.onGetListBusinessNumberFailed(message, error);
        }

        viewCommands.afterApply(onGetListBusinessNumberFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        // Loading toggles use the same strategy. With no view attached, both show and hide calls
        // stay queued and run in call order on attach.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CRABusinessNumberListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CRABusinessNumberListView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetListBusinessNumberSuccessCommand extends ViewCommand<CRABusinessNumberListView> {
        public final EBMKCRABusinessNumberListResponse response;

        OnGetListBusinessNumberSuccessCommand(EBMKCRABusinessNumberListResponse response) {
            // Registers the command under its method name; the strategy keeps it only until it has
            // been applied once.
            super("onGetListBusinessNumberSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRABusinessNumberListView mvpView) {
            mvpView.onGetListBusinessNumberSuccess(response);
        }
    }

    public class OnGetListBusinessNumberFailedCommand extends ViewCommand<CRABusinessNumberListView> {
        /**
         * Holds the failure message and error exactly as received, for delivery after a delay.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetListBusinessNumberFailedCommand(String message, ErrorObj error) {
            super("onGetListBusinessNumberFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(CRABusinessNumberListView mvpView) {
            mvpView.onGetListBusinessNumberFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CRABusinessNumberListView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRABusinessNumberListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CRABusinessNumberListView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRABusinessNumberListView mvpView) {
            mvpView.hideLoading();
        }
    }
}

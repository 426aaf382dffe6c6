/*
 * Carries business-number history results and loading changes from a presenter to any attached
 * views. Each method records a command in Moxy's queue, calls every attached view, and then
 * removes the command. OneExecutionStateStrategy is used by all four commands, so a call made with
 * no view attached is held and delivered once when a view attaches. The nested commands store each
 * call's arguments so that this later delivery has the same data.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberHistoryResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CRABusinessNumberHistoryView$$State extends MvpViewState<CRABusinessNumberHistoryView>
        implements CRABusinessNumberHistoryView {
    @Override
    public void onGetBusinessNumberHistorySuccess(EBMKCRABusinessNumberHistoryResponse response) {
        // The command is created first so it can be queued whether or not a view is attached.
        OnGetBusinessNumberHistorySuccessCommand onGetBusinessNumberHistorySuccessCommand
                = new OnGetBusinessNumberHistorySuccessCommand(response);
        // The command must be recorded before the view check, or a result that arrives while the
        // screen is detached would be lost.
        viewCommands.beforeApply(onGetBusinessNumberHistorySuccessCommand);

        // With no view attached, returning here leaves the command queued, because afterApply is
        // never reached.
        if (hasNotView()) {
            return;
        }

        // Views that are already attached receive the response straight away, not through the
        // command.
        for (CRABusinessNumberHistoryView view : views) {
            view.onGetBusinessNumberHistorySuccess(response);
        }

        // Removes the delivered command so a view attaching later does not get the same history
        // again.
        viewCommands.afterApply(onGetBusinessNumberHistorySuccessCommand);
    }

    @Override
    public void onGetBusinessNumberHistoryFailed(String message, ErrorObj error) {
        OnGetBusinessNumberHistoryFailedCommand onGetBusinessNumberHistoryFailedCommand
                = new OnGetBusinessNumberHistoryFailedCommand(message, error);
        // The failure path queues, forwards and clears in the same order as the success path.
        viewCommands.beforeApply(onGetBusinessNumberHistoryFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CRABusinessNumberHistoryView view : views) {
            view.onGetBusinessNumberHistoryFailed(message, error);
        }

        viewCommands.afterApply(onGetBusinessNumberHistoryFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        // showLoading and hideLoading each go through the queue. A view that attaches later
        // therefore replays any pending loading calls in the order they were made.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CRABusinessNumberHistoryView view : views) {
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

        for (CRABusinessNumberHistoryView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetBusinessNumberHistorySuccessCommand extends ViewCommand<CRABusinessNumberHistoryView> {
        public final EBMKCRABusinessNumberHistoryResponse response;

        OnGetBusinessNumberHistorySuccessCommand(EBMKCRABusinessNumberHistoryResponse response) {
            // The name string labels the command, and OneExecutionStateStrategy keeps it queued
            // only until it has run once.
            super("onGetBusinessNumberHistorySuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRABusinessNumberHistoryView mvpView) {
            mvpView.onGetBusinessNumberHistorySuccess(response);
        }
    }

    public class OnGetBusinessNumberHistoryFailedCommand extends ViewCommand<CRABusinessNumberHistoryView> {
        /**
         * Final fields hold the failure exactly as passed, so delivery after a delay uses the same
         * values.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetBusinessNumberHistoryFailedCommand(String message, ErrorObj error) {
            super("onGetBusinessNumberHistoryFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(CRABusinessNumberHistoryView mvpView) {
            mvpView.onGetBusinessNumberHistoryFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CRABusinessNumberHistoryView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRABusinessNumberHistoryView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CRABusinessNumberHistoryView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRABusinessNumberHistoryView mvpView) {
            mvpView.hideLoading();
        }
    }
}

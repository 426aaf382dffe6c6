/*
 * Sends business-number delete results and loading changes from a presenter to any attached views.
 * Each call becomes a command that is recorded in Moxy's queue, given to every attached view, and
 * then removed. All four commands use OneExecutionStateStrategy, so if no view is attached the
 * command stays queued and runs once when a view attaches. The nested commands keep the call's
 * arguments so that this later delivery can use them.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberDeleteResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CRADeleteBusinessNumberView$$State extends MvpViewState<CRADeleteBusinessNumberView>
        implements CRADeleteBusinessNumberView {

    @Override
    public void onDeleteBusinessNumberSuccess(EBMKCRABusinessNumberDeleteResponse response) {
        // Building the command before checking for views lets a delete result be recorded while
        // the screen is detached.
        OnDeleteBusinessNumberSuccessCommand onDeleteBusinessNumberSuccessCommand
                = new OnDeleteBusinessNumberSuccessCommand(response);
        // Must run before the view check; otherwise a result arriving with no view attached would
        // never be delivered.
        viewCommands.beforeApply(onDeleteBusinessNumberSuccessCommand);

        // If no view is attached, returning here keeps the command queued, because afterApply is
        // not called.
        if (hasNotView()) {
            return;
        }

        // Views that are already attached get the response immediately, not through the command.
        for (CRADeleteBusinessNumberView view : views) {
            view.onDeleteBusinessNumberSuccess(response);
        }

        // Removes the one-shot command after delivery so a view attaching later does not get the
        // same delete result again.
        viewCommands.afterApply(onDeleteBusinessNumberSuccessCommand);
    }

    @Override
    public void onDeleteBusinessNumberFailed(String message, ErrorObj error) {
        OnDeleteBusinessNumberFailedCommand onDeleteBusinessNumberFailedCommand
                = new OnDeleteBusinessNumberFailedCommand(message, error);
        // The failure path follows the same order: record, forward to views, then remove.
        viewCommands.beforeApply(onDeleteBusinessNumberFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CRADeleteBusinessNumberView view : views) {
            view.onDeleteBusinessNumberFailed(message, error);
        }

        viewCommands.afterApply(onDeleteBusinessNumberFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        // Loading calls also go through the queue, so pending show and hide calls reach a newly
        // attached view in the order they were made.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CRADeleteBusinessNumberView view : views) {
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

        for (CRADeleteBusinessNumberView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnDeleteBusinessNumberSuccessCommand extends ViewCommand<CRADeleteBusinessNumberView> {
        public final EBMKCRABusinessNumberDeleteResponse response;

        OnDeleteBusinessNumberSuccessCommand(EBMKCRABusinessNumberDeleteResponse response) {
            // The method name labels the command, and the strategy keeps it only until it has run
            // once.
            super("onDeleteBusinessNumberSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRADeleteBusinessNumberView mvpView) {
            mvpView.onDeleteBusinessNumberSuccess(response);
        }
    }

    public class OnDeleteBusinessNumberFailedCommand extends ViewCommand<CRADeleteBusinessNumberView> {
        /**
         * Stores the failure message and error unchanged for delivery after a delay.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnDeleteBusinessNumberFailedCommand(String message, ErrorObj error) {
            super("onDeleteBusinessNumberFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(CRADeleteBusinessNumberView mvpView) {
            mvpView.onDeleteBusinessNumberFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CRADeleteBusinessNumberView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRADeleteBusinessNumberView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CRADeleteBusinessNumberView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRADeleteBusinessNumberView mvpView) {
            mvpView.hideLoading();
        }
    }
}

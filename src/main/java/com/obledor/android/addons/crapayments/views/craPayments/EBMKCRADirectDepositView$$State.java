/*
 * Delivers or holds back the calls a presenter makes on the direct-deposit screen. Each method
 * wraps its arguments in a one-shot command, queues it through beforeApply and returns if no view
 * is attached. Otherwise it calls every attached view and then removes the command through
 * afterApply. A call made with no screen present is replayed once to the next view that attaches.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EBMKCRADirectDepositView$$State extends MvpViewState<EBMKCRADirectDepositView> implements EBMKCRADirectDepositView {
    public class ShowLoadingCommand extends ViewCommand<EBMKCRADirectDepositView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(EBMKCRADirectDepositView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<EBMKCRADirectDepositView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(EBMKCRADirectDepositView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the direct-deposit response reference until a view receives it, either directly or
     * when replayed.
     */
    public class OnCRADirectDepositSuccessCommand extends ViewCommand<EBMKCRADirectDepositView> {
        public final EBMKCRADirectDepositResponse response;

        OnCRADirectDepositSuccessCommand(EBMKCRADirectDepositResponse response) {
            super("onCRADirectDepositSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(EBMKCRADirectDepositView mvpView) {
            mvpView.onCRADirectDepositSuccess(response);
        }
    }

    /**
     * Stores the message as errorMessage and the error as errorObj; apply passes them back in the
     * same order.
     */
    public class OnCRADirectDepositFailedCommand extends ViewCommand<EBMKCRADirectDepositView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCRADirectDepositFailedCommand(String message, ErrorObj error) {
            super("onCRADirectDepositFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(EBMKCRADirectDepositView mvpView) {
            mvpView.onCRADirectDepositFailed(errorMessage, errorObj);
        }
    }

    /**
     * beforeApply must come before the hasNotView check, or a call made while detached would be
     * lost instead of queued.
     */
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (EBMKCRADirectDepositView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (EBMKCRADirectDepositView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * With one view attached, the view gets the response at once and afterApply removes the queued
     * command. With none attached, the command stays queued for replay.
     */
    public void onCRADirectDepositSuccess(EBMKCRADirectDepositResponse response) {
        OnCRADirectDepositSuccessCommand command = new OnCRADirectDepositSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (EBMKCRADirectDepositView view : this.views) {
            view.onCRADirectDepositSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Failure path for the direct-deposit request; neither argument is checked, so whatever the
     * caller passes, null included, reaches the view unchanged.
     */
    public void onCRADirectDepositFailed(String message, ErrorObj error) {
        OnCRADirectDepositFailedCommand command = new OnCRADirectDepositFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (EBMKCRADirectDepositView view : this.views) {
            view.onCRADirectDepositFailed(message, error);
        }

        // Runs only after every attached view has received the call.
        this.viewCommands.afterApply(command);
    }
}

/*
 * Wraps each IssuedChequesView call in a Moxy command, queues it in viewCommands, and passes it to
 * the attached views. The account-cheque list, its failure and the loading calls all use
 * OneExecutionStateStrategy. Each command is therefore delivered in a single round, either
 * straight away to the attached views or on the next attach if there were none, and is then
 * removed.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of IssuedChequesView: each call is queued as a command and passed to the attached views.
 */
public class IssuedChequesView$$State extends MvpViewState<IssuedChequesView> implements IssuedChequesView {

    public class HideLoadingCommand extends ViewCommand<IssuedChequesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The fields hold the failure's message and errorObj until the command is applied.
     */
    public class OnGetAccountChequeListFailedCommand extends ViewCommand<IssuedChequesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAccountChequeListFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAccountChequeListFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.onGetAccountChequeListFailed(message, errorObj);
        }
    }

    /**
     * Keeps the ResponseAccountCheques, so a list fetched while detached can still be delivered
     * after a view attaches.
     */
    public class OnGetAccountChequeListSuccessCommand extends ViewCommand<IssuedChequesView> {
        public final ResponseAccountCheques responseAccountCheques;

        OnGetAccountChequeListSuccessCommand(ResponseAccountCheques responseAccountCheques) {
            super("onGetAccountChequeListSuccess", OneExecutionStateStrategy.class);
            this.responseAccountCheques = responseAccountCheques;
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.onGetAccountChequeListSuccess(responseAccountCheques);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IssuedChequesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // This must come before the hasNotView check; otherwise a hideLoading sent while detached
        // would be lost.
        this.viewCommands.beforeApply(command);
        // With no view, the method returns without afterApply, so the command remains queued.
        if (this.hasNotView()) return;

        for (IssuedChequesView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAccountChequeListFailed(String message, ErrorObj errorObj) {
        OnGetAccountChequeListFailedCommand command = new OnGetAccountChequeListFailedCommand(message, errorObj);
        // For example, if the list request fails while no view is attached, the failure command is
        // queued here, and the next attached view receives onGetAccountChequeListFailed once.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (IssuedChequesView view : this.views) {
            view.onGetAccountChequeListFailed(message, errorObj);
        }

        // Removing the delivered failure keeps it from being replayed to a view that attaches
        // later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAccountChequeListSuccess(ResponseAccountCheques responseAccountCheques) {
        OnGetAccountChequeListSuccessCommand command = new OnGetAccountChequeListSuccessCommand(responseAccountCheques);
        // The success path queues in the same way, so a list and an earlier failure can both be
        // waiting, and they are replayed in the order they were queued.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (IssuedChequesView view : this.views) {
            // Every attached view is given the same response object.
            view.onGetAccountChequeListSuccess(responseAccountCheques);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (IssuedChequesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

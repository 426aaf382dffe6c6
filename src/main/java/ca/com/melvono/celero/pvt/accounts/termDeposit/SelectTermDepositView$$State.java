/*
 * Mirrors SelectTermDepositView for the presenter, turning every call into a Moxy command. Each
 * method queues its command with beforeApply, applies it to every attached view, and then calls
 * afterApply. With no view attached it stops after queuing, so the command waits for the next view
 * to attach. OneExecutionStateStrategy on every command means each one runs once and is then
 * dropped rather than replayed.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectTermDepositView$$State extends MvpViewState<SelectTermDepositView> implements SelectTermDepositView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SelectTermDepositView view: views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetTermsDepositSuccess(ResponseObjectResult<SelectTermResponse> selectTermDepositResult) {
        OnGetTermsDepositSuccessCommand onGetTermsDepositSuccessCommand = new OnGetTermsDepositSuccessCommand(selectTermDepositResult);
        viewCommands.beforeApply(onGetTermsDepositSuccessCommand);

        // Returning here skips afterApply, which keeps the result queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (SelectTermDepositView view: views) {
            view.onGetTermsDepositSuccess(selectTermDepositResult);
        }

        // Once every view has received the result, afterApply removes the one-shot command, so a
        // reattached view does not get the same result twice.
        viewCommands.afterApply(onGetTermsDepositSuccessCommand);
    }

    @Override
    public void onGetTermsDepositFailed(String message, ErrorObj errorOb) {
        OnGetTermsDepositFailedCommand onGetTermsDepositFailedCommand = new OnGetTermsDepositFailedCommand(message, errorOb);
        viewCommands.beforeApply(onGetTermsDepositFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (SelectTermDepositView view: views) {
            view.onGetTermsDepositFailed(message, errorOb);
        }

        viewCommands.afterApply(onGetTermsDepositFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SelectTermDepositView view: views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

/**
 * Holds the response so it can be delivered later; apply passes it to the view exactly as
 * received.
 */
public class OnGetTermsDepositSuccessCommand extends ViewCommand<SelectTermDepositView> {
        public final ResponseObjectResult<SelectTermResponse> selectTermDepositResult;
        OnGetTermsDepositSuccessCommand(ResponseObjectResult<SelectTermResponse> selectTermDepositResult) {
            super("onGetTermsDepositSuccess", OneExecutionStateStrategy.class);
            this.selectTermDepositResult = selectTermDepositResult;
        }

        @Override
        public void apply(SelectTermDepositView view) {
            view.onGetTermsDepositSuccess(selectTermDepositResult);
        }
    }

/**
 * Holds the message and error object so a failure can be delivered to a view later.
 */
public class OnGetTermsDepositFailedCommand extends ViewCommand<SelectTermDepositView> {
        public final String errorMessage;
        public final ErrorObj errorOb;
        OnGetTermsDepositFailedCommand(String errorMessage,ErrorObj errorOb) {
            // The tag matches the view method name, and the strategy class means the command is
            // discarded after its first run.
            super("onGetTermsDepositFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorOb = errorOb;
        }

        @Override
        public void apply(SelectTermDepositView view) {
            view.onGetTermsDepositFailed(errorMessage,errorOb);
        }
    }

/**
 * Queued show-loading call, replayed only to a view that attaches before the call has run.
 */
public class ShowLoadingCommand extends ViewCommand<SelectTermDepositView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectTermDepositView view) {
            view.showLoading();
        }
    }

/**
 * Queued hide-loading call, delivered once to the views present or to the next view that attaches.
 */
public class HideLoadingCommand extends ViewCommand<SelectTermDepositView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectTermDepositView view) {
            view.hideLoading();
        }
    }
}

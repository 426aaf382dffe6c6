/*
 * Stands in for AccountPersonalizationView inside the presenter. Each of its four methods wraps
 * the call in a command, hands it to viewCommands, and then calls every view in views. Because
 * beforeApply runs before the hasNotView check, a call made while no screen is attached is still
 * stored and reaches the screen when it attaches. When views are present, afterApply follows the
 * loop. All commands use OneExecutionStateStrategy, so none is kept after it has been delivered.
 */
package com.obledor.android.core.features.views.accountPersonalization;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of AccountPersonalizationView: each call is queued as a command and passed to the attached views.
 */
public class AccountPersonalizationView$$State extends MvpViewState<AccountPersonalizationView> implements AccountPersonalizationView {

    /**
     * Command for the replay path: apply calls hideLoading on the view that Moxy passes in.
     */
    public class HideLoadingCommand extends ViewCommand<AccountPersonalizationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountPersonalizationView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries both failure arguments; a replay passes them to onAccountPersonalizationFailed
     * unchanged.
     */
    public class OnAccountPersonalizationFailedCommand extends ViewCommand<AccountPersonalizationView> {
        public final String requestId;
        public final ErrorObj errorObj;

        OnAccountPersonalizationFailedCommand(String requestId, ErrorObj errorObj) {
            super("onAccountPersonalizationFailed", OneExecutionStateStrategy.class);
            this.requestId = requestId;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AccountPersonalizationView mvpView) {
            mvpView.onAccountPersonalizationFailed(requestId, errorObj);
        }
    }

    /**
     * Holds the server response for delivery when no view was attached at call time.
     */
    public class OnAccountPersonalizationSuccessCommand extends ViewCommand<AccountPersonalizationView> {
        public final ResponseAccountPersonalization responseAccountPersonalization;

        OnAccountPersonalizationSuccessCommand(ResponseAccountPersonalization responseAccountPersonalization) {
            super("onAccountPersonalizationSuccess", OneExecutionStateStrategy.class);
            this.responseAccountPersonalization = responseAccountPersonalization;
        }

        @Override
        public void apply(AccountPersonalizationView mvpView) {
            mvpView.onAccountPersonalizationSuccess(responseAccountPersonalization);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AccountPersonalizationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountPersonalizationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recording first matters: if this came after the early return, a call made with no
        // attached view would be lost.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Every attached view receives the call directly here; apply on the command is not used on
        // this path.
        for (AccountPersonalizationView view : this.views) {
            view.hideLoading();
        }

        // Skipped when the early return fired, which is what leaves the command queued for a later
        // view.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAccountPersonalizationFailed(String requestId, ErrorObj errorObj) {
        OnAccountPersonalizationFailedCommand command = new OnAccountPersonalizationFailedCommand(requestId, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AccountPersonalizationView view : this.views) {
            view.onAccountPersonalizationFailed(requestId, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAccountPersonalizationSuccess(ResponseAccountPersonalization responseAccountPersonalization) {
        // Worked case: a success arriving while the screen is detached is queued here, delivered
        // once on attach, then removed by the strategy.
        OnAccountPersonalizationSuccessCommand command = new OnAccountPersonalizationSuccessCommand(responseAccountPersonalization);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AccountPersonalizationView view : this.views) {
            view.onAccountPersonalizationSuccess(responseAccountPersonalization);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AccountPersonalizationView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

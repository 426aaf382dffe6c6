/*
 * Forwards the outcomes of two corporate requests, custom groups and group accounts, plus loading
 * calls, to CorporateGroupsView screens, and holds them when no screen is attached. Each method
 * builds the command for its call, registers it via viewCommands.beforeApply, and returns early if
 * hasNotView is true; otherwise it calls each attached view and passes the command to afterApply.
 * OneExecutionStateStrategy on every command means a call that found no view waits in the queue
 * and is applied once to the next attached view. A call delivered live is removed. The two
 * requests' commands are separate, so both results can be queued at once.
 */
package com.obledor.android.core.features.views.corporate;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CorporateGroupsView: each call is queued as a command and passed to the attached views.
 */
public class CorporateGroupsView$$State extends MvpViewState<CorporateGroupsView> implements CorporateGroupsView {

    public class HideLoadingCommand extends ViewCommand<CorporateGroupsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and error of a failed custom-groups request for replay; the group-accounts
     * failure has its own command with the same fields.
     */
    public class OnGetCorporateCustomGroupsFailedCommand extends ViewCommand<CorporateGroupsView> {
        public final String message;
        public final ErrorObj error;

        OnGetCorporateCustomGroupsFailedCommand(String message, ErrorObj error) {
            super("onGetCorporateCustomGroupsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateCustomGroupsFailed(message, error);
        }
    }

    /**
     * Holds the CorporateCustomGroupsOutput by reference; apply hands that same object to
     * onGetCorporateCustomGroupsSuccess.
     */
    public class OnGetCorporateCustomGroupsSuccessCommand extends ViewCommand<CorporateGroupsView> {
        public final CorporateCustomGroupsOutput output;

        OnGetCorporateCustomGroupsSuccessCommand(CorporateCustomGroupsOutput output) {
            super("onGetCorporateCustomGroupsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateCustomGroupsSuccess(output);
        }
    }

    public class OnGetCorporateGroupAccountsFailedCommand extends ViewCommand<CorporateGroupsView> {
        public final String message;
        public final ErrorObj error;

        OnGetCorporateGroupAccountsFailedCommand(String message, ErrorObj error) {
            super("onGetCorporateGroupAccountsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateGroupAccountsFailed(message, error);
        }
    }

    /**
     * The output here is a CorporateGroupAccountsOutput, distinct from the custom-groups output
     * type held by the sibling success command.
     */
    public class OnGetCorporateGroupAccountsSuccessCommand extends ViewCommand<CorporateGroupsView> {
        public final CorporateGroupAccountsOutput output;

        OnGetCorporateGroupAccountsSuccessCommand(CorporateGroupAccountsOutput output) {
            super("onGetCorporateGroupAccountsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateGroupAccountsSuccess(output);
        }
    }

    /**
     * Without arguments, this command only records that showLoading was requested.
     */
    public class ShowLoadingCommand extends ViewCommand<CorporateGroupsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // hideLoading follows the same queue-or-deliver path as the result callbacks.
        if (this.hasNotView()) return;

        for (CorporateGroupsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String message, ErrorObj error) {
        OnGetCorporateCustomGroupsFailedCommand command = new OnGetCorporateCustomGroupsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // A detached screen causes an early return, which leaves the failure queued because
        // afterApply is skipped.
        if (this.hasNotView()) return;

        for (CorporateGroupsView view : this.views) {
            view.onGetCorporateCustomGroupsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput output) {
        OnGetCorporateCustomGroupsSuccessCommand command = new OnGetCorporateCustomGroupsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // If both success calls arrive while detached, both commands are queued and replayed in
        // call order.
        if (this.hasNotView()) return;

        for (CorporateGroupsView view : this.views) {
            view.onGetCorporateCustomGroupsSuccess(output);
        }

        // Removing the command here, after every attached view got it, stops it from being
        // replayed on a later attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String message, ErrorObj error) {
        OnGetCorporateGroupAccountsFailedCommand command = new OnGetCorporateGroupAccountsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // Same rule for the group-accounts failure: the command stays queued if there is no view;
        // otherwise it is delivered to all views and dropped.
        if (this.hasNotView()) return;

        for (CorporateGroupsView view : this.views) {
            view.onGetCorporateGroupAccountsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput output) {
        OnGetCorporateGroupAccountsSuccessCommand command = new OnGetCorporateGroupAccountsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CorporateGroupsView view : this.views) {
            view.onGetCorporateGroupAccountsSuccess(output);
        }

        // afterApply runs once regardless of view count; with zero views it is never reached.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // A showLoading issued while detached is queued too, so it is replayed before any result
        // queued after it.
        if (this.hasNotView()) return;

        for (CorporateGroupsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

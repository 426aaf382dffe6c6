/*
 * Routes the results of three requests to the attached screens through one Moxy view state:
 * consent status, the open banking URL and inserting a user consent. Each result has separate
 * success and failure commands, and each command stores its arguments. Every method registers its
 * command in viewCommands, forwards the call to each view in views, and then releases the command.
 * Because all commands use OneExecutionStateStrategy, calls made while detached are kept in the
 * order they arrived and run once each on the next attach. For example, the sequence showLoading,
 * onGetUrlOpenBankingSuccess, hideLoading leaves a reattached view with loading hidden.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.GetConsentStatusOutput;
import com.obledor.android.core.model.output.openBanking.GetUrlOpenBankingOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ConnectToBankView: each call is queued as a command and passed to the attached views.
 */
public class ConnectToBankView$$State extends MvpViewState<ConnectToBankView> implements ConnectToBankView {

    /**
     * Replays hideLoading. Having no arguments, it needs only its tag and strategy.
     */
    public class HideLoadingCommand extends ViewCommand<ConnectToBankView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and errorObj of a failed consent status request so that a delayed replay
     * shows the same error.
     */
    public class OnGetConsentStatusFailedCommand extends ViewCommand<ConnectToBankView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetConsentStatusFailedCommand(String message, ErrorObj errorObj) {
            super("onGetConsentStatusFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.onGetConsentStatusFailed(message, errorObj);
        }
    }

    /**
     * Stores the GetConsentStatusOutput under the field name checkStatusOutput.
     */
    public class OnGetConsentStatusSuccessCommand extends ViewCommand<ConnectToBankView> {
        public final GetConsentStatusOutput checkStatusOutput;

        OnGetConsentStatusSuccessCommand(GetConsentStatusOutput checkStatusOutput) {
            super("onGetConsentStatusSuccess", OneExecutionStateStrategy.class);
            this.checkStatusOutput = checkStatusOutput;
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.onGetConsentStatusSuccess(checkStatusOutput);
        }
    }

    /**
     * Failure of the open banking URL request. It is a separate command with its own tag, so it
     * does not merge with the other two failure commands.
     */
    public class OnGetUrlOpenBankingFailedCommand extends ViewCommand<ConnectToBankView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetUrlOpenBankingFailedCommand(String message, ErrorObj errorObj) {
            super("onGetUrlOpenBankingFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.onGetUrlOpenBankingFailed(message, errorObj);
        }
    }

    /**
     * The field is named checkStatusOutput, but here it holds a GetUrlOpenBankingOutput, not a
     * consent status.
     */
    public class OnGetUrlOpenBankingSuccessCommand extends ViewCommand<ConnectToBankView> {
        public final GetUrlOpenBankingOutput checkStatusOutput;

        OnGetUrlOpenBankingSuccessCommand(GetUrlOpenBankingOutput checkStatusOutput) {
            super("onGetUrlOpenBankingSuccess", OneExecutionStateStrategy.class);
            this.checkStatusOutput = checkStatusOutput;
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.onGetUrlOpenBankingSuccess(checkStatusOutput);
        }
    }

    /**
     * Keeps the arguments of a failed consent insertion for a possibly delayed delivery.
     */
    public class OnInsertUserConsentFailedCommand extends ViewCommand<ConnectToBankView> {
        public final String message;
        public final ErrorObj errorObj;

        OnInsertUserConsentFailedCommand(String message, ErrorObj errorObj) {
            super("onInsertUserConsentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.onInsertUserConsentFailed(message, errorObj);
        }
    }

    /**
     * Holds the GenericOutput returned when inserting a consent succeeds.
     */
    public class OnInsertUserConsentSuccessCommand extends ViewCommand<ConnectToBankView> {
        public final GenericOutput output;

        OnInsertUserConsentSuccessCommand(GenericOutput output) {
            super("onInsertUserConsentSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.onInsertUserConsentSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ConnectToBankView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectToBankView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the view check is what lets a loading change survive while no screen
        // is attached.
        this.viewCommands.beforeApply(command);
        // With no attached view the method ends here, so the command stays in the queue for the
        // next attach.
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.hideLoading();
        }

        // Releasing the command after delivery stops it from running a second time when a view
        // attaches later.
        this.viewCommands.afterApply(command);
    }

    /**
     * Each of the six result methods repeats the sequence of hideLoading: build the command, queue
     * it, return if there are no views, forward it, then release it.
     */
    @Override
    public void onGetConsentStatusFailed(String message, ErrorObj errorObj) {
        OnGetConsentStatusFailedCommand command = new OnGetConsentStatusFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.onGetConsentStatusFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetConsentStatusSuccess(GetConsentStatusOutput checkStatusOutput) {
        // The consent status result is captured in the command before any view sees it, so a
        // replay uses this exact reference.
        OnGetConsentStatusSuccessCommand command = new OnGetConsentStatusSuccessCommand(checkStatusOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.onGetConsentStatusSuccess(checkStatusOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUrlOpenBankingFailed(String message, ErrorObj errorObj) {
        // The failure of the URL request is queued independently of the consent callbacks. Two
        // pending failures from different requests are therefore both kept.
        OnGetUrlOpenBankingFailedCommand command = new OnGetUrlOpenBankingFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.onGetUrlOpenBankingFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUrlOpenBankingSuccess(GetUrlOpenBankingOutput checkStatusOutput) {
        // Delivers the URL result. The argument name checkStatusOutput is reused for the
        // GetUrlOpenBankingOutput.
        OnGetUrlOpenBankingSuccessCommand command = new OnGetUrlOpenBankingSuccessCommand(checkStatusOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.onGetUrlOpenBankingSuccess(checkStatusOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertUserConsentFailed(String message, ErrorObj errorObj) {
        // Queues the insertion failure with its message and errorObj before forwarding.
        OnInsertUserConsentFailedCommand command = new OnInsertUserConsentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.onInsertUserConsentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertUserConsentSuccess(GenericOutput output) {
        // The consent insertion success follows the same steps. The GenericOutput is forwarded
        // unchanged to each view.
        OnInsertUserConsentSuccessCommand command = new OnInsertUserConsentSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.onInsertUserConsentSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Like hideLoading, this is queued first, so a view attaching mid-request still receives
        // the loading state.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConnectToBankView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Stands between the presenter and any attached FirstTimeLoginDelegateView, turning each view call
 * into a command object. Each method records its command with viewCommands.beforeApply and returns
 * early when no view is attached. Otherwise it calls the method on every attached view and then
 * calls afterApply. All four commands use Moxy's OneExecutionStateStrategy, under which
 * beforeApply queues a command and afterApply removes it. A call made while no view is attached
 * therefore stays queued and is replayed once to the next attached view, while a delivered call is
 * not replayed.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult;

import java.util.Iterator;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FirstTimeLoginDelegateView$$State extends MvpViewState<FirstTimeLoginDelegateView> implements FirstTimeLoginDelegateView {

    @Override
    public void getUserCredentialsFirstTimeLoginFailed(String errorMsg, ErrorObj errorObj) {
        // The command captures the error message and error object so it can be replayed later with
        // the same arguments.
        GetUserCredentialsFirstTimeLoginFailedCommand getUserCredentialsFirstTimeLoginFailedCommand = new GetUserCredentialsFirstTimeLoginFailedCommand(errorMsg, errorObj);
        viewCommands.beforeApply(getUserCredentialsFirstTimeLoginFailedCommand);

        // Returning here skips afterApply, leaving the command queued for a view that attaches
        // later.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, not just the first one.
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            FirstTimeLoginDelegateView v = (FirstTimeLoginDelegateView) iterator.next();
            v.getUserCredentialsFirstTimeLoginFailed(errorMsg, errorObj);
        }

        // The command is removed only after all views have been called, which keeps it from being
        // replayed to them.
        viewCommands.afterApply(getUserCredentialsFirstTimeLoginFailedCommand);
    }

    @Override
    public void getUserCredentialsFirstTimeLoginSuccess(ResponseObjectResult<UserCredentialResponse> response) {
        // The command holds a reference to the response object until it is delivered.
        GetUserCredentialsFirstTimeLoginSuccessCommand getUserCredentialsFirstTimeLoginSuccessCommand = new GetUserCredentialsFirstTimeLoginSuccessCommand(response);
        viewCommands.beforeApply(getUserCredentialsFirstTimeLoginSuccessCommand);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            FirstTimeLoginDelegateView v = (FirstTimeLoginDelegateView) iterator.next();
            v.getUserCredentialsFirstTimeLoginSuccess(response);
        }

        viewCommands.afterApply(getUserCredentialsFirstTimeLoginSuccessCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // If no view is attached, this hideLoading waits in the queue behind any earlier queued
        // showLoading, and both replay in call order when a view attaches.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            FirstTimeLoginDelegateView v = (FirstTimeLoginDelegateView) iterator.next();
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            FirstTimeLoginDelegateView v = (FirstTimeLoginDelegateView) iterator.next();
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays a failure to one view; the name and strategy class passed to the superclass decide
     * how the queue treats it.
     */
    public class GetUserCredentialsFirstTimeLoginFailedCommand extends ViewCommand<FirstTimeLoginDelegateView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        GetUserCredentialsFirstTimeLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("getUserCredentialsFirstTimeLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(FirstTimeLoginDelegateView mvpView) {
            mvpView.getUserCredentialsFirstTimeLoginFailed(errorMessage, errorObj);
        }

    }


    public class GetUserCredentialsFirstTimeLoginSuccessCommand extends ViewCommand<FirstTimeLoginDelegateView> {

        public final ResponseObjectResult<UserCredentialResponse> response;

        GetUserCredentialsFirstTimeLoginSuccessCommand(ResponseObjectResult<UserCredentialResponse> response) {
            super("getUserCredentialsFirstTimeLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(FirstTimeLoginDelegateView mvpView) {
            mvpView.getUserCredentialsFirstTimeLoginSuccess(response);
        }

    }


    /**
     * Carries no data, since the view only needs to be told to hide the indicator.
     */
    public class HideLoadingCommand extends ViewCommand<FirstTimeLoginDelegateView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(FirstTimeLoginDelegateView mvpView) {
            mvpView.hideLoading();
        }

    }


    /**
     * Carries no data and follows the same one-time delivery rule as HideLoadingCommand.
     */
    public class ShowLoadingCommand extends ViewCommand<FirstTimeLoginDelegateView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(FirstTimeLoginDelegateView mvpView) {
            mvpView.showLoading();
        }

    }

}

/*
 * Relays the registration presenter's view calls to every attached RegisterDelegateView through
 * Moxy command objects. Each method builds a command, records it with beforeApply, and stops there
 * if no view is attached. Otherwise it calls each attached view and then calls afterApply. All
 * four commands use OneExecutionStateStrategy, so a call made with no view attached stays queued
 * and runs once when a view attaches, while delivered calls are dropped from the queue.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register;

import java.util.Iterator;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegisterDelegateView$$State extends MvpViewState<RegisterDelegateView> implements RegisterDelegateView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The presenter calls hideLoading before sending the result, so a detached screen replays
        // the hide and then the result, in that order.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            RegisterDelegateView v = (RegisterDelegateView) iterator.next();
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onRegisterDelegateFailed(String errorMsg, ErrorObj errorObj) {
        OnRegisterDelegateFailedCommand onRegisterDelegateFailedCommand = new OnRegisterDelegateFailedCommand(errorMsg, errorObj);
        viewCommands.beforeApply(onRegisterDelegateFailedCommand);

        // The early return leaves the failure command queued, so the error is not lost while the
        // screen is detached.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            RegisterDelegateView v = (RegisterDelegateView) iterator.next();
            v.onRegisterDelegateFailed(errorMsg, errorObj);
        }

        // afterApply runs only after every view has seen the failure, and it removes the failure
        // from the queue.
        viewCommands.afterApply(onRegisterDelegateFailedCommand);
    }

    @Override
    public void onRegisterDelegateSuccess(ResponseObjectResultDefault response) {
        // The success command keeps the response object, so a later replay passes the same
        // instance.
        OnRegisterDelegateSuccessCommand onRegisterDelegateSuccessCommand = new OnRegisterDelegateSuccessCommand(response);
        viewCommands.beforeApply(onRegisterDelegateSuccessCommand);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            RegisterDelegateView v = (RegisterDelegateView) iterator.next();
            v.onRegisterDelegateSuccess(response);
        }

        viewCommands.afterApply(onRegisterDelegateSuccessCommand);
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
            RegisterDelegateView v = (RegisterDelegateView) iterator.next();
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays the registration response to a single view; the name and strategy class given to the
     * superclass govern how it is queued.
     */
    public class OnRegisterDelegateSuccessCommand extends ViewCommand<RegisterDelegateView> {

        public final ResponseObjectResultDefault response;

        OnRegisterDelegateSuccessCommand(ResponseObjectResultDefault response) {
            super("onRegisterDelegateSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(RegisterDelegateView mvpView) {
            mvpView.onRegisterDelegateSuccess(response);
        }

    }


    /**
     * Stores the message and error object separately so the view receives exactly the arguments
     * the presenter passed.
     */
    public class OnRegisterDelegateFailedCommand extends ViewCommand<RegisterDelegateView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        OnRegisterDelegateFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onRegisterDelegateFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(RegisterDelegateView mvpView) {
            mvpView.onRegisterDelegateFailed(errorMessage, errorObj);
        }

    }


    /**
     * Needs no data, as hiding the indicator takes no arguments.
     */
    public class HideLoadingCommand extends ViewCommand<RegisterDelegateView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(RegisterDelegateView mvpView) {
            mvpView.hideLoading();
        }

    }


    /**
     * Pairs with HideLoadingCommand; both follow the same one-time delivery rule.
     */
    public class ShowLoadingCommand extends ViewCommand<RegisterDelegateView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(RegisterDelegateView mvpView) {
            mvpView.showLoading();
        }

    }

}

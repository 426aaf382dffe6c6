/*
 * Relays CustomerImageManagementView calls for two requests, fetching the customer image and
 * updating it, to every attached view, and keeps each call in Moxy's command queue. Each
 * overriding method wraps its arguments in a nested command and passes it to
 * viewCommands.beforeApply. It returns early if no view is attached; otherwise it calls the same
 * method on each view and then calls afterApply. All commands use OneExecutionStateStrategy, so a
 * call made with no view attached is held and replayed once through the command's apply when a
 * view attaches, and a call that has been delivered is dropped from the queue. Each outcome of
 * each request has its own command and tag.
 */
package com.obledor.android.core.features.views.customerImageManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CustomerImageManagementView: each call is queued as a command and passed to the attached views.
 */
public class CustomerImageManagementView$$State extends MvpViewState<CustomerImageManagementView> implements CustomerImageManagementView {

    /**
     * HideLoadingCommand and ShowLoadingCommand take no arguments; their tag and strategy are all
     * Moxy needs to queue and replay them.
     */
    public class HideLoadingCommand extends ViewCommand<CustomerImageManagementView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure of the fetch request; the fields keep message and errorObj so a replay passes what
     * the direct call received.
     */
    public class OnCustomerImageFailedCommand extends ViewCommand<CustomerImageManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnCustomerImageFailedCommand(String message, ErrorObj errorObj) {
            super("onCustomerImageFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onCustomerImageFailed(message, errorObj);
        }
    }

    public class OnCustomerImageSuccessCommand extends ViewCommand<CustomerImageManagementView> {
        public final ResponseBase64 result;

        OnCustomerImageSuccessCommand(ResponseBase64 result) {
            super("onCustomerImageSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onCustomerImageSuccess(result);
        }
    }

    /**
     * Failure of the update request. It is a separate command from the fetch failure even though
     * it carries the same two fields, so each is replayed through its own view method.
     */
    public class OnUpdateCustomerImageFailedCommand extends ViewCommand<CustomerImageManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnUpdateCustomerImageFailedCommand(String message, ErrorObj errorObj) {
            super("onUpdateCustomerImageFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onUpdateCustomerImageFailed(message, errorObj);
        }
    }

    /**
     * Update success carries a ResponseGeneric, whereas fetch success carries a ResponseBase64.
     */
    public class OnUpdateCustomerImageSuccessCommand extends ViewCommand<CustomerImageManagementView> {
        public final ResponseGeneric result;

        OnUpdateCustomerImageSuccessCommand(ResponseGeneric result) {
            super("onUpdateCustomerImageSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onUpdateCustomerImageSuccess(result);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerImageManagementView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued first so that a call arriving while no view is attached is not lost.
        this.viewCommands.beforeApply(command);
        // The early return skips afterApply, which is what keeps the command waiting for the next
        // attached view.
        if (this.hasNotView()) return;

        for (CustomerImageManagementView view : this.views) {
            view.hideLoading();
        }

        // The command has already been delivered to every attached view, so afterApply takes it
        // out of the queue under the one-execution strategy and it is not shown again on reattach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCustomerImageFailed(String message, ErrorObj errorObj) {
        OnCustomerImageFailedCommand command = new OnCustomerImageFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageManagementView view : this.views) {
            view.onCustomerImageFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 result) {
        OnCustomerImageSuccessCommand command = new OnCustomerImageSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageManagementView view : this.views) {
            view.onCustomerImageSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateCustomerImageFailed(String message, ErrorObj errorObj) {
        // Follows the same queue-then-deliver steps as the other methods; a failed update passes
        // message and errorObj to each view unchanged.
        OnUpdateCustomerImageFailedCommand command = new OnUpdateCustomerImageFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageManagementView view : this.views) {
            view.onUpdateCustomerImageFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateCustomerImageSuccess(ResponseGeneric result) {
        // The ResponseGeneric result is handed to every view as the same reference that the
        // command keeps for replay.
        OnUpdateCustomerImageSuccessCommand command = new OnUpdateCustomerImageSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageManagementView view : this.views) {
            view.onUpdateCustomerImageSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageManagementView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

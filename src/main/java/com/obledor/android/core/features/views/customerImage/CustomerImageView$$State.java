/*
 * Relays CustomerImageView calls to every attached view and also records each call in Moxy's
 * command queue, so a view that attaches later still receives it. Each interface method builds a
 * command that holds its arguments and hands it to viewCommands.beforeApply. It then returns if no
 * view is attached; otherwise it calls the same method on each view and ends with afterApply.
 * Every command uses OneExecutionStateStrategy, so it stays queued only until it has been
 * delivered once, and the nested command's apply is what replays it on a view that attaches
 * afterwards.
 */
package com.obledor.android.core.features.views.customerImage;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CustomerImageView: each call is queued as a command and passed to the attached views.
 */
public class CustomerImageView$$State extends MvpViewState<CustomerImageView> implements CustomerImageView {

    /**
     * Command for hideLoading; it carries no data, so its tag "hideLoading" and its strategy are
     * all Moxy needs to queue and replay it.
     */
    public class HideLoadingCommand extends ViewCommand<CustomerImageView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the error text and ErrorObj as final fields, so a replay on a later view passes the
     * same values as the direct call did.
     */
    public class OnCustomerImageFailedCommand extends ViewCommand<CustomerImageView> {
        public final String error;
        public final ErrorObj errorObj;

        OnCustomerImageFailedCommand(String error, ErrorObj errorObj) {
            super("onCustomerImageFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.onCustomerImageFailed(error, errorObj);
        }
    }

    public class OnCustomerImageSuccessCommand extends ViewCommand<CustomerImageView> {
        public final ResponseBase64 responseBase64;

        OnCustomerImageSuccessCommand(ResponseBase64 responseBase64) {
            super("onCustomerImageSuccess", OneExecutionStateStrategy.class);
            this.responseBase64 = responseBase64;
        }

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.onCustomerImageSuccess(responseBase64);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerImageView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached to receive it now.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply and leaves the command queued for the next view to
        // attach; when views are present, the loop below delivers it directly.
        if (this.hasNotView()) return;

        for (CustomerImageView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCustomerImageFailed(String error, ErrorObj errorObj) {
        OnCustomerImageFailedCommand command = new OnCustomerImageFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageView view : this.views) {
            view.onCustomerImageFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 responseBase64) {
        OnCustomerImageSuccessCommand command = new OnCustomerImageSuccessCommand(responseBase64);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageView view : this.views) {
            view.onCustomerImageSuccess(responseBase64);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CustomerImageView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Turns each TransfersCategoriesView call into a command object and hands it to the views attached
 * at that moment. Every public method runs the same steps in order: build the command, queue it
 * with beforeApply on the inherited viewCommands, return if hasNotView reports no view, call each
 * view in views, then pass the same command to afterApply. Under OneExecutionStateStrategy a
 * command stays queued between those two calls, so a call made while no view is attached is
 * replayed once on the next attach.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of TransfersCategoriesView: each call is queued as a command and passed to the attached views.
 */
public class TransfersCategoriesView$$State extends MvpViewState<TransfersCategoriesView> implements TransfersCategoriesView {

    public class HideLoadingCommand extends ViewCommand<TransfersCategoriesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the API message and the ErrorObj in final fields so a later replay passes the same
     * values the original call received.
     */
    public class OnGetTransferCategoriesFailedCommand extends ViewCommand<TransfersCategoriesView> {
        public final String apiErrorMessage;
        public final ErrorObj error;

        OnGetTransferCategoriesFailedCommand(String apiErrorMessage, ErrorObj error) {
            super("onGetTransferCategoriesFailed", OneExecutionStateStrategy.class);
            this.apiErrorMessage = apiErrorMessage;
            this.error = error;
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.onGetTransferCategoriesFailed(apiErrorMessage, error);
        }
    }

    public class OnGetTransferCategoriesSuccessCommand extends ViewCommand<TransfersCategoriesView> {
        public final ResponseGenericParameter responseGenericParameter;

        OnGetTransferCategoriesSuccessCommand(ResponseGenericParameter responseGenericParameter) {
            super("onGetTransferCategoriesSuccess", OneExecutionStateStrategy.class);
            this.responseGenericParameter = responseGenericParameter;
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.onGetTransferCategoriesSuccess(responseGenericParameter);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TransfersCategoriesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing comes before the view check, so the command is kept even when the method returns
        // on the next line.
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is never reached, so the command waits in the queue
        // for the next attach.
        if (this.hasNotView()) return;

        // Views are called directly, not through command.apply; an exception from one view skips
        // the remaining views and afterApply, leaving the command queued.
        for (TransfersCategoriesView view : this.views) {
            view.hideLoading();
        }

        // Drops the delivered command so a later attach does not repeat it. Example: showLoading
        // then hideLoading while detached leaves two commands, replayed in that order on attach,
        // so the loader ends hidden.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferCategoriesFailed(String apiErrorMessage, ErrorObj error) {
        OnGetTransferCategoriesFailedCommand command = new OnGetTransferCategoriesFailedCommand(apiErrorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransfersCategoriesView view : this.views) {
            view.onGetTransferCategoriesFailed(apiErrorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferCategoriesSuccess(ResponseGenericParameter responseGenericParameter) {
        OnGetTransferCategoriesSuccessCommand command = new OnGetTransferCategoriesSuccessCommand(responseGenericParameter);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransfersCategoriesView view : this.views) {
            view.onGetTransferCategoriesSuccess(responseGenericParameter);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransfersCategoriesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

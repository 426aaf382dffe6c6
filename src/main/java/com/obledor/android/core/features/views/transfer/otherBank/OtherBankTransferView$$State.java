/*
 * Delivers the OtherBankTransferView calls of two request flows, fetching transfer categories and
 * submitting the transfer, to the attached views; both flows share one pair of loading calls. Each
 * method queues its command with beforeApply, returns early when hasNotView reports no view, calls
 * every view in views, and then dequeues the command with afterApply. Because
 * OneExecutionStateStrategy keeps only commands not yet delivered, results of both flows that
 * arrive while detached are replayed together, in arrival order, when a view attaches.
 */
package com.obledor.android.core.features.views.transfer.otherBank;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OtherBankTransferView: each call is queued as a command and passed to the attached views.
 */
public class OtherBankTransferView$$State extends MvpViewState<OtherBankTransferView> implements OtherBankTransferView {

    public class HideLoadingCommand extends ViewCommand<OtherBankTransferView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure of the categories request; message and error are stored as final fields for delivery
     * now or on replay.
     */
    public class OnGetTransferCategoriesFailedCommand extends ViewCommand<OtherBankTransferView> {
        public final String message;
        public final ErrorObj error;

        OnGetTransferCategoriesFailedCommand(String message, ErrorObj error) {
            super("onGetTransferCategoriesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onGetTransferCategoriesFailed(message, error);
        }
    }

    public class OnGetTransferCategoriesSuccessCommand extends ViewCommand<OtherBankTransferView> {
        public final ResponseGenericParameter responseGenericParameter;

        OnGetTransferCategoriesSuccessCommand(ResponseGenericParameter responseGenericParameter) {
            super("onGetTransferCategoriesSuccess", OneExecutionStateStrategy.class);
            this.responseGenericParameter = responseGenericParameter;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onGetTransferCategoriesSuccess(responseGenericParameter);
        }
    }

    /**
     * Same field layout as the categories failure; only the tag and the target method,
     * onOtherBankTransferFailed, differ, so the two failures stay distinct.
     */
    public class OnOtherBankTransferFailedCommand extends ViewCommand<OtherBankTransferView> {
        public final String message;
        public final ErrorObj error;

        OnOtherBankTransferFailedCommand(String message, ErrorObj error) {
            super("onOtherBankTransferFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onOtherBankTransferFailed(message, error);
        }
    }

    /**
     * Holds the BaseTransactionOutput of a finished transfer so it can still be shown once after a
     * view attaches.
     */
    public class OnOtherBankTransferSuccessCommand extends ViewCommand<OtherBankTransferView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnOtherBankTransferSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onOtherBankTransferSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onOtherBankTransferSuccess(baseTransactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBankTransferView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the check, so a hide sent while detached is still replayed.
        this.viewCommands.beforeApply(command);
        // With no view attached, the method stops here and skips afterApply, so the command
        // remains queued for the next attach.
        if (this.hasNotView()) return;

        for (OtherBankTransferView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferCategoriesFailed(String message, ErrorObj error) {
        OnGetTransferCategoriesFailedCommand command = new OnGetTransferCategoriesFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtherBankTransferView view : this.views) {
            view.onGetTransferCategoriesFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferCategoriesSuccess(ResponseGenericParameter responseGenericParameter) {
        OnGetTransferCategoriesSuccessCommand command = new OnGetTransferCategoriesSuccessCommand(responseGenericParameter);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtherBankTransferView view : this.views) {
            view.onGetTransferCategoriesSuccess(responseGenericParameter);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onOtherBankTransferFailed(String message, ErrorObj error) {
        OnOtherBankTransferFailedCommand command = new OnOtherBankTransferFailedCommand(message, error);
        // Example of the shared queue: with no view attached, showLoading,
        // onGetTransferCategoriesSuccess, hideLoading and onOtherBankTransferFailed queue four
        // commands; on attach the view receives them in that order and each is then removed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtherBankTransferView view : this.views) {
            // Every attached view gets the failure; if one throws, the later views and afterApply
            // are skipped and the command stays queued.
            view.onOtherBankTransferFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onOtherBankTransferSuccess(BaseTransactionOutput baseTransactionOutput) {
        OnOtherBankTransferSuccessCommand command = new OnOtherBankTransferSuccessCommand(baseTransactionOutput);
        this.viewCommands.beforeApply(command);
        // A transfer result reaching a screen with no view attached is not lost; it waits in the
        // queue until a view attaches.
        if (this.hasNotView()) return;

        for (OtherBankTransferView view : this.views) {
            view.onOtherBankTransferSuccess(baseTransactionOutput);
        }

        // Removing the command after delivery stops a second attach from showing the same result
        // again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OtherBankTransferView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

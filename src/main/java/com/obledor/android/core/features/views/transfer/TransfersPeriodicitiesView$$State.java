/*
 * Passes each TransfersPeriodicitiesView call to the attached views, or holds it until one
 * attaches. Every method builds a command, queues it with beforeApply, stops if hasNotView reports
 * no view, calls each view in views, and then removes the command with afterApply. A command under
 * OneExecutionStateStrategy is therefore delivered one time: at once when views are attached,
 * otherwise on the next attach.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of TransfersPeriodicitiesView: each call is queued as a command and passed to the attached views.
 */
public class TransfersPeriodicitiesView$$State extends MvpViewState<TransfersPeriodicitiesView> implements TransfersPeriodicitiesView {

    public class HideLoadingCommand extends ViewCommand<TransfersPeriodicitiesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Here error is the message String and errorObj is the ErrorObj, unlike
     * TransfersCategoriesView$$State, where error names the ErrorObj; the constructor and apply
     * keep the String first.
     */
    public class OnGetTransferPeriodicitiesFailedCommand extends ViewCommand<TransfersPeriodicitiesView> {
        public final String error;
        public final ErrorObj errorObj;

        OnGetTransferPeriodicitiesFailedCommand(String error, ErrorObj errorObj) {
            super("onGetTransferPeriodicitiesFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.onGetTransferPeriodicitiesFailed(error, errorObj);
        }
    }

    /**
     * Carries the same ResponseGenericParameter type as the categories success; only the command
     * tag and the target method tell the two apart.
     */
    public class OnGetTransferPeriodicitiesSuccessCommand extends ViewCommand<TransfersPeriodicitiesView> {
        public final ResponseGenericParameter responseTransferPeriodicity;

        OnGetTransferPeriodicitiesSuccessCommand(ResponseGenericParameter responseTransferPeriodicity) {
            super("onGetTransferPeriodicitiesSuccess", OneExecutionStateStrategy.class);
            this.responseTransferPeriodicity = responseTransferPeriodicity;
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.onGetTransferPeriodicitiesSuccess(responseTransferPeriodicity);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TransfersPeriodicitiesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued first, so a hide sent while detached is still replayed after any showLoading
        // queued before it.
        this.viewCommands.beforeApply(command);
        // The early return keeps the command queued, since afterApply below is skipped.
        if (this.hasNotView()) return;

        for (TransfersPeriodicitiesView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String error, ErrorObj errorObj) {
        OnGetTransferPeriodicitiesFailedCommand command = new OnGetTransferPeriodicitiesFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransfersPeriodicitiesView view : this.views) {
            view.onGetTransferPeriodicitiesFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseTransferPeriodicity) {
        OnGetTransferPeriodicitiesSuccessCommand command = new OnGetTransferPeriodicitiesSuccessCommand(responseTransferPeriodicity);
        // A success sent with no view attached is held; if several arrive before the attach, each
        // one is replayed in arrival order, not only the newest.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransfersPeriodicitiesView view : this.views) {
            view.onGetTransferPeriodicitiesSuccess(responseTransferPeriodicity);
        }

        // Removal after delivery means a view attaching later starts without this result.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransfersPeriodicitiesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Records every LoanProductsView call as a Moxy command before forwarding it, so a result that
 * arrives while no screen is attached is kept and delivered once one attaches. Each public method
 * builds its command, hands it to viewCommands.beforeApply, calls the same method on every
 * attached view, then calls afterApply. All commands use OneExecutionStateStrategy, which queues a
 * command in beforeApply and drops it in afterApply, so each call reaches a screen once and is not
 * replayed on a later reattach.
 */
package com.obledor.android.core.features.views.loanProducts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoanProductsView: each call is queued as a command and passed to the attached views.
 */
public class LoanProductsView$$State extends MvpViewState<LoanProductsView> implements LoanProductsView {

    /**
     * Carries no data; apply replays hideLoading on a view that attaches after the call was
     * queued.
     */
    public class HideLoadingCommand extends ViewCommand<LoanProductsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps both failure arguments so the exact call can be replayed later.
     */
    public class OnGetLoanProductListFailedCommand extends ViewCommand<LoanProductsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetLoanProductListFailedCommand(String message, ErrorObj errorObj) {
            // The tag string matches the view method name; OneExecutionStateStrategy only adds and
            // removes commands and does not merge by tag.
            super("onGetLoanProductListFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.onGetLoanProductListFailed(message, errorObj);
        }
    }

    public class OnGetLoanProductListSuccessCommand extends ViewCommand<LoanProductsView> {
        /**
         * The list reference is stored as given, so a later change to that list is what a replayed
         * call sees.
         */
        public final List<LoanProduct> loanProductList;

        OnGetLoanProductListSuccessCommand(List<LoanProduct> loanProductList) {
            super("onGetLoanProductListSuccess", OneExecutionStateStrategy.class);
            this.loanProductList = loanProductList;
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.onGetLoanProductListSuccess(loanProductList);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoanProductsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing comes first, so the command is kept even when the next check returns early.
        this.viewCommands.beforeApply(command);
        // With no view attached the method stops here and afterApply is skipped, leaving the
        // command queued for the next attach.
        if (this.hasNotView()) return;

        // Views attached now are called directly, not through command.apply.
        for (LoanProductsView view : this.views) {
            view.hideLoading();
        }

        // Removes the command from the queue, so a view attaching later does not get it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoanProductListFailed(String message, ErrorObj errorObj) {
        OnGetLoanProductListFailedCommand command = new OnGetLoanProductListFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanProductsView view : this.views) {
            view.onGetLoanProductListFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoanProductListSuccess(List<LoanProduct> loanProductList) {
        OnGetLoanProductListSuccessCommand command = new OnGetLoanProductListSuccessCommand(loanProductList);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanProductsView view : this.views) {
            view.onGetLoanProductListSuccess(loanProductList);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoanProductsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

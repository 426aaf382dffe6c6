/*
 * Records each ChequeTypesView call as a Moxy command and relays it to every attached view. A
 * cheque-types result or failure that comes back while the screen is detached is kept and
 * delivered once later. Every public method runs viewCommands.beforeApply, returns if hasNotView
 * is true, calls each view, and finally runs viewCommands.afterApply. With
 * OneExecutionStateStrategy, that last step clears the command once it has been delivered.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ChequeTypesView: each call is queued as a command and passed to the attached views.
 */
public class ChequeTypesView$$State extends MvpViewState<ChequeTypesView> implements ChequeTypesView {

    public class HideLoadingCommand extends ViewCommand<ChequeTypesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and errorObj of a failed cheque-types request for replay through apply.
     */
    public class OnGetChequeTypesFailedCommand extends ViewCommand<ChequeTypesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetChequeTypesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetChequeTypesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.onGetChequeTypesFailed(message, errorObj);
        }
    }

    /**
     * Carries the ResponseChequeTypes network response to the view as given.
     */
    public class OnGetChequeTypesSuccessCommand extends ViewCommand<ChequeTypesView> {
        public final ResponseChequeTypes responseChequeTypes;

        OnGetChequeTypesSuccessCommand(ResponseChequeTypes responseChequeTypes) {
            super("onGetChequeTypesSuccess", OneExecutionStateStrategy.class);
            this.responseChequeTypes = responseChequeTypes;
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.onGetChequeTypesSuccess(responseChequeTypes);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChequeTypesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Adding the command before the view check is what lets a hideLoading issued while
        // detached reach the next view.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChequeTypesView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetChequeTypesFailed(String message, ErrorObj errorObj) {
        OnGetChequeTypesFailedCommand command = new OnGetChequeTypesFailedCommand(message, errorObj);
        // Queues the failure first, so it can be reported even if no screen is attached at this
        // moment.
        this.viewCommands.beforeApply(command);
        // Skipping afterApply here leaves the failure in the queue, so it is applied once on the
        // next attach.
        if (this.hasNotView()) return;

        for (ChequeTypesView view : this.views) {
            view.onGetChequeTypesFailed(message, errorObj);
        }

        // Reached only after every attached view was called; removes the failure so that attaching
        // again does not deliver it a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetChequeTypesSuccess(ResponseChequeTypes responseChequeTypes) {
        OnGetChequeTypesSuccessCommand command = new OnGetChequeTypesSuccessCommand(responseChequeTypes);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChequeTypesView view : this.views) {
            // All attached views receive the same ResponseChequeTypes instance.
            view.onGetChequeTypesSuccess(responseChequeTypes);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // showLoading follows the same path, so a loader call made while detached is applied when
        // a view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChequeTypesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

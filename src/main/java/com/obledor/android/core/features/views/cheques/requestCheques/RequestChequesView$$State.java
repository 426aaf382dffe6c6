/*
 * Queues the calls a cheque-request presenter makes on its screen and relays them to the attached
 * views through Moxy. The screen drives four requests (branches, cheque types, related customers
 * and the cheque request itself), each with a success and a failure callback, plus showLoading and
 * hideLoading. Every call follows one path: build a command, call viewCommands.beforeApply, return
 * if hasNotView, call each view, then call viewCommands.afterApply. Because all commands use
 * OneExecutionStateStrategy, a call is kept only until one delivery round has happened, either
 * immediately or on the next view attach.
 */
package com.obledor.android.core.features.views.cheques.requestCheques;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.output.transactions.RequestChequesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of RequestChequesView: each call is queued as a command and passed to the attached views.
 */
public class RequestChequesView$$State extends MvpViewState<RequestChequesView> implements RequestChequesView {

    /**
     * Has no payload; applying it just calls hideLoading on the view being restored.
     */
    public class HideLoadingCommand extends ViewCommand<RequestChequesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the message and errorObj of a failed branches request for later replay.
     */
    public class OnBranchesFailedCommand extends ViewCommand<RequestChequesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnBranchesFailedCommand(String message, ErrorObj errorObj) {
            super("onBranchesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onBranchesFailed(message, errorObj);
        }
    }

    /**
     * Carries the ResponseBranches network response to the view as received.
     */
    public class OnBranchesSuccessCommand extends ViewCommand<RequestChequesView> {
        public final ResponseBranches responseBranches;

        OnBranchesSuccessCommand(ResponseBranches responseBranches) {
            super("onBranchesSuccess", OneExecutionStateStrategy.class);
            this.responseBranches = responseBranches;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onBranchesSuccess(responseBranches);
        }
    }

    /**
     * Has the same name and payload as the cheque-types failure in ChequeTypesView$$State, but is
     * typed for RequestChequesView, so it replays only to this screen's views.
     */
    public class OnGetChequeTypesFailedCommand extends ViewCommand<RequestChequesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetChequeTypesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetChequeTypesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onGetChequeTypesFailed(message, errorObj);
        }
    }

    /**
     * Keeps the ResponseChequeTypes, so types that arrive while detached reach the next attached
     * view.
     */
    public class OnGetChequeTypesSuccessCommand extends ViewCommand<RequestChequesView> {
        public final ResponseChequeTypes responseChequeTypes;

        OnGetChequeTypesSuccessCommand(ResponseChequeTypes responseChequeTypes) {
            super("onGetChequeTypesSuccess", OneExecutionStateStrategy.class);
            this.responseChequeTypes = responseChequeTypes;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onGetChequeTypesSuccess(responseChequeTypes);
        }
    }

    /**
     * Records a failure of the related-customers request; message and errorObj are replayed as
     * stored.
     */
    public class OnGetRelatedCustomersFailedCommand extends ViewCommand<RequestChequesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetRelatedCustomersFailedCommand(String message, ErrorObj errorObj) {
            super("onGetRelatedCustomersFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onGetRelatedCustomersFailed(message, errorObj);
        }
    }

    /**
     * Keeps the ResponseRelatedCustomers until it is applied to a view.
     */
    public class OnGetRelatedCustomersSuccessCommand extends ViewCommand<RequestChequesView> {
        public final ResponseRelatedCustomers responseRelatedCustomers;

        OnGetRelatedCustomersSuccessCommand(ResponseRelatedCustomers responseRelatedCustomers) {
            super("onGetRelatedCustomersSuccess", OneExecutionStateStrategy.class);
            this.responseRelatedCustomers = responseRelatedCustomers;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onGetRelatedCustomersSuccess(responseRelatedCustomers);
        }
    }

    public class OnRequestChequesFailedCommand extends ViewCommand<RequestChequesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnRequestChequesFailedCommand(String message, ErrorObj errorObj) {
            super("onRequestChequesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onRequestChequesFailed(message, errorObj);
        }
    }

    /**
     * Unlike the three lookup results, which are network response types, the cheque request result
     * is a RequestChequesOutput model.
     */
    public class OnRequestChequesSuccessCommand extends ViewCommand<RequestChequesView> {
        public final RequestChequesOutput requestChequesOutput;

        OnRequestChequesSuccessCommand(RequestChequesOutput requestChequesOutput) {
            super("onRequestChequesSuccess", OneExecutionStateStrategy.class);
            this.requestChequesOutput = requestChequesOutput;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onRequestChequesSuccess(requestChequesOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestChequesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queue first, then check for views; reversing these steps would drop a hideLoading issued
        // while detached.
        this.viewCommands.beforeApply(command);
        // Returning before afterApply keeps the command queued for the next attach.
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.hideLoading();
        }

        // After delivery the command leaves the queue, so it is not applied again when a view
        // reattaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onBranchesFailed(String message, ErrorObj errorObj) {
        OnBranchesFailedCommand command = new OnBranchesFailedCommand(message, errorObj);
        // For example, if a branches failure and then a cheque-types failure arrive while
        // detached, two commands are queued, and on attach onBranchesFailed runs before
        // onGetChequeTypesFailed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.onBranchesFailed(message, errorObj);
        }

        // Reached only when at least one view received the failure.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onBranchesSuccess(ResponseBranches responseBranches) {
        OnBranchesSuccessCommand command = new OnBranchesSuccessCommand(responseBranches);
        // Branches data is queued before delivery like every other call, so it is not lost if no
        // view is attached when the response arrives.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            // Every attached view gets the same ResponseBranches object.
            view.onBranchesSuccess(responseBranches);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetChequeTypesFailed(String message, ErrorObj errorObj) {
        OnGetChequeTypesFailedCommand command = new OnGetChequeTypesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.onGetChequeTypesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetChequeTypesSuccess(ResponseChequeTypes responseChequeTypes) {
        OnGetChequeTypesSuccessCommand command = new OnGetChequeTypesSuccessCommand(responseChequeTypes);
        // Cheque types follow the same queue, deliver and remove order as branches; the lookup
        // results are independent commands and do not replace each other.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.onGetChequeTypesSuccess(responseChequeTypes);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRelatedCustomersFailed(String message, ErrorObj errorObj) {
        OnGetRelatedCustomersFailedCommand command = new OnGetRelatedCustomersFailedCommand(message, errorObj);
        // Related-customers failures are queued even with no view, so the error reaches a view
        // once one attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.onGetRelatedCustomersFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRelatedCustomersSuccess(ResponseRelatedCustomers responseRelatedCustomers) {
        OnGetRelatedCustomersSuccessCommand command = new OnGetRelatedCustomersSuccessCommand(responseRelatedCustomers);
        // Holds related customers until they are delivered; a second result arriving before any
        // attach is queued as a separate command.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.onGetRelatedCustomersSuccess(responseRelatedCustomers);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRequestChequesFailed(String message, ErrorObj errorObj) {
        OnRequestChequesFailedCommand command = new OnRequestChequesFailedCommand(message, errorObj);
        // A failed cheque request is kept in the queue while detached, so its message still
        // reaches the next view once.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.onRequestChequesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRequestChequesSuccess(RequestChequesOutput requestChequesOutput) {
        // The request result is delivered once and then removed by afterApply, so a view that
        // attaches after delivery does not receive it again.
        OnRequestChequesSuccessCommand command = new OnRequestChequesSuccessCommand(requestChequesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.onRequestChequesSuccess(requestChequesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // A showLoading queued while detached is replayed in its place in the queue, before any
        // result queued after it.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RequestChequesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Stands between ConfirmMDCPresenter and its views. Each view method wraps the call in a command,
 * records it in the command queue, and runs it on every attached view. All four commands use
 * OneExecutionStateStrategy, so a command sent while no view is attached stays queued and is
 * delivered once to the next view that attaches, then dropped. Queued commands replay in the order
 * they were sent, so a hideLoading sent before a result still reaches the view before that result.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ConfirmMDCView$$State extends MvpViewState<ConfirmMDCView> implements ConfirmMDCView {

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply records the command before any view sees it; this is what lets a call made
        // with no view attached be delivered later.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (this.hasNotView()) {
            return;
        }
        // Every attached view gets the call, not only the first one.
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ConfirmMDCView view = (ConfirmMDCView) iterator.next();
            view.hideLoading();
        }

        // afterApply lets the one-shot strategy drop the command once the attached views have run
        // it, so it is not replayed on a later attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ConfirmMDCView view = (ConfirmMDCView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onPostConfirmMDCSuccess(ResponseObjectResult<ConfirmMDCResponse> response) {
        // The response is stored in the command, so a delayed replay passes the same object the
        // presenter sent.
        OnPostConfirmMDCSuccessCommand command = new OnPostConfirmMDCSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ConfirmMDCView view = (ConfirmMDCView) iterator.next();
            view.onPostConfirmMDCSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onPostConfirmMDCFailed(String message, ErrorObj errorObj) {
        // The message and error object are captured together, so a replay delivers them as one
        // failure.
        OnPostConfirmMDCFailedCommand command = new OnPostConfirmMDCFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ConfirmMDCView view = (ConfirmMDCView) iterator.next();
            view.onPostConfirmMDCFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Command form of hideLoading; its apply method is what runs when the queued call is replayed
     * to a view.
     */
    public class HideLoadingCommand extends ViewCommand<ConfirmMDCView> {

        HideLoadingCommand() {
            // The name and strategy passed here decide how the queue handles the command; the
            // one-shot strategy keeps it only until it has run once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmMDCView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ConfirmMDCView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmMDCView view) {
            view.showLoading();
        }
    }

    public class OnPostConfirmMDCSuccessCommand extends ViewCommand<ConfirmMDCView> {
        /**
         * Final field, so the replayed value is always the one sent.
         */
        public final ResponseObjectResult<ConfirmMDCResponse> response;

        OnPostConfirmMDCSuccessCommand(ResponseObjectResult<ConfirmMDCResponse> response) {
            super("onPostConfirmMDCSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ConfirmMDCView view) {
            view.onPostConfirmMDCSuccess(this.response);
        }
    }

    /**
     * Command form of the failure callback, holding both arguments for a later replay.
     */
    public class OnPostConfirmMDCFailedCommand extends ViewCommand<ConfirmMDCView> {
        public final String message;
        public final ErrorObj errorObj;

        OnPostConfirmMDCFailedCommand(String message, ErrorObj errorObj) {
            super("onPostConfirmMDCFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConfirmMDCView view) {
            view.onPostConfirmMDCFailed(this.message, this.errorObj);
        }
    }
}

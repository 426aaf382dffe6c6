/*
 * Stands between the presenter and any attached VoidChequeDetailsView: each view method wraps its
 * arguments in a command, records it in viewCommands, then forwards the call to every attached
 * view. All four commands use OneExecutionStateStrategy, so a command issued while no view is
 * attached stays queued and is replayed to a view that attaches later, and a command once applied
 * is dropped from the queue. The method names double as the command tags.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VoidChequeDetailsView$$State extends MvpViewState<VoidChequeDetailsView> implements VoidChequeDetailsView {
    public VoidChequeDetailsView$$State() {
    }

    /**
     * The four view methods share one shape; only the command built and the call forwarded differ.
     */
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recording comes first so the command survives in the queue when no view is attached.
        this.viewCommands.beforeApply(command);
        // With no view attached, the command is left queued and afterApply is skipped.
        if (!this.hasNotView()) {
            Iterator<VoidChequeDetailsView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                VoidChequeDetailsView view = iterator.next();
                view.hideLoading();
            }

            // Runs only after every attached view got the call, letting the strategy drop the
            // command so a later attach does not replay it.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * With no view attached, a failure is not lost: it is replayed to the next view that attaches.
     */
    public void onGetVoidChequeDetailsFailed(int taskId, String message, ErrorObj error) {
        OnGetVoidChequeDetailsFailedCommand command = new OnGetVoidChequeDetailsFailedCommand(taskId, message, error);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<VoidChequeDetailsView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                VoidChequeDetailsView view = iterator.next();
                view.onGetVoidChequeDetailsFailed(taskId, message, error);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void onGetVoidChequeDetailsSuccess(int taskId, ResponseObjectResult<VoidChequeDetailsResponse> response) {
        OnGetVoidChequeDetailsSuccessCommand command = new OnGetVoidChequeDetailsSuccessCommand(taskId, response);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<VoidChequeDetailsView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                VoidChequeDetailsView view = iterator.next();
                view.onGetVoidChequeDetailsSuccess(taskId, response);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<VoidChequeDetailsView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                VoidChequeDetailsView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Holds a success result for replay; componentTag carries the presenter's task id.
     */
    public class OnGetVoidChequeDetailsSuccessCommand extends ViewCommand<VoidChequeDetailsView> {
        public final int componentTag;
        public final ResponseObjectResult<VoidChequeDetailsResponse> response;

        OnGetVoidChequeDetailsSuccessCommand(int componentTag, ResponseObjectResult<VoidChequeDetailsResponse> response) {
            // The first argument is the tag that names this command in the queue.
            super("onGetVoidChequeDetailsSuccess", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.response = response;
        }

        public void apply(VoidChequeDetailsView view) {
            view.onGetVoidChequeDetailsSuccess(this.componentTag, this.response);
        }
    }

    /**
     * Failure counterpart; the message and error object are replayed exactly as received.
     */
    public class OnGetVoidChequeDetailsFailedCommand extends ViewCommand<VoidChequeDetailsView> {
        public final int componentTag;
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetVoidChequeDetailsFailedCommand(int componentTag, String errorMessage, ErrorObj errorObj) {
            super("onGetVoidChequeDetailsFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(VoidChequeDetailsView view) {
            view.onGetVoidChequeDetailsFailed(this.componentTag, this.errorMessage, this.errorObj);
        }
    }

    /**
     * Loading commands carry no data, so replaying one just calls the view's method again.
     */
    public class ShowLoadingCommand extends ViewCommand<VoidChequeDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(VoidChequeDetailsView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<VoidChequeDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(VoidChequeDetailsView view) {
            view.hideLoading();
        }
    }
}

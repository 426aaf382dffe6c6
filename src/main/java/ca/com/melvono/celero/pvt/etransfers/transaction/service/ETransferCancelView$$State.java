/*
 * Stands between ETransferCancelPresenter and its attached views in Moxy. Each view method wraps
 * its arguments in a command and records it in viewCommands. If views are attached, it calls the
 * same method on each of them and then marks the command applied. Every command here uses
 * OneExecutionStateStrategy, so a call made with no view attached waits in the queue, is replayed
 * once to the next view that attaches, and is then removed.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ETransferCancelView$$State extends MvpViewState<ETransferCancelView> implements ETransferCancelView{
    public ETransferCancelView$$State() {
    }

    /**
     * beforeApply runs ahead of the hasNotView check so the command is kept even with no view
     * attached. Returning early skips afterApply and leaves the command queued until a view
     * attaches.
     */
    public void onPutETransferCancelSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        ETransferCancelView$$State.OnPutETransferCancelSuccessCommand onPutETransferCancelSuccessCommand = new ETransferCancelView$$State.OnPutETransferCancelSuccessCommand(responseObjectResultDefault);
        this.viewCommands.beforeApply(onPutETransferCancelSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        // Each attached view receives the same response object.
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ETransferCancelView eTransferCancelView = (ETransferCancelView)iterator.next();
            eTransferCancelView.onPutETransferCancelSuccess(responseObjectResultDefault);
        }
        // afterApply lets the strategy drop the command after it has reached the current views, so
        // reattaching does not repeat the cancel result.
        this.viewCommands.afterApply(onPutETransferCancelSuccessCommand);
    }

    /**
     * Same record, dispatch and release order as the success path, carrying the error text and
     * ErrorObj from the model.
     */
    public void onPutETransferCancelFailed(String errorMessage, ErrorObj errorObj) {
        ETransferCancelView$$State.OnPutETransferCancelFailedCommand onPutETransferCancelFailedCommand = new ETransferCancelView$$State.OnPutETransferCancelFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onPutETransferCancelFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ETransferCancelView eTransferCancelView = (ETransferCancelView)iterator.next();
            eTransferCancelView.onPutETransferCancelFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onPutETransferCancelFailedCommand);
    }

    /**
     * Loading commands issued while detached are queued and replayed in the order they were
     * issued. A showLoading followed by a hideLoading therefore leaves the view with loading
     * hidden.
     */
    public void showLoading() {
        ETransferCancelView$$State.ShowLoadingCommand showLoadingCommand = new ETransferCancelView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ETransferCancelView eTransferCancelView = (ETransferCancelView)iterator.next();
            eTransferCancelView.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    public void hideLoading() {
        ETransferCancelView$$State.HideLoadingCommand hideLoadingCommand = new ETransferCancelView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ETransferCancelView eTransferCancelView = (ETransferCancelView)iterator.next();
            eTransferCancelView.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the response so that apply can replay onPutETransferCancelSuccess to a view attached
     * later. The first constructor argument is the tag Moxy uses to identify the command.
     */
    public class OnPutETransferCancelSuccessCommand extends ViewCommand<ETransferCancelView> {
        public final ResponseObjectResultDefault response;

        OnPutETransferCancelSuccessCommand(ResponseObjectResultDefault response) {
            super("onPutETransferCancelSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ETransferCancelView eTransferCancelView) {
            eTransferCancelView.onPutETransferCancelSuccess(this.response);
        }
    }

    /**
     * Keeps both failure arguments so the failure can be replayed unchanged.
     */
    public class OnPutETransferCancelFailedCommand extends ViewCommand<ETransferCancelView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnPutETransferCancelFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onPutETransferCancelFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ETransferCancelView eTransferCancelView) {
            eTransferCancelView.onPutETransferCancelFailed(this.errorMessage, this.errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ETransferCancelView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ETransferCancelView eTransferCancelView) {
            eTransferCancelView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ETransferCancelView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ETransferCancelView eTransferCancelView) {
            eTransferCancelView.hideLoading();
        }
    }
}

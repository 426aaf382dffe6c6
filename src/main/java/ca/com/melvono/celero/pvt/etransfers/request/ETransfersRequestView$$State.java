/*
 * Moxy view state for ETransfersRequestView. Each view method first wraps its call in a command
 * and hands it to viewCommands.beforeApply. If any view is attached, it then calls the same method
 * on every attached view and ends with afterApply. Every command uses OneExecutionStateStrategy,
 * under which Moxy delivers a command once; a command issued while no view is attached waits in
 * the queue and runs when a view attaches. The nested command classes hold the call's arguments,
 * so a later delivery calls the view with the same values.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ETransfersRequestView$$State extends MvpViewState<ETransfersRequestView> implements ETransfersRequestView {


    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached, the method stops here, after beforeApply has queued the command
        // and before afterApply, so the call is kept for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly; afterApply then settles the queued command
        // according to its strategy.
        for (ETransfersRequestView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onETransfersRequestFailed(String message, ErrorObj errorObj) {
        OnETransfersRequestFailedCommand onETransfersRequestFailedCommand = new OnETransfersRequestFailedCommand(message, errorObj);
        viewCommands.beforeApply(onETransfersRequestFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransfersRequestView view : views) {
            view.onETransfersRequestFailed(message, errorObj);
        }

        viewCommands.afterApply(onETransfersRequestFailedCommand);
    }

    @Override
    public void onETransfersRequestSuccess(ResponseObjectResult<ETransfersResponse> eTransfersResponseResponseObjectResult) {
        OnETransfersRequestSuccessCommand onETransfersRequestSuccessCommand = new OnETransfersRequestSuccessCommand(eTransfersResponseResponseObjectResult);
        viewCommands.beforeApply(onETransfersRequestSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransfersRequestView view : views) {
            view.onETransfersRequestSuccess(eTransfersResponseResponseObjectResult);
        }

        viewCommands.afterApply(onETransfersRequestSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransfersRequestView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the message and the ErrorObj, so a view that attaches later receives the same failure;
     * the tag passed to super is the name of the view method.
     */
    public class OnETransfersRequestFailedCommand extends ViewCommand<ETransfersRequestView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnETransfersRequestFailedCommand(String str, ErrorObj errorObj2) {
            super("onETransfersRequestFailed", OneExecutionStateStrategy.class);
            this.errorMessage = str;
            this.errorObj = errorObj2;
        }

        public void apply(ETransfersRequestView eTransfersRequestView) {
            eTransfersRequestView.onETransfersRequestFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Carries no data; applying it only calls showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<ETransfersRequestView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ETransfersRequestView eTransfersRequestView) {
            eTransfersRequestView.showLoading();
        }
    }

    /**
     * Keeps a reference to the response object, so a delayed delivery shows the result as it was
     * received.
     */
    public class OnETransfersRequestSuccessCommand extends ViewCommand<ETransfersRequestView> {
        public final ResponseObjectResult<ETransfersResponse> response;

        OnETransfersRequestSuccessCommand(ResponseObjectResult<ETransfersResponse> response) {
            super("onETransfersRequestSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ETransfersRequestView eTransfersRequestView) {
            eTransfersRequestView.onETransfersRequestSuccess(this.response);
        }
    }


    /**
     * Counterpart of ShowLoadingCommand; applying it only calls hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<ETransfersRequestView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ETransfersRequestView eTransfersRequestView) {
            eTransfersRequestView.hideLoading();
        }
    }

}

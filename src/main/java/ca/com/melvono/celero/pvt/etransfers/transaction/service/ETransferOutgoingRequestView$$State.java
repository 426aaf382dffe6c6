/*
 * Lets ETransferOutgoingRequestPresenter talk to its views through a queue instead of directly.
 * showLoading, hideLoading and the two result methods each build a command and queue it with
 * viewCommands.beforeApply. Each then calls the same method on every attached view and finishes
 * with afterApply. With OneExecutionStateStrategy a command stays in the queue from beforeApply
 * until it has been delivered once, so results that arrive while the screen is detached are handed
 * over by apply when a view next attaches.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Used as the presenter's view state; its inherited views set holds the views currently attached.
 */
public class ETransferOutgoingRequestView$$State extends MvpViewState<ETransferOutgoingRequestView>
        implements ETransferOutgoingRequestView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        // An early return skips afterApply, which is what leaves the command queued for replay.
        if (hasNotView()) {
            return;
        }

        for (ETransferOutgoingRequestView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries no data; apply just repeats showLoading on the view it is given.
     */
    public class ShowLoadingCommand extends ViewCommand<ETransferOutgoingRequestView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ETransferOutgoingRequestView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferOutgoingRequestView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ETransferOutgoingRequestView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ETransferOutgoingRequestView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onETransferOutgoingRequestSuccess(ETransferOutgoingRequestOutput response) {
        OnETransferOutgoingRequestSuccessCommand onETransferOutgoingRequestSuccessCommand = new OnETransferOutgoingRequestSuccessCommand(response);
        // Queued before any delivery so that a success arriving with no view attached is not lost.
        viewCommands.beforeApply(onETransferOutgoingRequestSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call, not only one.
        for (ETransferOutgoingRequestView view : views) {
            view.onETransferOutgoingRequestSuccess(response);
        }

        viewCommands.afterApply(onETransferOutgoingRequestSuccessCommand);
    }

    /**
     * Keeps the output object whole; apply hands it to one view when the queue replays it.
     */
    public class OnETransferOutgoingRequestSuccessCommand extends ViewCommand<ETransferOutgoingRequestView> {
        public final ETransferOutgoingRequestOutput response;

        OnETransferOutgoingRequestSuccessCommand(ETransferOutgoingRequestOutput response) {
            super("onETransferOutgoingRequestSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ETransferOutgoingRequestView mvpView) {
            mvpView.onETransferOutgoingRequestSuccess(response);
        }
    }

    @Override
    public void onETransferOutgoingRequestFailed(String errorMessage, ErrorObj errorObj) {
        OnETransferOutgoingRequestFailedCommand onETransferOutgoingRequestFailedCommand = new OnETransferOutgoingRequestFailedCommand(errorMessage, errorObj);
        // Same order as the other methods: queue, deliver, then mark applied.
        viewCommands.beforeApply(onETransferOutgoingRequestFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferOutgoingRequestView view : views) {
            view.onETransferOutgoingRequestFailed(errorMessage, errorObj);
        }

        // After this the failure command is gone from the queue and will not be shown again on
        // reattach.
        viewCommands.afterApply(onETransferOutgoingRequestFailedCommand);
    }

    public class OnETransferOutgoingRequestFailedCommand extends ViewCommand<ETransferOutgoingRequestView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnETransferOutgoingRequestFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onETransferOutgoingRequestFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ETransferOutgoingRequestView mvpView) {
            mvpView.onETransferOutgoingRequestFailed(errorMessage, errorObj);
        }
    }
}

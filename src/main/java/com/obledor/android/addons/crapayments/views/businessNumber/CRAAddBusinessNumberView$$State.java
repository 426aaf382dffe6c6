/*
 * Relays add-business-number results and loading changes from a presenter to any attached views.
 * Each call is wrapped in a command and recorded in Moxy's command queue, then sent straight to
 * every attached view, then removed from the queue. All four commands use
 * OneExecutionStateStrategy. As a result, a call made while no view is attached stays queued and
 * runs once when a view attaches, and is not repeated after that.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberAddResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CRAAddBusinessNumberView$$State extends MvpViewState<CRAAddBusinessNumberView>
        implements CRAAddBusinessNumberView {

    @Override
    public void onAddBusinessNumberSuccess(EBMKCRABusinessNumberAddResponse response) {
        // The command is built before the view check so the call is recorded even when no view is
        // present.
        OnAddBusinessNumberSuccessCommand onAddBusinessNumberSuccessCommand
                = new OnAddBusinessNumberSuccessCommand(response);
        // beforeApply has to come first. If no view is attached, the early return below leaves
        // this command in the queue for a view that attaches later.
        viewCommands.beforeApply(onAddBusinessNumberSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly here; the command's apply method is not used on
        // this path.
        for (CRAAddBusinessNumberView view : views) {
            view.onAddBusinessNumberSuccess(response);
        }

        // afterApply drops the one-shot command so a later view does not get this success a second
        // time. The early return skips it, which is what keeps the command pending.
        viewCommands.afterApply(onAddBusinessNumberSuccessCommand);
    }

    @Override
    public void onAddBusinessNumberFailed(String message, ErrorObj error) {
        OnAddBusinessNumberFailedCommand onAddBusinessNumberFailedCommand
                = new OnAddBusinessNumberFailedCommand(message, error);
        // Follows the same record, forward and remove steps as the success call; message and error
        // are passed on as given, with no null check.
        viewCommands.beforeApply(onAddBusinessNumberFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CRAAddBusinessNumberView view : views) {
            view.onAddBusinessNumberFailed(message, error);
        }

        viewCommands.afterApply(onAddBusinessNumberFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        // Loading commands are queued and cleared the same way, so if showLoading and then
        // hideLoading are called with no view attached, a view that attaches later receives both
        // in that order.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CRAAddBusinessNumberView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CRAAddBusinessNumberView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnAddBusinessNumberSuccessCommand extends ViewCommand<CRAAddBusinessNumberView> {
        public final EBMKCRABusinessNumberAddResponse response;

        OnAddBusinessNumberSuccessCommand(EBMKCRABusinessNumberAddResponse response) {
            // The name string identifies the command to the queue, and the strategy class keeps it
            // only until it has been applied once.
            super("onAddBusinessNumberSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRAAddBusinessNumberView mvpView) {
            mvpView.onAddBusinessNumberSuccess(response);
        }
    }

    public class OnAddBusinessNumberFailedCommand extends ViewCommand<CRAAddBusinessNumberView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnAddBusinessNumberFailedCommand(String message, ErrorObj error) {
            super("onAddBusinessNumberFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(CRAAddBusinessNumberView mvpView) {
            mvpView.onAddBusinessNumberFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CRAAddBusinessNumberView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRAAddBusinessNumberView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CRAAddBusinessNumberView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRAAddBusinessNumberView mvpView) {
            mvpView.hideLoading();
        }
    }
}

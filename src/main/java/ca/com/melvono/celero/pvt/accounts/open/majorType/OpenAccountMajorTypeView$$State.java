/*
 * Moxy view state for OpenAccountMajorTypeView. Each view method wraps its arguments in a command
 * object, records it in the command queue, forwards the call to every attached view, then tells
 * the queue the command was applied. The queue keeps commands according to their strategy, so a
 * view that attaches later can have queued commands replayed through each command's apply method.
 * All four commands use OneExecutionStateStrategy, under which Moxy keeps a command until it has
 * been applied once and then drops it.
 */
package ca.com.melvono.celero.pvt.accounts.open.majorType;

import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorTypeResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenAccountMajorTypeView$$State extends MvpViewState<OpenAccountMajorTypeView> implements OpenAccountMajorTypeView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply runs before the no-view check, so the command is queued even when no view is
        // attached; that is what lets it reach a view that attaches later.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached the method stops here and afterApply is skipped, leaving the
        // command in the queue for the next attach.
        if (hasNotView()) return;

        for (OpenAccountMajorTypeView view : views) {
            view.hideLoading();
        }

        // afterApply lets the strategy drop the command now that every current view has received
        // it, so it is not replayed on a later attach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onOpenAccountMajorTypeFailed(String errorMessage, ErrorObj errorObj) {
        // The message and error object are captured in the command so that a replay passes the
        // same values the presenter sent.
        OnOpenAccountMajorTypeFailedCommand onOpenAccountMajorTypeFailedCommand = new OnOpenAccountMajorTypeFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onOpenAccountMajorTypeFailedCommand);

        if (hasNotView()) return;

        for (OpenAccountMajorTypeView view : views) {
            view.onOpenAccountMajorTypeFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onOpenAccountMajorTypeFailedCommand);
    }

    @Override
    public void onOpenAccountMajorTypeSuccess(OpenAccountMajorTypeResult response) {
        // The result is captured in the command so a view attaching later still receives it
        // through apply.
        OnOpenAccountMajorTypeSuccessCommand onOpenAccountMajorTypeSuccessCommand = new OnOpenAccountMajorTypeSuccessCommand(response);
        viewCommands.beforeApply(onOpenAccountMajorTypeSuccessCommand);

        if (hasNotView()) return;

        for (OpenAccountMajorTypeView view : views) {
            view.onOpenAccountMajorTypeSuccess(response);
        }

        viewCommands.afterApply(onOpenAccountMajorTypeSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (OpenAccountMajorTypeView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<OpenAccountMajorTypeView> {

        HideLoadingCommand() {
            // The name string identifies the command in the queue; the strategy class decides how
            // long it stays there.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountMajorTypeView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnOpenAccountMajorTypeFailedCommand extends ViewCommand<OpenAccountMajorTypeView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        OnOpenAccountMajorTypeFailedCommand(String errorMessage, ErrorObj errorObj) {
            // Same strategy as the other commands, so a failure is delivered once and not again
            // after it has been applied.
            super("onOpenAccountMajorTypeFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OpenAccountMajorTypeView mvpView) {
            mvpView.onOpenAccountMajorTypeFailed(errorMessage, errorObj);
        }
    }

    public class OnOpenAccountMajorTypeSuccessCommand extends ViewCommand<OpenAccountMajorTypeView> {

        /**
         * Held by reference until the command is applied and removed from the queue.
         */
        public final OpenAccountMajorTypeResult response;

        OnOpenAccountMajorTypeSuccessCommand(OpenAccountMajorTypeResult response) {
            super("onOpenAccountMajorTypeSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OpenAccountMajorTypeView mvpView) {
            mvpView.onOpenAccountMajorTypeSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OpenAccountMajorTypeView> {

        ShowLoadingCommand() {
            // Queued under the name showLoading; a later hideLoading command is queued separately
            // under its own name.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountMajorTypeView mvpView) {
            mvpView.showLoading();
        }
    }
}

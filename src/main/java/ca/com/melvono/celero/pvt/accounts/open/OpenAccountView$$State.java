/*
 * Buffers and forwards OpenAccountView calls for the Moxy framework. Each view method wraps its
 * arguments in a command and registers it through viewCommands.beforeApply. If any views are
 * attached, it then calls the same method on every one of them and marks the command done with
 * afterApply. When no view is attached, the method returns right after beforeApply, so the command
 * stays queued and is replayed through its apply method once a view attaches. Every command uses
 * OneExecutionStateStrategy, so each one reaches a view once and is not replayed on later
 * attaches.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenAccountView$$State extends MvpViewState<OpenAccountView>
        implements OpenAccountView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        // With no view attached, returning here skips afterApply, so the command stays queued for
        // the next view that attaches.
        if (hasNotView()) return;

        for (OpenAccountView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (OpenAccountView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onOpenAccountSuccess(ResponseObjectResultDefault account) {
        // The response is kept in the command, so a view that attaches later still receives the
        // same object.
        OnOpenAccountSuccessCommand onOpenAccountSuccessCommand = new OnOpenAccountSuccessCommand(account);
        viewCommands.beforeApply(onOpenAccountSuccessCommand);

        if (hasNotView()) return;

        for (OpenAccountView view : views) {
            view.onOpenAccountSuccess(account);
        }

        viewCommands.afterApply(onOpenAccountSuccessCommand);
    }

    @Override
    public void onOpenAccountFailed(String errorMessage, ErrorObj errorOb) {
        OnOpenAccountFailedCommand onOpenAccountFailedCommand = new OnOpenAccountFailedCommand(errorMessage, errorOb);
        viewCommands.beforeApply(onOpenAccountFailedCommand);

        if (hasNotView()) return;

        for (OpenAccountView view : views) {
            view.onOpenAccountFailed(errorMessage, errorOb);
        }

        viewCommands.afterApply(onOpenAccountFailedCommand);
    }

    /**
     * The command name matches the view method it replays, and OneExecutionStateStrategy drops the
     * command once it has been applied.
     */
    public class ShowLoadingCommand extends ViewCommand<OpenAccountView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OpenAccountView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnOpenAccountSuccessCommand extends ViewCommand<OpenAccountView> {
        public final ResponseObjectResultDefault response;

        OnOpenAccountSuccessCommand(ResponseObjectResultDefault response) {
            super("onOpenAccountSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OpenAccountView mvpView) {
            mvpView.onOpenAccountSuccess(response);
        }
    }

    /**
     * Holds both failure arguments, so a queued command passes the same message and error object
     * that the caller supplied.
     */
    public class OnOpenAccountFailedCommand extends ViewCommand<OpenAccountView> {
        public final String errorMessage;
        public final ErrorObj errorOb;

        OnOpenAccountFailedCommand(String errorMessage, ErrorObj errorOb) {
            super("onOpenAccountFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorOb = errorOb;
        }

        @Override
        public void apply(OpenAccountView mvpView) {
            mvpView.onOpenAccountFailed(errorMessage, errorOb);
        }
    }
}

/*
 * Moxy view state for RalderelView: each view method is wrapped in a ViewCommand that is queued
 * through viewCommands and then applied to every attached view. Every command uses
 * OneExecutionStateStrategy. Such a command stays queued while no view is attached, is replayed
 * once a view attaches, and is dropped after it has run. The command classes only capture the
 * method's arguments so the call can be replayed later.
 */
package ca.com.melvono.celero.pbc.ralderel.mvp;

import ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RalderelView$$State extends MvpViewState<RalderelView> implements RalderelView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply queues the command first. If no view is attached, the early return leaves it
        // queued, so a view that attaches later still receives hideLoading.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RalderelView view : views) {
            view.hideLoading();
        }

        // afterApply runs only after every attached view has been called. With
        // OneExecutionStateStrategy it removes the command, so a view that reattaches later does
        // not see it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetRalderelConfigurationFailed(String errorDescription, ErrorObj error) {
        OnGetRalderelConfigurationFailedCommand onGetRalderelConfigurationFailedCommand = new OnGetRalderelConfigurationFailedCommand(errorDescription, error);
        // Same queue-then-apply sequence as hideLoading. The error text and ErrorObj are stored in
        // the command so that a replay passes the same arguments.
        viewCommands.beforeApply(onGetRalderelConfigurationFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (RalderelView view : views) {
            view.onGetRalderelConfigurationFailed(errorDescription, error);
        }

        viewCommands.afterApply(onGetRalderelConfigurationFailedCommand);
    }

    @Override
    public void onGetRalderelConfigurationSuccess(RalderelConfigurationResult ralderelConfigurationResult) {
        OnGetRalderelConfigurationSuccessCommand onGetRalderelConfigurationSuccessCommand = new OnGetRalderelConfigurationSuccessCommand(ralderelConfigurationResult);
        // The queued command keeps a reference to this result object, so a replay delivers the
        // same instance.
        viewCommands.beforeApply(onGetRalderelConfigurationSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (RalderelView view : views) {
            view.onGetRalderelConfigurationSuccess(ralderelConfigurationResult);
        }

        viewCommands.afterApply(onGetRalderelConfigurationSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RalderelView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<RalderelView>  {
        HideLoadingCommand() {
            // The first argument names the command and the second selects the queueing strategy
            // that beforeApply and afterApply apply to it.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RalderelView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetRalderelConfigurationFailedCommand extends ViewCommand<RalderelView>  {
        /**
         * The captured arguments are final, so a replayed call matches the original one exactly.
         */
        public final java.lang.String errorMessage;

        public final ErrorObj errorObj;

        OnGetRalderelConfigurationFailedCommand(java.lang.String errorMessage, ErrorObj errorObj) {
            super("onGetRalderelConfigurationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RalderelView mvpView) {
            mvpView.onGetRalderelConfigurationFailed(errorMessage, errorObj);
        }
    }

    public class OnGetRalderelConfigurationSuccessCommand extends ViewCommand<RalderelView>  {
        public final ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult ralderelConfigurationResult;

        OnGetRalderelConfigurationSuccessCommand(ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult ralderelConfigurationResult) {
            super("onGetRalderelConfigurationSuccess", OneExecutionStateStrategy.class);
            this.ralderelConfigurationResult = ralderelConfigurationResult;
        }

        @Override
        public void apply(RalderelView mvpView) {
            mvpView.onGetRalderelConfigurationSuccess(ralderelConfigurationResult);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RalderelView>  {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RalderelView mvpView) {
            mvpView.showLoading();
        }
    }
}

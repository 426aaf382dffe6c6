/*
 * Sits between the presenter and every attached RecoverUsernameByContactView and builds on Moxy's
 * MvpViewState. Each view method wraps its arguments in a command, records it through
 * viewCommands.beforeApply, calls the same method on every attached view, then calls afterApply.
 * With no view attached, the method returns right after beforeApply, so the command stays queued
 * until a view attaches. Every command uses OneExecutionStateStrategy, so once it has run it is
 * removed and is not replayed on later attaches.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RecoverUsernameByContactView$$State extends MvpViewState<RecoverUsernameByContactView> implements RecoverUsernameByContactView {
    @Override
    public void showLoading() {
        RecoverUsernameByContactView$$State.ShowLoadingCommand showLoadingCommand = new RecoverUsernameByContactView$$State.ShowLoadingCommand();
        // Recording the command before checking for views is what lets a loading request made
        // while no view is attached still reach the view later.
        viewCommands.beforeApply(showLoadingCommand);

        // hasNotView is true when the views set is empty. The early return skips afterApply, which
        // leaves the command in the queue.
        if (hasNotView()) return;

        for (RecoverUsernameByContactView view : views) {
            view.showLoading();
        }

        // afterApply lets the one-execution strategy drop the command now that all attached views
        // have run it.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        RecoverUsernameByContactView$$State.HideLoadingCommand hideLoadingCommand = new RecoverUsernameByContactView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (RecoverUsernameByContactView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onRecoverUsernameByContactsSuccess(ResponseObjectResult<RecoverUsernameByContactResponse> response) {
        // The command holds a reference to response, so a view that attaches later receives this
        // same object.
        RecoverUsernameByContactView$$State.OnRecoverUsernameByContactsSuccessCommand onRecoverUsernameByContactsSuccessCommand = new RecoverUsernameByContactView$$State.OnRecoverUsernameByContactsSuccessCommand(response);
        viewCommands.beforeApply(onRecoverUsernameByContactsSuccessCommand);

        if (hasNotView()) return;

        for (RecoverUsernameByContactView view : views) {
            view.onRecoverUsernameByContactsSuccess(response);
        }

        // Once every attached view has handled the response, the command is removed, so the
        // success result is not delivered a second time.
        viewCommands.afterApply(onRecoverUsernameByContactsSuccessCommand);
    }

    @Override
    public void onRecoverUsernameByContactsFailed(String errorMessage, ErrorObj errorObj) {
        RecoverUsernameByContactView$$State.OnRecoverUsernameByContactsFailedCommand onRecoverUsernameByContactsFailedCommand = new RecoverUsernameByContactView$$State.OnRecoverUsernameByContactsFailedCommand(errorMessage, errorObj);
        // Both errorMessage and errorObj are kept as passed; from the model's checks they may be
        // an empty string and null.
        viewCommands.beforeApply(onRecoverUsernameByContactsFailedCommand);

        if (hasNotView()) return;

        for (RecoverUsernameByContactView view : views) {
            view.onRecoverUsernameByContactsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onRecoverUsernameByContactsFailedCommand);
    }

    /**
     * Each command class pairs its method name with OneExecutionStateStrategy, and its apply
     * repeats the single view call made by the matching method above.
     */
    public class ShowLoadingCommand extends ViewCommand<RecoverUsernameByContactView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RecoverUsernameByContactView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RecoverUsernameByContactView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RecoverUsernameByContactView view) {
            view.hideLoading();
        }
    }

    public class OnRecoverUsernameByContactsSuccessCommand extends ViewCommand<RecoverUsernameByContactView> {
        /**
         * A final public field, so a queued command replays exactly the payload it was created
         * with.
         */
        public final ResponseObjectResult<RecoverUsernameByContactResponse> response;

        OnRecoverUsernameByContactsSuccessCommand(ResponseObjectResult<RecoverUsernameByContactResponse> response) {
            super("onRecoverUsernameByContactsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RecoverUsernameByContactView view) {
            view.onRecoverUsernameByContactsSuccess(response);
        }
    }

    public class OnRecoverUsernameByContactsFailedCommand extends ViewCommand<RecoverUsernameByContactView> {
        /**
         * Message and error object are stored together so a replay gives the view the same pair it
         * would have received directly.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnRecoverUsernameByContactsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onRecoverUsernameByContactsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RecoverUsernameByContactView view) {
            view.onRecoverUsernameByContactsFailed(errorMessage, errorObj);
        }
    }
}

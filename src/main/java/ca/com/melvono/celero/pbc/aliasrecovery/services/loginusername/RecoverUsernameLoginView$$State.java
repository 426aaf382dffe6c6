package ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards presenter calls to every attached RecoverUsernameLoginView through Moxy's MvpViewState.
 * Each method creates a command, registers it with viewCommands.beforeApply, and returns early
 * when no view is attached, so the command waits in the queue for the next attach. Otherwise it
 * calls the view method on each attached view and then afterApply. Because every command uses
 * OneExecutionStateStrategy, afterApply removes it and it is never replayed again.
 */
public class RecoverUsernameLoginView$$State extends MvpViewState<RecoverUsernameLoginView> implements RecoverUsernameLoginView {
    @Override
    public void showLoading() {
        RecoverUsernameLoginView$$State.ShowLoadingCommand showLoadingCommand = new RecoverUsernameLoginView$$State.ShowLoadingCommand();
        // Registering before the view check keeps the command available to a view that attaches
        // later.
        viewCommands.beforeApply(showLoadingCommand);

        // With an empty views set, afterApply is skipped and the command stays pending.
        if (hasNotView()) return;

        for (RecoverUsernameLoginView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        RecoverUsernameLoginView$$State.HideLoadingCommand hideLoadingCommand = new RecoverUsernameLoginView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (RecoverUsernameLoginView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onRecoverUsernameLoginSuccess(ResponseObjectResultDefault response) {
        // The command keeps the response object itself, so a late view gets the same object the
        // presenter passed.
        RecoverUsernameLoginView$$State.OnRecoverUsernameLoginSuccessCommand onRecoverUsernameLoginSuccessCommand = new RecoverUsernameLoginView$$State.OnRecoverUsernameLoginSuccessCommand(response);
        viewCommands.beforeApply(onRecoverUsernameLoginSuccessCommand);

        if (hasNotView()) return;

        for (RecoverUsernameLoginView view : views) {
            view.onRecoverUsernameLoginSuccess(response);
        }

        // After all current views have handled the success, the one-execution strategy removes it
        // from the queue.
        viewCommands.afterApply(onRecoverUsernameLoginSuccessCommand);
    }

    @Override
    public void onRecoverUsernameLoginFailed(String errorMessage, ErrorObj errorObj) {
        RecoverUsernameLoginView$$State.OnRecoverUsernameLoginFailedCommand onRecoverUsernameLoginFailedCommand = new RecoverUsernameLoginView$$State.OnRecoverUsernameLoginFailedCommand(errorMessage, errorObj);
        // The message and error object, possibly empty and null, are captured together for a
        // possible delayed delivery.
        viewCommands.beforeApply(onRecoverUsernameLoginFailedCommand);

        if (hasNotView()) return;

        for (RecoverUsernameLoginView view : views) {
            view.onRecoverUsernameLoginFailed(errorMessage, errorObj);
        }

        // Removing the failure command here stops it from being shown again when a view
        // reattaches.
        viewCommands.afterApply(onRecoverUsernameLoginFailedCommand);
    }

    /**
     * Each command class records its method name and OneExecutionStateStrategy, and its apply
     * makes the same view call as the matching state method.
     */
    public class ShowLoadingCommand extends ViewCommand<RecoverUsernameLoginView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RecoverUsernameLoginView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RecoverUsernameLoginView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RecoverUsernameLoginView view) {
            view.hideLoading();
        }
    }

    public class OnRecoverUsernameLoginSuccessCommand extends ViewCommand<RecoverUsernameLoginView> {
        /**
         * Stored as a final public field so the replayed call uses the original payload.
         */
        public final ResponseObjectResultDefault response;

        OnRecoverUsernameLoginSuccessCommand(ResponseObjectResultDefault response) {
            super("onRecoverUsernameLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RecoverUsernameLoginView view) {
            view.onRecoverUsernameLoginSuccess(response);
        }
    }

    public class OnRecoverUsernameLoginFailedCommand extends ViewCommand<RecoverUsernameLoginView> {
        /**
         * Both error values are stored so a replay delivers them as one pair.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnRecoverUsernameLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onRecoverUsernameLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RecoverUsernameLoginView view) {
            view.onRecoverUsernameLoginFailed(errorMessage, errorObj);
        }
    }
}

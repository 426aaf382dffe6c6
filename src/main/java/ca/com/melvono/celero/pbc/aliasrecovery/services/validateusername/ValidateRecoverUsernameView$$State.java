/*
 * Moxy view state that stands between ValidateRecoverUsernamePresenter and its views. Each view
 * method wraps its arguments in a command and registers it with viewCommands.beforeApply. It then
 * calls the same method on every attached view and finally calls afterApply. All four commands use
 * OneExecutionStateStrategy. Under that strategy a command issued while no view is attached is
 * held and replayed on attach, and it is removed once it has been applied.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ValidateRecoverUsernameView$$State extends MvpViewState<ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameView> implements ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameView {

    @Override
    public void onValidateContactUsernameSuccess(ResponseObjectResult<ValidateRecoverUsernameResponse> response) {
        ValidateRecoverUsernameView$$State.OnValidateContactUsernameSuccessCommand onValidateContactUsernameSuccessCommand = new ValidateRecoverUsernameView$$State.OnValidateContactUsernameSuccessCommand(response);
        // The command is registered before the view check so that it can be replayed later if no
        // view is attached now.
        this.viewCommands.beforeApply(onValidateContactUsernameSuccessCommand);

        // With no view attached, the method returns early and skips afterApply. The registered
        // command stays queued for the next attach.
        if (hasNotView()) return;

        for(ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameView view : views) {
            view.onValidateContactUsernameSuccess(response);
        }

        // afterApply lets the strategy drop the command now that every attached view has received
        // it.
        this.viewCommands.afterApply(onValidateContactUsernameSuccessCommand);
    }

    @Override
    public void onValidateContactUsernameFailed(String message, ErrorObj error) {
        ValidateRecoverUsernameView$$State.OnValidateContactUsernameFailedCommand onValidateContactUsernameFailedCommand = new ValidateRecoverUsernameView$$State.OnValidateContactUsernameFailedCommand(message, error);
        this.viewCommands.beforeApply(onValidateContactUsernameFailedCommand);

        if (hasNotView()) return;

        for(ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameView view : views) {
            view.onValidateContactUsernameFailed(message, error);
        }

        this.viewCommands.afterApply(onValidateContactUsernameFailedCommand);
    }

    @Override
    public void showLoading() {
        // A loading command issued while detached is replayed on attach, so a returning view still
        // shows the pending request.
        ValidateRecoverUsernameView$$State.ShowLoadingCommand showLoadingCommand = new ValidateRecoverUsernameView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        ValidateRecoverUsernameView$$State.HideLoadingCommand hideLoadingCommand = new ValidateRecoverUsernameView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for(ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the response so that it can be handed to a view that attaches after the result
     * arrived.
     */
    public class OnValidateContactUsernameSuccessCommand extends ViewCommand<ValidateRecoverUsernameView> {
        public final ResponseObjectResult<ValidateRecoverUsernameResponse> response;

        OnValidateContactUsernameSuccessCommand(ResponseObjectResult<ValidateRecoverUsernameResponse> response) {
            // The string is the command's tag, and the strategy class decides how long the command
            // stays queued.
            super("onValidateContactUsernameSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ValidateRecoverUsernameView mvpView) {
            mvpView.onValidateContactUsernameSuccess(this.response);
        }
    }

    /**
     * Keeps the message and ErrorObj for a later replay. Either of them may be null, for example
     * when the model reports a missing body.
     */
    public class OnValidateContactUsernameFailedCommand extends ViewCommand<ValidateRecoverUsernameView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnValidateContactUsernameFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onValidateContactUsernameFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ValidateRecoverUsernameView mvpView) {
            mvpView.onValidateContactUsernameFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Carries no data. Replaying it only calls hideLoading on the view.
     */
    public class HideLoadingCommand extends ViewCommand<ValidateRecoverUsernameView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ValidateRecoverUsernameView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ValidateRecoverUsernameView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ValidateRecoverUsernameView mvpView) {
            mvpView.showLoading();
        }
    }
}

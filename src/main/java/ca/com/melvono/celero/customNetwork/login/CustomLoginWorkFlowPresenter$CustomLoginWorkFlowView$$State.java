/*
 * Moxy view state for CustomLoginWorkFlowView. Each of the four view methods wraps its arguments
 * in a command and registers it with viewCommands. It then forwards the call to every attached
 * view and marks the command as applied. All four commands use the one-execution strategy. A call
 * made while no view is attached stays queued, is delivered once to the next view that attaches,
 * and is then dropped.
 */
package ca.com.melvono.celero.customNetwork.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import net.openid.appauth.AuthorizationException;

//----------  GENERATED CODE, DO NOT MODIFY ----------
public class CustomLoginWorkFlowPresenter$CustomLoginWorkFlowView$$State extends MvpViewState<CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView> implements CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply runs before the early return, so the command is still queued even when no
        // view is attached.
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }

        // views holds every attached view, and each one gets the call in turn.
        for (CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView view : views) {
            view.hideLoading();
        }

        // afterApply runs only after delivery. Under this strategy it removes the command, so a
        // view that attaches later does not get it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onExecuteFailed(String messageError, ErrorObj errorObj, AuthorizationException authorizationException) {
        // The arguments are captured as they were given, including a null ErrorObj or exception,
        // so any later replay uses the same values.
        OnExecuteFailedCommand onExecuteFailedCommand = new OnExecuteFailedCommand(messageError, errorObj, authorizationException);
        viewCommands.beforeApply(onExecuteFailedCommand);
        if (hasNotView()) {
            return;
        }

        for (CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView view : views) {
            view.onExecuteFailed(messageError, errorObj, authorizationException);
        }

        viewCommands.afterApply(onExecuteFailedCommand);
    }

    @Override
    public void onExecuteSuccess(LoginWorkflowOutput loginWorkflowOutput) {
        OnExecuteSuccessCommand onExecuteSuccessCommand = new OnExecuteSuccessCommand(loginWorkflowOutput);
        viewCommands.beforeApply(onExecuteSuccessCommand);
        if (hasNotView()) {
            return;
        }

        for (CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView view : views) {
            view.onExecuteSuccess(loginWorkflowOutput);
        }

        viewCommands.afterApply(onExecuteSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class OnExecuteSuccessCommand extends ViewCommand<CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView> {
        /**
         * Public final fields keep the call's arguments so apply can replay them on a view that
         * attaches later.
         */
        public final LoginWorkflowOutput loginWorkflowOutput;

        OnExecuteSuccessCommand(LoginWorkflowOutput loginWorkflowOutput) {
            // The tag is the view method's name, and the strategy class decides how long the
            // command stays queued.
            super("onExecuteSuccess", OneExecutionStateStrategy.class);
            this.loginWorkflowOutput = loginWorkflowOutput;
        }

        @Override
        public void apply(CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView mvpView) {
            mvpView.onExecuteSuccess(loginWorkflowOutput);
        }
    }

    public class OnExecuteFailedCommand extends ViewCommand<CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView> {
        public final String messageError;

        public final ErrorObj errorObj;

        public final AuthorizationException authorizationException;

        OnExecuteFailedCommand(String messageError, ErrorObj errorObj, AuthorizationException authorizationException) {
            super("onExecuteFailed", OneExecutionStateStrategy.class);
            this.messageError = messageError;
            this.errorObj = errorObj;
            this.authorizationException = authorizationException;
        }

        @Override
        public void apply(CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView mvpView) {
            mvpView.onExecuteFailed(messageError, errorObj, authorizationException);
        }
    }

    public class HideLoadingCommand extends ViewCommand<CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView mvpView) {
            mvpView.showLoading();
        }
    }
}
//----------  GENERATED CODE, DO NOT MODIFY ----------

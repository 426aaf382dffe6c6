/*
 * Queues every call the omnichannel-code presenter makes on its screen as a Moxy command and
 * forwards it to the attached views. The screen contract has three request flows: alias loading,
 * change simulation and the actual change. Each flow has success and failure callbacks, and there
 * is also the loading pair. Every callback gets a nested command class and a forwarding method
 * built the same way. All commands use OneExecutionStateStrategy: beforeApply appends the command,
 * afterApply removes it, and afterApply is reached only when at least one view has received the
 * call.
 */
package com.obledor.android.core.features.views.changeOmnichannelCode;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeOmnichannelCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ChangeOmnichannelCodeView: each call is queued as a command and passed to the attached views.
 */
public class ChangeOmnichannelCodeView$$State extends MvpViewState<ChangeOmnichannelCodeView> implements ChangeOmnichannelCodeView {

    /**
     * Carries no data; the tag hideLoading matches the view method, and apply re-issues the call
     * when a queued command is replayed.
     */
    public class HideLoadingCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and error under the names errorMessage and errorObject, matching the view
     * method parameters rather than the message and errorObj names used for the alias failure.
     */
    public class OnChangeOmnichannelCodeFailedCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        public final String errorMessage;
        public final ErrorObj errorObject;

        OnChangeOmnichannelCodeFailedCommand(String errorMessage, ErrorObj errorObject) {
            super("onChangeOmnichannelCodeFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObject = errorObject;
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.onChangeOmnichannelCodeFailed(errorMessage, errorObject);
        }
    }

    /**
     * This is a separate command class from the change failure, so a replayed simulation failure
     * still reaches onChangeOmnichannelCodeSimulationFailed and not the real change's callback.
     */
    public class OnChangeOmnichannelCodeSimulationFailedCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        public final String errorMessage;
        public final ErrorObj errorObject;

        OnChangeOmnichannelCodeSimulationFailedCommand(String errorMessage, ErrorObj errorObject) {
            super("onChangeOmnichannelCodeSimulationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObject = errorObject;
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.onChangeOmnichannelCodeSimulationFailed(errorMessage, errorObject);
        }
    }

    /**
     * Simulation and real change both carry a GenericTransactionOutput; only the class, and so the
     * view method that apply calls, tells them apart.
     */
    public class OnChangeOmnichannelCodeSimulationSuccessCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        public final GenericTransactionOutput output;

        OnChangeOmnichannelCodeSimulationSuccessCommand(GenericTransactionOutput output) {
            super("onChangeOmnichannelCodeSimulationSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.onChangeOmnichannelCodeSimulationSuccess(output);
        }
    }

    public class OnChangeOmnichannelCodeSuccessCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        public final GenericTransactionOutput output;

        OnChangeOmnichannelCodeSuccessCommand(GenericTransactionOutput output) {
            super("onChangeOmnichannelCodeSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.onChangeOmnichannelCodeSuccess(output);
        }
    }

    public class OnGetAllUserAliasFailedCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAllUserAliasFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAllUserAliasFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.onGetAllUserAliasFailed(message, errorObj);
        }
    }

    /**
     * Holds the AllUserAliasOutput, so alias data that came back while the screen was detached can
     * still be delivered after a view attaches.
     */
    public class OnGetAllUserAliasSuccessCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        public final AllUserAliasOutput allUserAliasOutput;

        OnGetAllUserAliasSuccessCommand(AllUserAliasOutput allUserAliasOutput) {
            super("onGetAllUserAliasSuccess", OneExecutionStateStrategy.class);
            this.allUserAliasOutput = allUserAliasOutput;
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.onGetAllUserAliasSuccess(allUserAliasOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChangeOmnichannelCodeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeOmnichannelCodeView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before checking for views, so hiding the loader is not lost while
        // the screen is detached.
        this.viewCommands.beforeApply(command);
        // With no view, the method ends here and the command waits in the queue until a view
        // attaches.
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            view.hideLoading();
        }

        // Removal happens after delivery, so a later attach does not hide the loader a second
        // time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeOmnichannelCodeFailed(String errorMessage, ErrorObj errorObject) {
        OnChangeOmnichannelCodeFailedCommand command = new OnChangeOmnichannelCodeFailedCommand(errorMessage, errorObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            view.onChangeOmnichannelCodeFailed(errorMessage, errorObject);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeOmnichannelCodeSimulationFailed(String errorMessage, ErrorObj errorObject) {
        // For example, while detached, showLoading, onChangeOmnichannelCodeSimulationFailed and
        // hideLoading queue three commands; when a view attaches they are applied in that order,
        // and each is then removed.
        OnChangeOmnichannelCodeSimulationFailedCommand command = new OnChangeOmnichannelCodeSimulationFailedCommand(errorMessage, errorObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            view.onChangeOmnichannelCodeSimulationFailed(errorMessage, errorObject);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeOmnichannelCodeSimulationSuccess(GenericTransactionOutput output) {
        // A new command instance is created per call, so repeated simulation results are queued
        // separately rather than replacing one another.
        OnChangeOmnichannelCodeSimulationSuccessCommand command = new OnChangeOmnichannelCodeSimulationSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            // Every attached view receives the same output reference that was passed in.
            view.onChangeOmnichannelCodeSimulationSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeOmnichannelCodeSuccess(GenericTransactionOutput output) {
        // For the real change, the output is delivered through onChangeOmnichannelCodeSuccess; if
        // no view is attached, it waits in the queue just like the simulation result.
        OnChangeOmnichannelCodeSuccessCommand command = new OnChangeOmnichannelCodeSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            view.onChangeOmnichannelCodeSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAllUserAliasFailed(String message, ErrorObj errorObj) {
        OnGetAllUserAliasFailedCommand command = new OnGetAllUserAliasFailedCommand(message, errorObj);
        // Alias loading failures use message and errorObj, so this command is built from those
        // parameters in the same order.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            view.onGetAllUserAliasFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAllUserAliasSuccess(AllUserAliasOutput allUserAliasOutput) {
        OnGetAllUserAliasSuccessCommand command = new OnGetAllUserAliasSuccessCommand(allUserAliasOutput);
        this.viewCommands.beforeApply(command);
        // Alias data received while detached is kept for the next attach instead of being
        // delivered now.
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            view.onGetAllUserAliasSuccess(allUserAliasOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // showLoading is queued like any other call, so if a view attaches later, the loader call
        // is applied before any result that was queued after it.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeOmnichannelCodeView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

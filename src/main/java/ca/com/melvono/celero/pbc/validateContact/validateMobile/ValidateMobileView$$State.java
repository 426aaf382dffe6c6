/*
 * Stands between the presenter and any attached mobile validation views. Each view method wraps
 * its call and arguments in a command, hands it to the command queue, and then calls the same
 * method on every attached view. With no view attached, the command stays queued so it can be
 * applied once a view attaches. Every command uses the one-execution strategy, so it is delivered
 * at most once and then dropped.
 */
package ca.com.melvono.celero.pbc.validateContact.validateMobile;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ValidateMobileView$$State extends MvpViewState<ValidateMobileView> implements ValidateMobileView {
    @Override
    public void hideContactKeyboard() {
        HideContactKeyboardCommand hideContactKeyboardCommand = new HideContactKeyboardCommand();
        // Queuing comes first so that the command is kept even when the early return below skips
        // delivery.
        this.viewCommands.beforeApply(hideContactKeyboardCommand);
        // Returning before afterApply leaves the command in the queue, and a view attached later
        // receives it when its state is restored.
        if (this.hasNotView()) {
            return;
        }
        // Delivers to every attached view, not just one.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateMobileView view = (ValidateMobileView)iterator.next();
            view.hideContactKeyboard();
        }

        // afterApply removes the one-execution command from the queue, so views that attach later
        // do not see it again.
        this.viewCommands.afterApply(hideContactKeyboardCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateMobileView view = (ValidateMobileView)iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onValidateMobileFailed(String errorMessage, ErrorObj errorObj) {
        // The error message and error object are captured in the command so that a view attaching
        // later receives the same values.
        ValidateMobileView$$State.OnValidateMobileFailedCommand onValidateMobileFailedCommand = new ValidateMobileView$$State.OnValidateMobileFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onValidateMobileFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateMobileView view = (ValidateMobileView)iterator.next();
            view.onValidateMobileFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onValidateMobileFailedCommand);
    }

    @Override
    public void onValidateMobileSuccess(ResponseObjectResultDefault response) {
        ValidateMobileView$$State.OnValidateMobileSuccessCommand onValidateMobileSuccessCommand = new ValidateMobileView$$State.OnValidateMobileSuccessCommand(response);
        this.viewCommands.beforeApply(onValidateMobileSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateMobileView view = (ValidateMobileView)iterator.next();
            view.onValidateMobileSuccess(response);
        }

        this.viewCommands.afterApply(onValidateMobileSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateMobileView view = (ValidateMobileView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the response so the success callback can be replayed unchanged. The name passed to
     * ViewCommand is the tag the queue uses to identify the command.
     */
    public class OnValidateMobileSuccessCommand extends ViewCommand<ValidateMobileView> {
        public final ResponseObjectResultDefault response;

        OnValidateMobileSuccessCommand(ResponseObjectResultDefault response) {
            // OneExecutionStateStrategy makes the queue keep this command only until it has been
            // applied once.
            super("onValidateMobileSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ValidateMobileView viewCommand) {
            viewCommand.onValidateMobileSuccess(this.response);
        }
    }

    /**
     * Carries the failure text and error object for replay.
     */
    public class OnValidateMobileFailedCommand extends ViewCommand<ValidateMobileView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnValidateMobileFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onValidateMobileFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ValidateMobileView viewCommand) {
            viewCommand.onValidateMobileFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Carries no arguments, and applying it only calls hideContactKeyboard. The show and hide
     * loading commands below work the same way for their own methods.
     */
    public class HideContactKeyboardCommand extends ViewCommand<ValidateMobileView> {
        HideContactKeyboardCommand() {
            super("hideContactKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidateMobileView viewCommand) {
            viewCommand.hideContactKeyboard();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ValidateMobileView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidateMobileView viewCommand) {
            viewCommand.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ValidateMobileView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidateMobileView viewCommand) {
            viewCommand.hideLoading();
        }
    }
}

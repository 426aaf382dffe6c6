/*
 * Sits between the email validation presenter and its attached views. Every view method wraps its
 * arguments in a command, records it in viewCommands, calls the method on each attached view and
 * then reports the command as applied. Under OneExecutionStateStrategy, a command issued with no
 * view attached waits in the queue and runs once on the next attach, while a command delivered
 * live is removed at once. The nested command classes keep the arguments so that apply can repeat
 * the call.
 */
package ca.com.melvono.celero.pbc.validateContact.validateEmail;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views field holds the views currently attached; implementing the view interface lets the
 * presenter call this object as if it were the view.
 */
public class ValidateEmailView$$State extends MvpViewState<ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView> implements ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView {
    @Override
    public void hideContactKeyboard() {
        ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.HideContactKeyboardCommand hideContactKeyboardCommand = new ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.HideContactKeyboardCommand();
        // Registering first means the command is queued even if the method returns at the attached
        // check below.
        viewCommands.beforeApply(hideContactKeyboardCommand);

        // With no view attached, the method returns with the command still queued, so the keyboard
        // is hidden once a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view : this.views) {
            view.hideContactKeyboard();
        }

        // Skipped when detached and reached only after delivery, at which point the strategy drops
        // the command from the queue.
        viewCommands.afterApply(hideContactKeyboardCommand);
    }

    @Override
    public void hideLoading() {
        ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.HideLoadingCommand hideLoadingCommand = new ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view : this.views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onValidateEmailFailed(String errorMessage, ErrorObj errorObj) {
        // errorMessage and errorObj are stored unchanged, nulls included, for a possible replay.
        ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.OnValidateEmailFailedCommand onValidateEmailFailedCommand = new ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.OnValidateEmailFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onValidateEmailFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view : this.views) {
            view.onValidateEmailFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onValidateEmailFailedCommand);
    }

    @Override
    public void onValidateEmailSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // Only the response is carried here; unlike the contact success command, there is no
        // request to return.
        ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.OnValidateEmailSuccessCommand onValidateEmailSuccessCommand = new ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.OnValidateEmailSuccessCommand(responseObjectResultDefault);
        viewCommands.beforeApply(onValidateEmailSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view : this.views) {
            view.onValidateEmailSuccess(responseObjectResultDefault);
        }

        viewCommands.afterApply(onValidateEmailSuccessCommand);
    }

    @Override
    public void showLoading() {
        ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.ShowLoadingCommand showLoadingCommand = new ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView$$State.ShowLoadingCommand();
        // A queued showLoading stays queued even after hideLoading is called while detached. An
        // attaching view replays both in order, so the last call it receives is hideLoading.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view : this.views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Keeps the response so apply can deliver it to a view that attaches later.
     */
    public class OnValidateEmailSuccessCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView> {
        public final ResponseObjectResultDefault response;

        OnValidateEmailSuccessCommand(ResponseObjectResultDefault response) {
            // The tag matches the view method name, and the strategy class controls when the
            // command leaves the queue.
            super("onValidateEmailSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view) {
            view.onValidateEmailSuccess(response);
        }
    }


    /**
     * Carries the failure message and error object to apply.
     */
    public class OnValidateEmailFailedCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnValidateEmailFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onValidateEmailFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view) {
            view.onValidateEmailFailed(errorMessage, errorObj);
        }
    }


    /**
     * Commands without arguments still get a new instance per call, so each call made while
     * detached adds its own queue entry.
     */
    public class HideContactKeyboardCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView> {
        HideContactKeyboardCommand() {
            super("hideContactKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view) {
            view.hideContactKeyboard();
        }
    }


    public class ShowLoadingCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view) {
            view.showLoading();
        }
    }


    /**
     * Replays hideLoading; it and ShowLoadingCommand each keep their own queue entries.
     */
    public class HideLoadingCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView view) {
            view.hideLoading();
        }
    }

}

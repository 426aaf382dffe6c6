/*
 * Stands between the presenter and any attached ValidateContactView. Each view method wraps its
 * arguments in a command object, registers it with viewCommands, forwards the call to every
 * attached view, then tells viewCommands the command was applied. All commands use
 * OneExecutionStateStrategy. A command issued while no view is attached stays queued and is
 * replayed once when a view attaches, and a command delivered live is dropped after the call. The
 * command classes at the end hold the arguments so that the call can be replayed later through
 * apply.
 */
package ca.com.melvono.celero.pbc.validateContact;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface so the presenter can call this object like a view; the views field
 * holds the views currently attached.
 */
public class ValidateContactView$$State extends MvpViewState<ca.com.melvono.celero.pbc.validateContact.ValidateContactView> implements ca.com.melvono.celero.pbc.validateContact.ValidateContactView {
    @Override
    public void hideContactKeyboard() {
        ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.HideContactKeyboardCommand hideContactKeyboardCommand = new ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.HideContactKeyboardCommand();
        // beforeApply runs before the attached check, so the command is kept in the queue even
        // when no view is there to receive it.
        viewCommands.beforeApply(hideContactKeyboardCommand);

        // With no view attached, the method returns here and skips afterApply, which leaves the
        // command queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, not only the most recent one.
        for (ca.com.melvono.celero.pbc.validateContact.ValidateContactView view : this.views) {
            view.hideContactKeyboard();
        }

        // afterApply lets the one-execution strategy remove the command, so a later attach does
        // not replay it.
        viewCommands.afterApply(hideContactKeyboardCommand);
    }

    @Override
    public void hideLoading() {
        ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.HideLoadingCommand hideLoadingCommand = new ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.ValidateContactView view : this.views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onValidateCodeSuccess(ResponseObjectResultDefault responseObjectResultDefault, ValidateContactRequest request) {
        // The response and request are stored by reference in the command. Changes made to the
        // request object before a replay therefore show up in the replayed call.
        ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.OnValidateCodeSuccessCommand onValidateCodeSuccessCommand = new ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.OnValidateCodeSuccessCommand(responseObjectResultDefault, request);
        viewCommands.beforeApply(onValidateCodeSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.ValidateContactView view : this.views) {
            view.onValidateCodeSuccess(responseObjectResultDefault, request);
        }

        viewCommands.afterApply(onValidateCodeSuccessCommand);
    }

    @Override
    public void onValidateContactFailed(String errorMessage, ErrorObj errorObj) {
        // Both arguments are stored as given, a null errorObj included; the command does not check
        // them.
        ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.OnValidateContactFailedCommand onValidateContactFailedCommand = new ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.OnValidateContactFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onValidateContactFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.ValidateContactView view : this.views) {
            view.onValidateContactFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onValidateContactFailedCommand);
    }

    @Override
    public void onValidateContactSuccess(ResponseObjectResultDefault response, ValidateContactRequest request) {
        ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.OnValidateContactSuccessCommand onValidateContactSuccessCommand = new ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.OnValidateContactSuccessCommand(response, request);
        viewCommands.beforeApply(onValidateContactSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.ValidateContactView view : this.views) {
            view.onValidateContactSuccess(response, request);
        }

        viewCommands.afterApply(onValidateContactSuccessCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are separate commands. Under this strategy a later
        // hideLoading does not cancel a queued showLoading, so a view that attaches after both
        // replays them in the order they were issued.
        ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.ShowLoadingCommand showLoadingCommand = new ca.com.melvono.celero.pbc.validateContact.ValidateContactView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pbc.validateContact.ValidateContactView view : this.views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries the arguments of onValidateContactSuccess so the queued call can be made later
     * through apply.
     */
    public class OnValidateContactSuccessCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.ValidateContactView> {
        public final ResponseObjectResultDefault response;
        public final ValidateContactRequest request;

        OnValidateContactSuccessCommand(ResponseObjectResultDefault response, ValidateContactRequest request) {
            // The tag names the view method, and the strategy class decides how long the command
            // stays in the queue.
            super("onValidateContactSuccess", OneExecutionStateStrategy.class);
            this.response = response;
            this.request = request;
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.ValidateContactView view) {
            view.onValidateContactSuccess(response, request);
        }
    }


    /**
     * Replays onValidateCodeSuccess with the stored response and request.
     */
    public class OnValidateCodeSuccessCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.ValidateContactView> {
        public final ResponseObjectResultDefault response;
        public final ValidateContactRequest request;

        OnValidateCodeSuccessCommand(ResponseObjectResultDefault response, ValidateContactRequest request) {
            super("onValidateCodeSuccess", OneExecutionStateStrategy.class);
            this.response = response;
            this.request = request;
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.ValidateContactView view) {
            view.onValidateCodeSuccess(response, request);
        }
    }


    /**
     * Holds the message and error object of a failed call until apply passes them to a view.
     */
    public class OnValidateContactFailedCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.ValidateContactView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnValidateContactFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onValidateContactFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.ValidateContactView view) {
            view.onValidateContactFailed(errorMessage, errorObj);
        }
    }


    /**
     * Commands without arguments, such as this one, only record which method to call. Each call
     * creates a new instance, so repeated calls made while detached queue one entry per call.
     */
    public class HideContactKeyboardCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.ValidateContactView> {
        HideContactKeyboardCommand() {
            super("hideContactKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.ValidateContactView view) {
            view.hideContactKeyboard();
        }
    }


    public class ShowLoadingCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.ValidateContactView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.ValidateContactView view) {
            view.showLoading();
        }
    }


    public class HideLoadingCommand extends ViewCommand<ca.com.melvono.celero.pbc.validateContact.ValidateContactView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pbc.validateContact.ValidateContactView view) {
            view.hideLoading();
        }
    }

}

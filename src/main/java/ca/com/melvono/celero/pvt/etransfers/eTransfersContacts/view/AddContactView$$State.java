/*
 * Sits between AddContactPresenter and any attached AddContactView instances. Each view method
 * wraps its call in a command, registers the command with the Moxy command queue, applies the call
 * to every attached view, and then tells the queue that the command was applied. Every command
 * uses OneExecutionStateStrategy. A call made while no view is attached therefore stays queued,
 * runs once when a view attaches, and is then dropped. The nested command classes keep each call's
 * arguments so the call can be replayed later.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddContactView$$State extends MvpViewState<AddContactView> implements AddContactView {
    @Override
    public void hideLoading() {
        AddContactView$$State.HideLoadingCommand hideLoadingCommand = new AddContactView$$State.HideLoadingCommand();
        // The command is registered before the view check, which is what keeps it for replay when
        // no view is attached.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view the method returns early and leaves the command queued for the
        // next attach.
        if(this.hasNotView()) {
            return;
        }

        // Each attached view receives the call directly, in the order the views collection
        // iterates.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AddContactView view = (AddContactView)iterator.next();
            view.hideLoading();
        }

        // afterApply lets the strategy drop the command, so it is not replayed on a later attach.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onAddETransferContactFailed(String message, ErrorObj error) {
        AddContactView$$State.OnAddETransferContactFailedCommand onAddETransferContactFailedCommand = new AddContactView$$State.OnAddETransferContactFailedCommand(message, error);
        this.viewCommands.beforeApply(onAddETransferContactFailedCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AddContactView view = (AddContactView)iterator.next();
            view.onAddETransferContactFailed(message, error);
        }

        this.viewCommands.afterApply(onAddETransferContactFailedCommand);
    }

    @Override
    public void onAddETransferContactSuccess(ResponseObjectResultCredentials addContactResponse) {
        AddContactView$$State.OnAddETransferContactSuccessCommand onAddETransferContactSuccessCommand = new AddContactView$$State.OnAddETransferContactSuccessCommand(addContactResponse);
        this.viewCommands.beforeApply(onAddETransferContactSuccessCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AddContactView view = (AddContactView)iterator.next();
            view.onAddETransferContactSuccess(addContactResponse);
        }

        this.viewCommands.afterApply(onAddETransferContactSuccessCommand);
    }

    @Override
    public void showLoading() {
        // Show and hide loading calls are queued like the result calls, so a view that attaches
        // late sees them replayed in the order they were made.
        AddContactView$$State.ShowLoadingCommand showLoadingCommand = new AddContactView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AddContactView view = (AddContactView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Keeps the add response, so a view that attaches late still receives the success result.
     */
    public class OnAddETransferContactSuccessCommand extends ViewCommand<AddContactView> {
        public final ResponseObjectResultCredentials response;

        OnAddETransferContactSuccessCommand(ResponseObjectResultCredentials addContactResponse) {
            // The string is the command's tag, and the strategy class decides how long the command
            // stays in the queue.
            super("onAddETransferContactSuccess", OneExecutionStateStrategy.class);
            this.response = addContactResponse;
        }

        @Override
        public void apply(AddContactView mvpView) {
            mvpView.onAddETransferContactSuccess(this.response);
        }
    }

    /**
     * Stores the message and the error together, so a replayed failure carries both arguments.
     */
    public class OnAddETransferContactFailedCommand extends ViewCommand<AddContactView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnAddETransferContactFailedCommand(String message, ErrorObj error) {
            super("onAddETransferContactFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(AddContactView mvpView) {
            mvpView.onAddETransferContactFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Carries no arguments; applying it only shows the view's loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<AddContactView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddContactView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Carries no arguments; applying it only hides the view's loading state.
     */
    public class HideLoadingCommand extends ViewCommand<AddContactView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddContactView mvpView) {
            mvpView.hideLoading();
        }
    }
}

/*
 * Sits between DeleteContactPresenter and any attached DeleteContactView instances. Each view
 * method builds a command for its call, registers the command with the Moxy command queue, and
 * stops there if no view is attached. Otherwise it invokes the same method on every attached view
 * and then reports the command as applied. Because every command uses OneExecutionStateStrategy, a
 * call made while the screen is detached is delivered once on the next attach and then removed.
 * The nested commands store the call arguments for that replay.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeleteContactView$$State extends MvpViewState<DeleteContactView> implements DeleteContactView {
    @Override
    public void hideLoading() {
        DeleteContactView$$State.HideLoadingCommand hideLoadingCommand = new DeleteContactView$$State.HideLoadingCommand();
        // Registering first is what lets a detached screen still get this call when a view
        // attaches.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // No view is attached: the command stays in the queue and nothing is delivered now.
        if(this.hasNotView()) {
            return;
        }

        // Delivers the call to each attached view in turn, casting from the raw iterator.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DeleteContactView view = (DeleteContactView)iterator.next();
            view.hideLoading();
        }

        // Marks the command as applied, so the one-execution strategy removes it from the queue.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onDeleteETransferContactFailed(String message, ErrorObj error) {
        DeleteContactView$$State.OnDeleteETransferContactFailedCommand onDeleteETransferContactFailedCommand = new DeleteContactView$$State.OnDeleteETransferContactFailedCommand(message, error);
        this.viewCommands.beforeApply(onDeleteETransferContactFailedCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DeleteContactView view = (DeleteContactView)iterator.next();
            view.onDeleteETransferContactFailed(message, error);
        }

        this.viewCommands.afterApply(onDeleteETransferContactFailedCommand);
    }

    @Override
    public void onDeleteETransferContactSuccess(ResponseObjectResultCredentials deleteContactResponse) {
        DeleteContactView$$State.OnDeleteETransferContactSuccessCommand onDeleteETransferContactSuccessCommand = new DeleteContactView$$State.OnDeleteETransferContactSuccessCommand(deleteContactResponse);
        // Calls are queued in the order the presenter makes them. The presenter hides loading
        // before this, so a late view replays hideLoading first and then the success.
        this.viewCommands.beforeApply(onDeleteETransferContactSuccessCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DeleteContactView view = (DeleteContactView)iterator.next();
            view.onDeleteETransferContactSuccess(deleteContactResponse);
        }

        this.viewCommands.afterApply(onDeleteETransferContactSuccessCommand);
    }

    @Override
    public void showLoading() {
        // Loading commands follow the same queue and replay rules as the result commands.
        DeleteContactView$$State.ShowLoadingCommand showLoadingCommand = new DeleteContactView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DeleteContactView view = (DeleteContactView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the delete response, so the success can be replayed to a view that attaches later.
     */
    public class OnDeleteETransferContactSuccessCommand extends ViewCommand<DeleteContactView> {
        public final ResponseObjectResultCredentials response;

        OnDeleteETransferContactSuccessCommand(ResponseObjectResultCredentials deleteContactResponse) {
            // The tag names the view method, and the strategy class controls how long the command
            // stays in the queue.
            super("onDeleteETransferContactSuccess", OneExecutionStateStrategy.class);
            this.response = deleteContactResponse;
        }

        @Override
        public void apply(DeleteContactView mvpView) {
            mvpView.onDeleteETransferContactSuccess(this.response);
        }
    }

    /**
     * Holds the failure message and the ErrorObj, so both are replayed together.
     */
    public class OnDeleteETransferContactFailedCommand extends ViewCommand<DeleteContactView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnDeleteETransferContactFailedCommand(String message, ErrorObj error) {
            super("onDeleteETransferContactFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(DeleteContactView mvpView) {
            mvpView.onDeleteETransferContactFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Has no arguments; applying it only calls showLoading on the view.
     */
    public class ShowLoadingCommand extends ViewCommand<DeleteContactView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteContactView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Has no arguments; applying it only calls hideLoading on the view.
     */
    public class HideLoadingCommand extends ViewCommand<DeleteContactView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteContactView mvpView) {
            mvpView.hideLoading();
        }
    }
}

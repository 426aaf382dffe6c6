/*
 * Sits between ManageContactsPresenter and any attached ManageContactsView instances. Each view
 * method turns its call into a command, hands the command to the Moxy command queue, and delivers
 * it to every attached view if there is one, then confirms that it was applied. All commands use
 * OneExecutionStateStrategy. A contacts result that arrives while no view is attached is therefore
 * kept, shown once when a view attaches, and then discarded. The nested command classes keep the
 * contacts collection or error details for that delayed delivery.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view;

import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ManageContactsView$$State extends MvpViewState<ManageContactsView> implements ManageContactsView {
    @Override
    public void hideLoading() {
        ManageContactsView$$State.HideLoadingCommand hideLoadingCommand = new ManageContactsView$$State.HideLoadingCommand();
        // beforeApply comes before the view check, so the command is stored even when no view is
        // attached yet.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // Early return: delivery waits until a view attaches and the queue replays the command.
        if(this.hasNotView()) {
            return;
        }

        // Every attached view gets the call, not just one, in the order the views collection
        // iterates.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ManageContactsView view = (ManageContactsView)iterator.next();
            view.hideLoading();
        }

        // Confirms delivery, so the one-execution strategy removes the command and a later attach
        // does not show it again.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetETransfersContactsListFailed(String message, ErrorObj error) {
        ManageContactsView$$State.OnGetETransfersContactsListFailedCommand onGetETransfersContactsListFailedCommand = new ManageContactsView$$State.OnGetETransfersContactsListFailedCommand(message, error);
        // A failure is queued the same way, so a view that attaches late still learns that the
        // contacts request failed.
        this.viewCommands.beforeApply(onGetETransfersContactsListFailedCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ManageContactsView view = (ManageContactsView)iterator.next();
            view.onGetETransfersContactsListFailed(message, error);
        }

        this.viewCommands.afterApply(onGetETransfersContactsListFailedCommand);
    }

    @Override
    public void onGetETransfersContactsListSuccess(ContactsResponseCollection contactsResponseCollection) {
        ManageContactsView$$State.OnGetETransfersContactsListSuccessCommand onGetETransfersContactsListSuccessCommand = new ManageContactsView$$State.OnGetETransfersContactsListSuccessCommand(contactsResponseCollection);
        // A list result arriving while the screen is detached waits here and is delivered once
        // when a view attaches.
        this.viewCommands.beforeApply(onGetETransfersContactsListSuccessCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ManageContactsView view = (ManageContactsView)iterator.next();
            view.onGetETransfersContactsListSuccess(contactsResponseCollection);
        }

        this.viewCommands.afterApply(onGetETransfersContactsListSuccessCommand);
    }

    @Override
    public void showLoading() {
        // Loading toggles go through the same queue, so a late view sees showLoading and
        // hideLoading in the order they were made.
        ManageContactsView$$State.ShowLoadingCommand showLoadingCommand = new ManageContactsView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ManageContactsView view = (ManageContactsView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the contacts collection received from the presenter, so the result can be delivered to
     * a view that attaches later.
     */
    public class OnGetETransfersContactsListSuccessCommand extends ViewCommand<ManageContactsView> {
        public final ContactsResponseCollection contactsResponseCollection;

        OnGetETransfersContactsListSuccessCommand(ContactsResponseCollection contactsResponseCollection) {
            // The tag names the view method, and the strategy class decides that the command is
            // applied once and then discarded.
            super("onGetETransfersContactsListSuccess", OneExecutionStateStrategy.class);
            this.contactsResponseCollection = contactsResponseCollection;
        }

        @Override
        public void apply(ManageContactsView mvpView) {
            mvpView.onGetETransfersContactsListSuccess(this.contactsResponseCollection);
        }
    }

    /**
     * Holds the failure message and the ErrorObj, so a replayed failure passes both to the view.
     */
    public class OnGetETransfersContactsListFailedCommand extends ViewCommand<ManageContactsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetETransfersContactsListFailedCommand(String message, ErrorObj error) {
            super("onGetETransfersContactsListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(ManageContactsView mvpView) {
            mvpView.onGetETransfersContactsListFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * No arguments; applying it only shows the view's loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<ManageContactsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageContactsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * No arguments; applying it only hides the view's loading state.
     */
    public class HideLoadingCommand extends ViewCommand<ManageContactsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageContactsView mvpView) {
            mvpView.hideLoading();
        }
    }
}

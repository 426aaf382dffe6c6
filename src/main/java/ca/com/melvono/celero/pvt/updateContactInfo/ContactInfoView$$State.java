/*
 * Sits between a presenter and the attached ContactInfoView instances using Moxy's view state.
 * Each interface method wraps its arguments in a ViewCommand, passes it to viewCommands, calls the
 * same method on every attached view, then lets the command's strategy finish. Every command here
 * uses OneExecutionStateStrategy. A call made while no view is attached is therefore held and
 * delivered once when a view attaches, instead of being lost or repeated on each reattach. All
 * seven methods follow the same beforeApply, loop, afterApply order.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Inherits the attached views collection and the viewCommands queue from MvpViewState. The command
 * classes declared below are what that queue stores and later applies.
 */
public class ContactInfoView$$State extends MvpViewState<ContactInfoView> implements ContactInfoView {
    public ContactInfoView$$State() {
    }

    public void hideContactKeyboard() {
        ContactInfoView$$State.HideContactKeyboardCommand command = new ContactInfoView$$State.HideContactKeyboardCommand();
        // beforeApply must run first so the command is queued even when no view is attached; under
        // OneExecutionStateStrategy this step adds it to the queue.
        this.viewCommands.beforeApply(command);
        // With no view attached the method returns here, and the command stays queued for the next
        // view that attaches.
        if (!this.hasNotView()) {
            // Attached views get the call directly rather than through command.apply; the command
            // object only matters for the queue.
            Iterator<ContactInfoView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ContactInfoView view = iterator.next();
                view.hideContactKeyboard();
            }

            // afterApply lets OneExecutionStateStrategy drop the command now that it has been
            // delivered. For example, a keyboard hide that already ran is not replayed when the
            // view later reattaches.
            this.viewCommands.afterApply(command);
        }
    }

    public void hideLoading() {
        ContactInfoView$$State.HideLoadingCommand command = new ContactInfoView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<ContactInfoView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ContactInfoView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void onGetContactFailed(String errorMessage, ErrorObj errorObj) {
        // Both failure arguments are captured in the command, so a queued failure reaches a view
        // that attaches later with the same message and error object.
        ContactInfoView$$State.OnGetContactFailedCommand command = new ContactInfoView$$State.OnGetContactFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<ContactInfoView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ContactInfoView view = iterator.next();
                view.onGetContactFailed(errorMessage, errorObj);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void onGetContactSuccess(ContactInfoDto contactInfoDto) {
        // The command keeps this same ContactInfoDto reference. Changes made to that object before
        // a queued command is applied are seen by the view that receives it.
        ContactInfoView$$State.OnGetContactSuccessCommand command = new ContactInfoView$$State.OnGetContactSuccessCommand(contactInfoDto);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<ContactInfoView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ContactInfoView view = iterator.next();
                view.onGetContactSuccess(contactInfoDto);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void onUpdateContactFailed(String errorMessage, ErrorObj errorObj) {
        ContactInfoView$$State.OnUpdateContactFailedCommand command = new ContactInfoView$$State.OnUpdateContactFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<ContactInfoView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ContactInfoView view = iterator.next();
                view.onUpdateContactFailed(errorMessage, errorObj);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void onUpdateContactSuccess(ResponseObjectResultCredentials response) {
        ContactInfoView$$State.OnUpdateContactSuccessCommand command = new ContactInfoView$$State.OnUpdateContactSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<ContactInfoView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ContactInfoView view = iterator.next();
                view.onUpdateContactSuccess(response);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void showLoading() {
        ContactInfoView$$State.ShowLoadingCommand command = new ContactInfoView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<ContactInfoView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ContactInfoView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Used when the queue, not the direct loop, delivers onUpdateContactSuccess; it replays the
     * stored response to a view that attached after the call.
     */
    public class OnUpdateContactSuccessCommand extends ViewCommand<ContactInfoView> {
        public final ResponseObjectResultCredentials response;

        OnUpdateContactSuccessCommand(ResponseObjectResultCredentials response) {
            // The tag string names the view method, and the strategy class keeps the command in
            // the queue only until it has been applied.
            super("onUpdateContactSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ContactInfoView view) {
            view.onUpdateContactSuccess(this.response);
        }
    }

    /**
     * Public final fields keep both failure arguments unchanged until the command is applied to a
     * late-attaching view.
     */
    public class OnUpdateContactFailedCommand extends ViewCommand<ContactInfoView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnUpdateContactFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onUpdateContactFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ContactInfoView view) {
            view.onUpdateContactFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetContactSuccessCommand extends ViewCommand<ContactInfoView> {
        public final ContactInfoDto contactInfoDto;

        OnGetContactSuccessCommand(ContactInfoDto contactInfoDto) {
            super("onGetContactSuccess", OneExecutionStateStrategy.class);
            this.contactInfoDto = contactInfoDto;
        }

        public void apply(ContactInfoView view) {
            view.onGetContactSuccess(this.contactInfoDto);
        }
    }

    public class OnGetContactFailedCommand extends ViewCommand<ContactInfoView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetContactFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetContactFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ContactInfoView view) {
            view.onGetContactFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Argument-free commands like this one and the two loading commands below carry only the tag
     * and the strategy.
     */
    public class HideContactKeyboardCommand extends ViewCommand<ContactInfoView> {
        HideContactKeyboardCommand() {
            super("hideContactKeyboard", OneExecutionStateStrategy.class);
        }

        public void apply(ContactInfoView view) {
            view.hideContactKeyboard();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ContactInfoView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ContactInfoView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ContactInfoView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ContactInfoView view) {
            view.hideLoading();
        }
    }
}

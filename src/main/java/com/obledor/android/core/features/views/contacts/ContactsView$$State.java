/*
 * Buffers ContactsView callbacks so a presenter can call them whether or not a screen is attached.
 * Each interface method wraps its arguments in a matching ViewCommand and hands it to
 * viewCommands.beforeApply. It then either stops when no view is attached, or calls every attached
 * view directly and hands the command to afterApply. Under OneExecutionStateStrategy that pair of
 * calls means a command is kept only while it is undelivered, and apply replays it on a view that
 * attaches later.
 */
package com.obledor.android.core.features.views.contacts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ContactsView: each call is queued as a command and passed to the attached views.
 */
public class ContactsView$$State extends MvpViewState<ContactsView> implements ContactsView {

    public class HideLoadingCommand extends ViewCommand<ContactsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and ErrorObj by reference, so a replay passes the same objects the
     * presenter supplied.
     */
    public class OnGetContactsFailedCommand extends ViewCommand<ContactsView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetContactsFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetContactsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onGetContactsFailed(errorMessage, error);
        }
    }

    /**
     * Holds the ResponseContentGroup for a deferred delivery of onGetContactsSuccess; apply is
     * what runs it on a view that attaches late.
     */
    public class OnGetContactsSuccessCommand extends ViewCommand<ContactsView> {
        public final ResponseContentGroup response;

        OnGetContactsSuccessCommand(ResponseContentGroup response) {
            super("onGetContactsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onGetContactsSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ContactsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued and apply delivers it once
        // to the next view that attaches; with two views attached, both get the call in the loop
        // before the single afterApply.
        if (this.hasNotView()) return;

        for (ContactsView view : this.views) {
            view.hideLoading();
        }

        // Once every attached view has the call, afterApply drops the command so screens that
        // reattach don't see it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetContactsFailed(String errorMessage, ErrorObj error) {
        OnGetContactsFailedCommand command = new OnGetContactsFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ContactsView view : this.views) {
            view.onGetContactsFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetContactsSuccess(ResponseContentGroup response) {
        OnGetContactsSuccessCommand command = new OnGetContactsSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ContactsView view : this.views) {
            view.onGetContactsSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ContactsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Turns each EmailDocumentsView call into a queued command and forwards it to every attached view,
 * covering success and failure of the plain send and of the send with attachment, plus the loading
 * calls. Each method queues with beforeApply, returns early if no view is attached so the command
 * waits for the next one, and otherwise calls every view before afterApply removes the command.
 * Commands use OneExecutionStateStrategy, so each is delivered once to a late-attaching view and
 * never again.
 */
package com.obledor.android.core.features.views.email;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of EmailDocumentsView: each call is queued as a command and passed to the attached views.
 */
public class EmailDocumentsView$$State extends MvpViewState<EmailDocumentsView> implements EmailDocumentsView {

    /**
     * Command for hideLoading with no stored state.
     */
    public class HideLoadingCommand extends ViewCommand<EmailDocumentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores s and errorObj unchanged, so a replay passes exactly the original arguments.
     */
    public class OnSendEmailOperationFailedCommand extends ViewCommand<EmailDocumentsView> {
        public final String s;
        public final ErrorObj errorObj;

        OnSendEmailOperationFailedCommand(String s, ErrorObj errorObj) {
            super("onSendEmailOperationFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailOperationFailed(s, errorObj);
        }
    }

    /**
     * Success of the plain send; holds the ResponseGeneric by reference.
     */
    public class OnSendEmailOperationSuccessCommand extends ViewCommand<EmailDocumentsView> {
        public final ResponseGeneric responseGeneric;

        OnSendEmailOperationSuccessCommand(ResponseGeneric responseGeneric) {
            super("onSendEmailOperationSuccess", OneExecutionStateStrategy.class);
            this.responseGeneric = responseGeneric;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailOperationSuccess(responseGeneric);
        }
    }

    /**
     * Failure of the send with attachment; it has the same two fields as the plain-send failure
     * but is a separate class, so a replay calls onSendEmailWithAttachmentFailed and not the
     * plain-send callback.
     */
    public class OnSendEmailWithAttachmentFailedCommand extends ViewCommand<EmailDocumentsView> {
        public final String s;
        public final ErrorObj errorObj;

        OnSendEmailWithAttachmentFailedCommand(String s, ErrorObj errorObj) {
            super("onSendEmailWithAttachmentFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailWithAttachmentFailed(s, errorObj);
        }
    }

    public class OnSendEmailWithAttachmentSuccessCommand extends ViewCommand<EmailDocumentsView> {
        public final ResponseGeneric responseGeneric;

        OnSendEmailWithAttachmentSuccessCommand(ResponseGeneric responseGeneric) {
            super("onSendEmailWithAttachmentSuccess", OneExecutionStateStrategy.class);
            this.responseGeneric = responseGeneric;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailWithAttachmentSuccess(responseGeneric);
        }
    }

    /**
     * Command for showLoading; it replays before any command queued after it, since the queue
     * keeps call order.
     */
    public class ShowLoadingCommand extends ViewCommand<EmailDocumentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queues first, then stops if detached, otherwise forwards and dequeues; the early return is
     * what keeps the command for a later view.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EmailDocumentsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If no view is attached, the failure waits in the queue, and a view attaching afterwards
     * receives onSendEmailOperationFailed once with the stored arguments.
     */
    @Override
    public void onSendEmailOperationFailed(String s, ErrorObj errorObj) {
        OnSendEmailOperationFailedCommand command = new OnSendEmailOperationFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EmailDocumentsView view : this.views) {
            view.onSendEmailOperationFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Success of the plain send, delivered the same way.
     */
    @Override
    public void onSendEmailOperationSuccess(ResponseGeneric responseGeneric) {
        OnSendEmailOperationSuccessCommand command = new OnSendEmailOperationSuccessCommand(responseGeneric);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EmailDocumentsView view : this.views) {
            view.onSendEmailOperationSuccess(responseGeneric);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendEmailWithAttachmentFailed(String s, ErrorObj errorObj) {
        OnSendEmailWithAttachmentFailedCommand command = new OnSendEmailWithAttachmentFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EmailDocumentsView view : this.views) {
            view.onSendEmailWithAttachmentFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Attachment success; once every attached view has it, afterApply removes the command so a
     * view attaching later does not receive it.
     */
    @Override
    public void onSendEmailWithAttachmentSuccess(ResponseGeneric responseGeneric) {
        OnSendEmailWithAttachmentSuccessCommand command = new OnSendEmailWithAttachmentSuccessCommand(responseGeneric);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EmailDocumentsView view : this.views) {
            view.onSendEmailWithAttachmentSuccess(responseGeneric);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: with two views attached, each gets showLoading, and then the command is removed
     * from the queue once.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EmailDocumentsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

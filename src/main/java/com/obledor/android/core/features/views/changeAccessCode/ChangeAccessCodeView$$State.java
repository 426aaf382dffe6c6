/*
 * Stands between the change-access-code presenter and its screens, recording each call as a Moxy
 * command before delivering it. A call made while no view is attached is kept in viewCommands and
 * applied once to the next view that attaches. A call made while views are attached goes straight
 * to all of them and is then removed from the queue, because every command here uses
 * OneExecutionStateStrategy.
 */
package com.obledor.android.core.features.views.changeAccessCode;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ChangeAccessCodeView: each call is queued as a command and passed to the attached views.
 */
public class ChangeAccessCodeView$$State extends MvpViewState<ChangeAccessCodeView> implements ChangeAccessCodeView {

    public class HideLoadingCommand extends ViewCommand<ChangeAccessCodeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeAccessCodeView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and errorObj, so the same pair can be applied to a view that
     * attaches after the failure.
     */
    public class OnChangeAccessFailedCommand extends ViewCommand<ChangeAccessCodeView> {
        public final String message;
        public final ErrorObj errorObj;

        OnChangeAccessFailedCommand(String message, ErrorObj errorObj) {
            super("onChangeAccessFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeAccessCodeView mvpView) {
            mvpView.onChangeAccessFailed(message, errorObj);
        }
    }

    public class OnChangeAccessResultCommand extends ViewCommand<ChangeAccessCodeView> {
        /**
         * Holds the ChangeAccessCodeOutput result under the name accessType, matching the
         * parameter of onChangeAccessResult.
         */
        public final ChangeAccessCodeOutput accessType;

        OnChangeAccessResultCommand(ChangeAccessCodeOutput accessType) {
            super("onChangeAccessResult", OneExecutionStateStrategy.class);
            this.accessType = accessType;
        }

        @Override
        public void apply(ChangeAccessCodeView mvpView) {
            mvpView.onChangeAccessResult(accessType);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChangeAccessCodeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeAccessCodeView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeAccessCodeView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeAccessFailed(String message, ErrorObj errorObj) {
        OnChangeAccessFailedCommand command = new OnChangeAccessFailedCommand(message, errorObj);
        // beforeApply must run first, because it is what places the command in the queue when no
        // view can take it yet.
        this.viewCommands.beforeApply(command);
        // For example, if the change fails while no view is attached, the failure stays queued and
        // is applied once after a view attaches, not on every later attach.
        if (this.hasNotView()) return;

        for (ChangeAccessCodeView view : this.views) {
            view.onChangeAccessFailed(message, errorObj);
        }

        // Runs only after all attached views have been called, and removes the command so it is
        // not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeAccessResult(ChangeAccessCodeOutput accessType) {
        // Each result gets its own command object, so two results arriving while detached are both
        // queued and replayed in the order they arrived.
        OnChangeAccessResultCommand command = new OnChangeAccessResultCommand(accessType);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeAccessCodeView view : this.views) {
            view.onChangeAccessResult(accessType);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeAccessCodeView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

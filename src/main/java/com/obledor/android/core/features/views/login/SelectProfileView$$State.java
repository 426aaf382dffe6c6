/*
 * Forwards profile-selection results and loading toggles to every attached SelectProfileView, and
 * keeps pending calls for views that are not attached yet. Each public method builds the matching
 * inner command from its arguments and registers it with viewCommands. If any view is attached, it
 * then invokes the same method on each one before calling afterApply. Because every command uses
 * OneExecutionStateStrategy, a result produced while the screen is detached reaches the next
 * attached view once.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SelectProfileView: each call is queued as a command and passed to the attached views.
 */
public class SelectProfileView$$State extends MvpViewState<SelectProfileView> implements SelectProfileView {

    public class HideLoadingCommand extends ViewCommand<SelectProfileView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * apply passes the stored message and error unchanged, so a view attaching later sees the same
     * failure an attached one would have.
     */
    public class OnSelectProfileFailedCommand extends ViewCommand<SelectProfileView> {
        public final String message;
        public final ErrorObj error;

        OnSelectProfileFailedCommand(String message, ErrorObj error) {
            super("onSelectProfileFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            mvpView.onSelectProfileFailed(message, error);
        }
    }

    /**
     * Holds the ResponseSelectProfile by reference; apply hands that same object to the view.
     */
    public class OnSelectProfileSuccessCommand extends ViewCommand<SelectProfileView> {
        public final ResponseSelectProfile response;

        OnSelectProfileSuccessCommand(ResponseSelectProfile response) {
            super("onSelectProfileSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            mvpView.onSelectProfileSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SelectProfileView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SelectProfileView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj error) {
        OnSelectProfileFailedCommand command = new OnSelectProfileFailedCommand(message, error);
        // Queued before the attachment check, so a failure reported while no view is attached is
        // not lost.
        this.viewCommands.beforeApply(command);
        // Returning here leaves the command queued; it is later applied through
        // OnSelectProfileFailedCommand.apply rather than through this loop.
        if (this.hasNotView()) return;

        // Every attached view receives the call directly, in the iteration order of views.
        for (SelectProfileView view : this.views) {
            view.onSelectProfileFailed(message, error);
        }

        // Only reached when views were present, which lets the one-execution strategy discard the
        // command after delivery.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        OnSelectProfileSuccessCommand command = new OnSelectProfileSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SelectProfileView view : this.views) {
            view.onSelectProfileSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SelectProfileView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

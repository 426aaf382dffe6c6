/*
 * Relays the security-configurations results and loading toggles to every attached
 * SecurityConfigurationsView, with one inner command class per interface method holding that
 * call's arguments. Each public method wraps its arguments in the matching command and hands it to
 * viewCommands before touching any view. It then calls the same method directly on each view in
 * views. All commands use OneExecutionStateStrategy, so a call made while no view is attached is
 * held and delivered once when a view attaches, and a call already delivered is not replayed
 * later.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SecurityConfigurationsView: each call is queued as a command and passed to the attached views.
 */
public class SecurityConfigurationsView$$State extends MvpViewState<SecurityConfigurationsView> implements SecurityConfigurationsView {

    /**
     * Stores no arguments; apply replays hideLoading on a view that attaches after the call was
     * made.
     */
    public class HideLoadingCommand extends ViewCommand<SecurityConfigurationsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and error as final fields so the exact values of the original call can be
     * replayed later through apply.
     */
    public class OnGetSecurityConfigurationsFailedCommand extends ViewCommand<SecurityConfigurationsView> {
        public final String message;
        public final ErrorObj error;

        OnGetSecurityConfigurationsFailedCommand(String message, ErrorObj error) {
            super("onGetSecurityConfigurationsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.onGetSecurityConfigurationsFailed(message, error);
        }
    }

    public class OnGetSecurityConfigurationsSuccessCommand extends ViewCommand<SecurityConfigurationsView> {
        public final ResponseSecurityConfigurations response;

        OnGetSecurityConfigurationsSuccessCommand(ResponseSecurityConfigurations response) {
            super("onGetSecurityConfigurationsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.onGetSecurityConfigurationsSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SecurityConfigurationsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering the command first means it is queued even when the early return below fires,
        // which is how a detached screen later receives the call.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here and afterApply is skipped, so the command
        // remains pending for the next view that attaches.
        if (this.hasNotView()) return;

        for (SecurityConfigurationsView view : this.views) {
            view.hideLoading();
        }

        // Runs only after every view got the call, letting the strategy drop the command so a
        // later attach does not show it a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSecurityConfigurationsFailed(String message, ErrorObj error) {
        OnGetSecurityConfigurationsFailedCommand command = new OnGetSecurityConfigurationsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityConfigurationsView view : this.views) {
            view.onGetSecurityConfigurationsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSecurityConfigurationsSuccess(ResponseSecurityConfigurations response) {
        OnGetSecurityConfigurationsSuccessCommand command = new OnGetSecurityConfigurationsSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityConfigurationsView view : this.views) {
            view.onGetSecurityConfigurationsSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SecurityConfigurationsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

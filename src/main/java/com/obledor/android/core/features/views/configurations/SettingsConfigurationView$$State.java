/*
 * Sits between a presenter and any attached SettingsConfigurationView screens. It covers loading
 * calls and get and set results for five settings. Each public method captures its arguments in a
 * command object, records it through viewCommands.beforeApply, calls every attached view directly,
 * and then calls afterApply. With OneExecutionStateStrategy, a result produced while no view is
 * attached is held and delivered once to the next attached view. A result that reached a view
 * right away is discarded after delivery. Commands keep only references to their arguments, so a
 * replay forwards exactly what the original call received.
 */
package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SettingsConfigurationView: each call is queued as a command and passed to the attached views.
 */
public class SettingsConfigurationView$$State extends MvpViewState<SettingsConfigurationView> implements SettingsConfigurationView {

    /**
     * Carries no arguments. It exists so that a hideLoading issued while detached can be replayed
     * on attach.
     */
    public class HideLoadingCommand extends ViewCommand<SettingsConfigurationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetEncryptedBodySuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Keeps the flag passed to onGetEncryptedBodySuccess, so a replay on a later-attached view
         * uses the value from the original call.
         */
        public final boolean encryptBody;

        OnGetEncryptedBodySuccessCommand(boolean encryptBody) {
            super("onGetEncryptedBodySuccess", OneExecutionStateStrategy.class);
            this.encryptBody = encryptBody;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetEncryptedBodySuccess(encryptBody);
        }
    }

    public class OnGetEndpointSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Only the String reference is stored. A null endpoint is kept and replayed as null.
         */
        public final String endpoint;

        OnGetEndpointSuccessCommand(String endpoint) {
            super("onGetEndpointSuccess", OneExecutionStateStrategy.class);
            this.endpoint = endpoint;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetEndpointSuccess(endpoint);
        }
    }

    public class OnGetLanguageRegionDefinitionSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Stores the reference, not a copy. A view that receives a replay sees the
         * LanguageRegionDefinition object as it is at replay time.
         */
        public final LanguageRegionDefinition result;

        OnGetLanguageRegionDefinitionSuccessCommand(LanguageRegionDefinition result) {
            super("onGetLanguageRegionDefinitionSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetLanguageRegionDefinitionSuccess(result);
        }
    }

    public class OnGetOAuthSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Keeps the primitive flag given to onGetOAuthSuccess, so its true or false value is fixed
         * when the command is built.
         */
        public final boolean useOAuth;

        OnGetOAuthSuccessCommand(boolean useOAuth) {
            super("onGetOAuthSuccess", OneExecutionStateStrategy.class);
            this.useOAuth = useOAuth;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetOAuthSuccess(useOAuth);
        }
    }

    public class OnGetOfflineModeSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Despite the field name, this holds the flag passed to onGetOfflineModeSuccess, and apply
         * forwards it to that method.
         */
        public final boolean encryptBody;

        OnGetOfflineModeSuccessCommand(boolean encryptBody) {
            super("onGetOfflineModeSuccess", OneExecutionStateStrategy.class);
            this.encryptBody = encryptBody;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetOfflineModeSuccess(encryptBody);
        }
    }

    public class OnSetEncryptedBodySuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Set results are boxed Booleans. The reference is stored as is, so a null result reaches
         * the view unchanged.
         */
        public final Boolean result;

        OnSetEncryptedBodySuccessCommand(Boolean result) {
            super("onSetEncryptedBodySuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetEncryptedBodySuccess(result);
        }
    }

    public class OnSetEndpointSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Same pattern as the other set commands: it holds the boxed result of the endpoint set
         * call for delivery or replay.
         */
        public final Boolean result;

        OnSetEndpointSuccessCommand(Boolean result) {
            super("onSetEndpointSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetEndpointSuccess(result);
        }
    }

    public class OnSetLanguageRegionDefinitionSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Holds the boxed result of the language-region set call. A null value is kept and
         * forwarded without unboxing.
         */
        public final Boolean result;

        OnSetLanguageRegionDefinitionSuccessCommand(Boolean result) {
            super("onSetLanguageRegionDefinitionSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetLanguageRegionDefinitionSuccess(result);
        }
    }

    public class OnSetOAuthSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Holds the boxed result of the OAuth set call until apply passes it to a view.
         */
        public final Boolean result;

        OnSetOAuthSuccessCommand(Boolean result) {
            super("onSetOAuthSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetOAuthSuccess(result);
        }
    }

    public class OnSetOfflineModeSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Holds the boxed result of the offline-mode set call. apply hands it to
         * onSetOfflineModeSuccess on the view being restored.
         */
        public final Boolean result;

        OnSetOfflineModeSuccessCommand(Boolean result) {
            super("onSetOfflineModeSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetOfflineModeSuccess(result);
        }
    }

    /**
     * Carries no arguments. Like the other commands, it is queued when no view is present and
     * replayed once.
     */
    public class ShowLoadingCommand extends ViewCommand<SettingsConfigurationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command must be recorded before the view check, or a hideLoading sent while detached
        // would be lost.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when the attached view set is empty. Returning here skips afterApply,
        // so the command stays queued.
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.hideLoading();
        }

        // Reached only after every attached view has been called. For this strategy it removes the
        // command so it is not replayed later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetEncryptedBodySuccess(boolean encryptBody) {
        // The argument is captured now, so a replay passes the same boolean even if the
        // presenter's own state changes afterwards.
        OnGetEncryptedBodySuccessCommand command = new OnGetEncryptedBodySuccessCommand(encryptBody);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onGetEncryptedBodySuccess(encryptBody);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        OnGetEndpointSuccessCommand command = new OnGetEndpointSuccessCommand(endpoint);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            // Every attached view receives the same endpoint reference, in the iteration order of
            // the views collection.
            view.onGetEndpointSuccess(endpoint);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition result) {
        // The command holds the same LanguageRegionDefinition reference that the attached views
        // receive below.
        OnGetLanguageRegionDefinitionSuccessCommand command = new OnGetLanguageRegionDefinitionSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onGetLanguageRegionDefinitionSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOAuthSuccess(boolean useOAuth) {
        OnGetOAuthSuccessCommand command = new OnGetOAuthSuccessCommand(useOAuth);
        this.viewCommands.beforeApply(command);
        // If no view is attached, the OAuth flag waits in the queue until a view attaches.
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onGetOAuthSuccess(useOAuth);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOfflineModeSuccess(boolean encryptBody) {
        // Builds the command from the offline-mode flag and delivers it through the same
        // before/deliver/after sequence as the other methods.
        OnGetOfflineModeSuccessCommand command = new OnGetOfflineModeSuccessCommand(encryptBody);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onGetOfflineModeSuccess(encryptBody);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {
        // Each call builds a new command. Two set results arriving while detached are both queued
        // and replayed in call order.
        OnSetEncryptedBodySuccessCommand command = new OnSetEncryptedBodySuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onSetEncryptedBodySuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetEndpointSuccess(Boolean result) {
        OnSetEndpointSuccessCommand command = new OnSetEndpointSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        // With no attached view, the endpoint set result stays queued and reaches the next view
        // once.
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onSetEndpointSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {
        OnSetLanguageRegionDefinitionSuccessCommand command = new OnSetLanguageRegionDefinitionSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        // Same early return: the language-region set result is held until a view attaches.
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onSetLanguageRegionDefinitionSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetOAuthSuccess(Boolean result) {
        OnSetOAuthSuccessCommand command = new OnSetOAuthSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        // Views receive the OAuth set result only when at least one is attached. Otherwise it
        // waits in the queue.
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onSetOAuthSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetOfflineModeSuccess(Boolean result) {
        OnSetOfflineModeSuccessCommand command = new OnSetOfflineModeSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        // Returning before afterApply keeps the offline-mode set result for the next attach.
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.onSetOfflineModeSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Like hideLoading, a showLoading sent while detached is kept and shown once to the next
        // attached view.
        if (this.hasNotView()) return;

        for (SettingsConfigurationView view : this.views) {
            view.showLoading();
        }

        // Removes the command after direct delivery, so re-attaching the same screen does not show
        // loading again.
        this.viewCommands.afterApply(command);
    }
}

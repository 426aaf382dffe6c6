/*
 * Sits between a presenter and any attached ConfigurationsView screens for three calls that take
 * no arguments. Each public method builds a command, records it in the Moxy viewCommands queue
 * through beforeApply, calls the same method on every attached view, and then calls afterApply.
 * Every command uses OneExecutionStateStrategy. A call made while no view is attached therefore
 * stays queued and is replayed once on attach, while a call delivered directly is dropped from the
 * queue by afterApply.
 */
package com.obledor.android.core.features.views.configurations;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ConfigurationsView: each call is queued as a command and passed to the attached views.
 */
public class ConfigurationsView$$State extends MvpViewState<ConfigurationsView> implements ConfigurationsView {

    /**
     * Holds no data because hideLoading takes none. apply is what replays the call on a view that
     * attaches after the command was queued.
     */
    public class HideLoadingCommand extends ViewCommand<ConfigurationsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurationsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class SetConfigurationsResultCommand extends ViewCommand<ConfigurationsView> {
        SetConfigurationsResultCommand() {
            super("setConfigurationsResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurationsView mvpView) {
            mvpView.setConfigurationsResult();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ConfigurationsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurationsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply runs before the view check so that the command is recorded even when no
        // screen is attached yet.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns here and skips afterApply, which leaves the
        // command waiting for the next attach.
        if (this.hasNotView()) return;

        for (ConfigurationsView view : this.views) {
            view.hideLoading();
        }

        // afterApply is reached only after every attached view has been called. Under this
        // strategy it removes the command, so a view attaching later does not see it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setConfigurationsResult() {
        SetConfigurationsResultCommand command = new SetConfigurationsResultCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurationsView view : this.views) {
            // Each call builds a fresh command, so two calls made while detached queue two
            // commands, and both are replayed in order.
            view.setConfigurationsResult();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurationsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

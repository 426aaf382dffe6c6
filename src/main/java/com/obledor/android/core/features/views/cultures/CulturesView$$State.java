/*
 * Passes CulturesView calls to the attached views, wrapping each one in a ViewCommand so that it
 * can be replayed later. Each method queues its command through beforeApply and calls every view.
 * Only when that finishes does it call afterApply, which under OneExecutionStateStrategy removes
 * the command. A call made while no view is attached stays queued and is delivered once through
 * apply when a view attaches.
 */
package com.obledor.android.core.features.views.cultures;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cultures.CulturesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CulturesView: each call is queued as a command and passed to the attached views.
 */
public class CulturesView$$State extends MvpViewState<CulturesView> implements CulturesView {

    public class HideLoadingCommand extends ViewCommand<CulturesView> {
        HideLoadingCommand() {
            // The tag matches the interface method, and OneExecutionStateStrategy keeps the
            // command only until it has been shown once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CulturesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetCulturesFailedCommand extends ViewCommand<CulturesView> {
        /**
         * Kept final so the queued failure replays with the same errorMessage and ErrorObj it was
         * created with.
         */
        public final String errorMessage;
        public final ErrorObj error;

        OnGetCulturesFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetCulturesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(CulturesView mvpView) {
            mvpView.onGetCulturesFailed(errorMessage, error);
        }
    }

    public class OnGetCulturesSuccessCommand extends ViewCommand<CulturesView> {
        /**
         * Holds the CulturesOutput reference until replay; the object is not copied.
         */
        public final CulturesOutput output;

        OnGetCulturesSuccessCommand(CulturesOutput output) {
            super("onGetCulturesSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(CulturesView mvpView) {
            mvpView.onGetCulturesSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CulturesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CulturesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queue first, so the command survives if no view is attached yet.
        this.viewCommands.beforeApply(command);
        // The early return skips afterApply, which keeps the command queued for the next attach.
        if (this.hasNotView()) return;

        for (CulturesView view : this.views) {
            view.hideLoading();
        }

        // Removing the command only after the loop means a view that throws leaves the command
        // queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCulturesFailed(String errorMessage, ErrorObj error) {
        OnGetCulturesFailedCommand command = new OnGetCulturesFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CulturesView view : this.views) {
            view.onGetCulturesFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCulturesSuccess(CulturesOutput output) {
        OnGetCulturesSuccessCommand command = new OnGetCulturesSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // Example: cultures load while the screen is detached, so the success command waits and
        // the output is delivered once on attach.
        if (this.hasNotView()) return;

        for (CulturesView view : this.views) {
            view.onGetCulturesSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CulturesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

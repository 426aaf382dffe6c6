/*
 * Relays the two background-image path results and the loading calls from a presenter to every
 * attached BackgroundImageManagementView. Each call is kept in Moxy's command queue, so a view
 * that attaches later still receives it. Every interface method builds a matching ViewCommand that
 * holds its arguments and hands it to viewCommands.beforeApply. When views are attached, the
 * method then calls each one directly and hands the command to afterApply. All commands use
 * OneExecutionStateStrategy, so a command stays queued until it has been delivered once and is
 * then dropped.
 */
package com.obledor.android.core.features.views.backgroundImageManagement;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of BackgroundImageManagementView: each call is queued as a command and passed to the attached views.
 */
public class BackgroundImageManagementView$$State extends MvpViewState<BackgroundImageManagementView> implements BackgroundImageManagementView {

    /**
     * The apply method replays this command when a view attaches while it is still queued; the tag
     * string names the view method it stands for.
     */
    public class HideLoadingCommand extends ViewCommand<BackgroundImageManagementView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BackgroundImageManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetBackgroundImagePathResultCommand extends ViewCommand<BackgroundImageManagementView> {
        /**
         * Path string captured at call time, so a replay delivers the same value the presenter
         * sent.
         */
        public final String result;

        OnGetBackgroundImagePathResultCommand(String result) {
            super("onGetBackgroundImagePathResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(BackgroundImageManagementView mvpView) {
            mvpView.onGetBackgroundImagePathResult(result);
        }
    }

    public class OnSetBackgroundImagePathResultCommand extends ViewCommand<BackgroundImageManagementView> {
        public final Boolean result;

        OnSetBackgroundImagePathResultCommand(Boolean result) {
            super("onSetBackgroundImagePathResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(BackgroundImageManagementView mvpView) {
            mvpView.onSetBackgroundImagePathResult(result);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<BackgroundImageManagementView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BackgroundImageManagementView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached the method returns before afterApply, so the command stays queued
        // and is replayed on the next attach instead of being lost.
        if (this.hasNotView()) return;

        for (BackgroundImageManagementView view : this.views) {
            view.hideLoading();
        }

        // This runs only after every attached view received the call directly; removing the
        // command here keeps a later attach from delivering it a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetBackgroundImagePathResult(String result) {
        OnGetBackgroundImagePathResultCommand command = new OnGetBackgroundImagePathResultCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BackgroundImageManagementView view : this.views) {
            view.onGetBackgroundImagePathResult(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetBackgroundImagePathResult(Boolean result) {
        OnSetBackgroundImagePathResultCommand command = new OnSetBackgroundImagePathResultCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BackgroundImageManagementView view : this.views) {
            view.onSetBackgroundImagePathResult(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BackgroundImageManagementView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Queues voice-navigation outcomes from a presenter and forwards them to VoiceNavigationView
 * screens using Moxy. Four calls carry no data, so their commands hold only a tag. The service
 * failure keeps a message and error, and the success keeps a VoiceNavigationResult. Every public
 * method follows one order: create the command, pass it to viewCommands.beforeApply, return if no
 * view is attached, otherwise call each attached view and pass the command to afterApply. With
 * OneExecutionStateStrategy, a call made while no view is attached is replayed once to the next
 * view that attaches.
 */
package com.obledor.android.core.features.views.voiceNavigation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of VoiceNavigationView: each call is queued as a command and passed to the attached views.
 */
public class VoiceNavigationView$$State extends MvpViewState<VoiceNavigationView> implements VoiceNavigationView {

    public class HideLoadingCommand extends ViewCommand<VoiceNavigationView> {
        HideLoadingCommand() {
            // Tag strings match the method names and are unique within this class.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The doubled suffix comes from appending Command to the method name
     * onVoiceNavigationInvalidCommand.
     */
    public class OnVoiceNavigationInvalidCommandCommand extends ViewCommand<VoiceNavigationView> {
        OnVoiceNavigationInvalidCommandCommand() {
            super("onVoiceNavigationInvalidCommand", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView mvpView) {
            mvpView.onVoiceNavigationInvalidCommand();
        }
    }

    /**
     * Takes no arguments, like the InvalidCommand and NoMainAccount commands; apply simply calls
     * the view method.
     */
    public class OnVoiceNavigationInvalidFavouriteCommand extends ViewCommand<VoiceNavigationView> {
        OnVoiceNavigationInvalidFavouriteCommand() {
            super("onVoiceNavigationInvalidFavourite", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView mvpView) {
            mvpView.onVoiceNavigationInvalidFavourite();
        }
    }

    public class OnVoiceNavigationNoMainAccountCommand extends ViewCommand<VoiceNavigationView> {
        OnVoiceNavigationNoMainAccountCommand() {
            super("onVoiceNavigationNoMainAccount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView mvpView) {
            mvpView.onVoiceNavigationNoMainAccount();
        }
    }

    public class OnVoiceNavigationServiceFailedCommand extends ViewCommand<VoiceNavigationView> {
        public final String message;
        public final ErrorObj error;

        /**
         * Stores the message and error so a queued failure reaches a late view with the original
         * values.
         */
        OnVoiceNavigationServiceFailedCommand(String message, ErrorObj error) {
            super("onVoiceNavigationServiceFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(VoiceNavigationView mvpView) {
            mvpView.onVoiceNavigationServiceFailed(message, error);
        }
    }

    public class OnVoiceNavigationSuccessCommand extends ViewCommand<VoiceNavigationView> {
        /**
         * Keeps the VoiceNavigationResult by reference so it can be replayed to views that attach
         * later.
         */
        public final VoiceNavigationResult homeResult;

        OnVoiceNavigationSuccessCommand(VoiceNavigationResult homeResult) {
            super("onVoiceNavigationSuccess", OneExecutionStateStrategy.class);
            this.homeResult = homeResult;
        }

        @Override
        public void apply(VoiceNavigationView mvpView) {
            mvpView.onVoiceNavigationSuccess(homeResult);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<VoiceNavigationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing before the view check lets a hideLoading issued while no view is attached still
        // reach the screen later.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command is left in the queue.
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : this.views) {
            view.hideLoading();
        }

        // Dropping the delivered command prevents it from being applied again when a view
        // reattaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onVoiceNavigationInvalidCommand() {
        OnVoiceNavigationInvalidCommandCommand command = new OnVoiceNavigationInvalidCommandCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : this.views) {
            view.onVoiceNavigationInvalidCommand();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onVoiceNavigationInvalidFavourite() {
        // Each of the three argument-free outcomes creates a fresh command. Two calls made while
        // no view is attached therefore queue two commands, and both are replayed.
        OnVoiceNavigationInvalidFavouriteCommand command = new OnVoiceNavigationInvalidFavouriteCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : this.views) {
            view.onVoiceNavigationInvalidFavourite();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onVoiceNavigationNoMainAccount() {
        OnVoiceNavigationNoMainAccountCommand command = new OnVoiceNavigationNoMainAccountCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : this.views) {
            view.onVoiceNavigationNoMainAccount();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onVoiceNavigationServiceFailed(String message, ErrorObj error) {
        // Delivers the failure to every attached view; the message and error stay in the command
        // only until afterApply.
        OnVoiceNavigationServiceFailedCommand command = new OnVoiceNavigationServiceFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : this.views) {
            view.onVoiceNavigationServiceFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onVoiceNavigationSuccess(VoiceNavigationResult homeResult) {
        // The same result instance goes to each attached view and into the command, so all views
        // share it.
        OnVoiceNavigationSuccessCommand command = new OnVoiceNavigationSuccessCommand(homeResult);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : this.views) {
            view.onVoiceNavigationSuccess(homeResult);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are independent commands. If both are called while no view
        // is attached, the newly attached view receives both, in the order they were called.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

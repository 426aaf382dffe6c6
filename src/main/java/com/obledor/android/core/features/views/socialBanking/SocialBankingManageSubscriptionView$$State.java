/*
 * Relays every SocialBankingManageSubscriptionView call through Moxy's command queue, so a
 * presenter can report results whether or not a screen is attached. Each interface method wraps
 * its arguments in a matching ViewCommand and hands it to viewCommands.beforeApply. When at least
 * one view is attached, it then calls the same method on every entry of views before afterApply.
 * All commands use OneExecutionStateStrategy, which keeps a command queued only until it has been
 * delivered once. Calls made while no view is attached stay queued and are replayed through each
 * command's apply, in call order, when a view attaches.
 */
package com.obledor.android.core.features.views.socialBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericResultOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SocialBankingManageSubscriptionView: each call is queued as a command and passed to the attached views.
 */
public class SocialBankingManageSubscriptionView$$State extends MvpViewState<SocialBankingManageSubscriptionView> implements SocialBankingManageSubscriptionView {

    /**
     * Carries no arguments; the tag passed to super names the view method, and the strategy sets
     * how long the command stays queued.
     */
    public class HideLoadingCommand extends ViewCommand<SocialBankingManageSubscriptionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Used when the queue is replayed to an attaching view; it calls the view directly rather
         * than this class's hideLoading, so replay does not queue the command a second time.
         */
        @Override
        public void apply(SocialBankingManageSubscriptionView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the message and ErrorObj as public final fields, so a replay long after the original
     * call still passes the same two references to the view.
     */
    public class OnSocialBankingActivationFailedCommand extends ViewCommand<SocialBankingManageSubscriptionView> {
        public final String message;
        public final ErrorObj e;

        OnSocialBankingActivationFailedCommand(String message, ErrorObj e) {
            super("onSocialBankingActivationFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.e = e;
        }

        @Override
        public void apply(SocialBankingManageSubscriptionView mvpView) {
            mvpView.onSocialBankingActivationFailed(message, e);
        }
    }

    /**
     * Stores the GenericResultOutput reference as given, with no null check; if the caller changes
     * that object before a replay, the view sees the changed state.
     */
    public class OnSocialBankingActivationSuccessCommand extends ViewCommand<SocialBankingManageSubscriptionView> {
        public final GenericResultOutput genericResultOutput;

        OnSocialBankingActivationSuccessCommand(GenericResultOutput genericResultOutput) {
            super("onSocialBankingActivationSuccess", OneExecutionStateStrategy.class);
            this.genericResultOutput = genericResultOutput;
        }

        @Override
        public void apply(SocialBankingManageSubscriptionView mvpView) {
            mvpView.onSocialBankingActivationSuccess(genericResultOutput);
        }
    }

    public class OnSocialBankingDeactivationFailedCommand extends ViewCommand<SocialBankingManageSubscriptionView> {
        public final String serviceErrorMessage;
        public final ErrorObj errorObj;

        OnSocialBankingDeactivationFailedCommand(String serviceErrorMessage, ErrorObj errorObj) {
            super("onSocialBankingDeactivationFailed", OneExecutionStateStrategy.class);
            this.serviceErrorMessage = serviceErrorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SocialBankingManageSubscriptionView mvpView) {
            mvpView.onSocialBankingDeactivationFailed(serviceErrorMessage, errorObj);
        }
    }

    public class OnSocialBankingDeactivationSuccessCommand extends ViewCommand<SocialBankingManageSubscriptionView> {
        public final GenericResultOutput genericResultOutput;

        OnSocialBankingDeactivationSuccessCommand(GenericResultOutput genericResultOutput) {
            super("onSocialBankingDeactivationSuccess", OneExecutionStateStrategy.class);
            this.genericResultOutput = genericResultOutput;
        }

        @Override
        public void apply(SocialBankingManageSubscriptionView mvpView) {
            mvpView.onSocialBankingDeactivationSuccess(genericResultOutput);
        }
    }

    /**
     * Under OneExecutionStateStrategy a queued showLoading is not removed by a later hideLoading;
     * if both are called while detached, both are replayed in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<SocialBankingManageSubscriptionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialBankingManageSubscriptionView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing comes before the view check, so the command is recorded even when the method
        // returns below.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here and never reaches afterApply, which leaves
        // the command queued for the next attach.
        if (this.hasNotView()) return;

        for (SocialBankingManageSubscriptionView view : this.views) {
            view.hideLoading();
        }

        // afterApply drops the delivered command from the queue, so a later attach does not show
        // it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingActivationFailed(String message, ErrorObj e) {
        OnSocialBankingActivationFailedCommand command = new OnSocialBankingActivationFailedCommand(message, e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Each attached view gets the same message and ErrorObj, in the iteration order of views.
        for (SocialBankingManageSubscriptionView view : this.views) {
            view.onSocialBankingActivationFailed(message, e);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingActivationSuccess(GenericResultOutput genericResultOutput) {
        OnSocialBankingActivationSuccessCommand command = new OnSocialBankingActivationSuccessCommand(genericResultOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingManageSubscriptionView view : this.views) {
            view.onSocialBankingActivationSuccess(genericResultOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingDeactivationFailed(String serviceErrorMessage, ErrorObj errorObj) {
        OnSocialBankingDeactivationFailedCommand command = new OnSocialBankingDeactivationFailedCommand(serviceErrorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        // A deactivation failure reported while detached is replayed once to the next view that
        // attaches, then removed.
        if (this.hasNotView()) return;

        for (SocialBankingManageSubscriptionView view : this.views) {
            view.onSocialBankingDeactivationFailed(serviceErrorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingDeactivationSuccess(GenericResultOutput genericResultOutput) {
        OnSocialBankingDeactivationSuccessCommand command = new OnSocialBankingDeactivationSuccessCommand(genericResultOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingManageSubscriptionView view : this.views) {
            view.onSocialBankingDeactivationSuccess(genericResultOutput);
        }

        // Reached only after the loop has called every view; if a view throws, afterApply is
        // skipped and the command stays queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingManageSubscriptionView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Forwards the credentials challenge outcome and the loading toggles from a presenter to the
 * attached screens, and holds them while none is attached. Each method wraps its arguments in a
 * command, registers it with viewCommands, and returns early if no view is attached. Otherwise it
 * calls every attached view and then unregisters the command. With OneExecutionStateStrategy on
 * all commands, each call is delivered to a screen once, right away or when a screen next
 * attaches.
 */
package com.obledor.android.core.features.views.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ChallengeCredentialsView: each call is queued as a command and passed to the attached views.
 */
public class ChallengeCredentialsView$$State extends MvpViewState<ChallengeCredentialsView> implements ChallengeCredentialsView {

    public class HideLoadingCommand extends ViewCommand<ChallengeCredentialsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and ErrorObj as final fields so the same failure can be replayed
     * unchanged to a screen that attaches later.
     */
    public class OnChallengeFailedCommand extends ViewCommand<ChallengeCredentialsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnChallengeFailedCommand(String message, ErrorObj errorObj) {
            super("onChallengeFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {
            mvpView.onChallengeFailed(message, errorObj);
        }
    }

    /**
     * Holds the ChallengeOutput so a screen that attaches after the challenge succeeded still
     * receives it through onChallengeSuccess.
     */
    public class OnChallengeSuccessCommand extends ViewCommand<ChallengeCredentialsView> {
        public final ChallengeOutput challengeOutput;

        OnChallengeSuccessCommand(ChallengeOutput challengeOutput) {
            super("onChallengeSuccess", OneExecutionStateStrategy.class);
            this.challengeOutput = challengeOutput;
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {
            mvpView.onChallengeSuccess(challengeOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChallengeCredentialsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChallengeCredentialsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChallengeFailed(String message, ErrorObj errorObj) {
        OnChallengeFailedCommand command = new OnChallengeFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // With no view attached the method returns with the failure still queued, so it is
        // delivered on the next attach rather than dropped.
        if (this.hasNotView()) return;

        for (ChallengeCredentialsView view : this.views) {
            view.onChallengeFailed(message, errorObj);
        }

        // Unregistering here follows delivery to every attached view. Without this step the
        // command would stay queued and be sent again when a screen next attaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChallengeSuccess(ChallengeOutput challengeOutput) {
        OnChallengeSuccessCommand command = new OnChallengeSuccessCommand(challengeOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChallengeCredentialsView view : this.views) {
            view.onChallengeSuccess(challengeOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // The attach check follows registration, so a loading request made with no screen present
        // is queued and applied when a screen attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChallengeCredentialsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

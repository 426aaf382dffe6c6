/*
 * Relays DefineSecurityQuestionsView calls for two requests, loading a recover-question group and
 * defining the recover questions, to every attached view, and keeps each call in Moxy's command
 * queue. Each overriding method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply. It returns if no view is attached; otherwise it invokes the same
 * method on each view and then calls afterApply. Every command uses OneExecutionStateStrategy, so
 * a call made while no view is attached waits in the queue and is replayed once through the
 * command's apply, while a call delivered live is removed at once. The loading calls follow the
 * same path.
 */
package com.obledor.android.core.features.views.defineSecurityQuestions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of DefineSecurityQuestionsView: each call is queued as a command and passed to the attached views.
 */
public class DefineSecurityQuestionsView$$State extends MvpViewState<DefineSecurityQuestionsView> implements DefineSecurityQuestionsView {

    /**
     * Loading commands carry no data; the tag and strategy given to super are all Moxy needs.
     */
    public class HideLoadingCommand extends ViewCommand<DefineSecurityQuestionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure of defining the recover questions; message and errorObj are kept for replay.
     */
    public class OnDefineRecoverQuestionsFailedCommand extends ViewCommand<DefineSecurityQuestionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnDefineRecoverQuestionsFailedCommand(String message, ErrorObj errorObj) {
            super("onDefineRecoverQuestionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView) {
            mvpView.onDefineRecoverQuestionsFailed(message, errorObj);
        }
    }

    /**
     * Keeps the DefineSecurityQuestionsOutput reference that apply hands to the view.
     */
    public class OnDefineRecoverQuestionsSuccessCommand extends ViewCommand<DefineSecurityQuestionsView> {
        public final DefineSecurityQuestionsOutput defineSecurityQuestionsOutput;

        OnDefineRecoverQuestionsSuccessCommand(DefineSecurityQuestionsOutput defineSecurityQuestionsOutput) {
            super("onDefineRecoverQuestionsSuccess", OneExecutionStateStrategy.class);
            this.defineSecurityQuestionsOutput = defineSecurityQuestionsOutput;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView) {
            mvpView.onDefineRecoverQuestionsSuccess(defineSecurityQuestionsOutput);
        }
    }

    /**
     * Failure of loading the question group. It has its own command and tag, separate from the
     * define failure, although both carry the same field types.
     */
    public class OnGetRecoverQuestionsGroupFailedCommand extends ViewCommand<DefineSecurityQuestionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetRecoverQuestionsGroupFailedCommand(String message, ErrorObj errorObj) {
            super("onGetRecoverQuestionsGroupFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView) {
            mvpView.onGetRecoverQuestionsGroupFailed(message, errorObj);
        }
    }

    /**
     * Holds the RecoverQuestionGroupOutput, so a view that attaches after the group has loaded
     * still receives it.
     */
    public class OnGetRecoverQuestionsGroupSuccessCommand extends ViewCommand<DefineSecurityQuestionsView> {
        public final RecoverQuestionGroupOutput recoverQuestionGroupOutput;

        OnGetRecoverQuestionsGroupSuccessCommand(RecoverQuestionGroupOutput recoverQuestionGroupOutput) {
            super("onGetRecoverQuestionsGroupSuccess", OneExecutionStateStrategy.class);
            this.recoverQuestionGroupOutput = recoverQuestionGroupOutput;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView) {
            mvpView.onGetRecoverQuestionsGroupSuccess(recoverQuestionGroupOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DefineSecurityQuestionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the view check, so nothing is lost when the call arrives
        // while detached.
        this.viewCommands.beforeApply(command);
        // The early return leaves the command queued, because afterApply below is not reached.
        if (this.hasNotView()) return;

        for (DefineSecurityQuestionsView view : this.views) {
            view.hideLoading();
        }

        // Removes the command from the queue once each attached view has run it, so a reattaching
        // view does not see it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDefineRecoverQuestionsFailed(String message, ErrorObj errorObj) {
        OnDefineRecoverQuestionsFailedCommand command = new OnDefineRecoverQuestionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DefineSecurityQuestionsView view : this.views) {
            view.onDefineRecoverQuestionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(DefineSecurityQuestionsOutput defineSecurityQuestionsOutput) {
        // The define result is wrapped the same way as the group result; both travel through the
        // queue unchanged.
        OnDefineRecoverQuestionsSuccessCommand command = new OnDefineRecoverQuestionsSuccessCommand(defineSecurityQuestionsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DefineSecurityQuestionsView view : this.views) {
            view.onDefineRecoverQuestionsSuccess(defineSecurityQuestionsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String message, ErrorObj errorObj) {
        OnGetRecoverQuestionsGroupFailedCommand command = new OnGetRecoverQuestionsGroupFailedCommand(message, errorObj);
        // Queued first, so a group-loading failure that arrives while detached is shown when a
        // view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DefineSecurityQuestionsView view : this.views) {
            view.onGetRecoverQuestionsGroupFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRecoverQuestionsGroupSuccess(RecoverQuestionGroupOutput recoverQuestionGroupOutput) {
        OnGetRecoverQuestionsGroupSuccessCommand command = new OnGetRecoverQuestionsGroupSuccessCommand(recoverQuestionGroupOutput);
        this.viewCommands.beforeApply(command);
        // If no view is attached, the group result stays queued and reaches the next view through
        // OnGetRecoverQuestionsGroupSuccessCommand.apply.
        if (this.hasNotView()) return;

        for (DefineSecurityQuestionsView view : this.views) {
            view.onGetRecoverQuestionsGroupSuccess(recoverQuestionGroupOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DefineSecurityQuestionsView view : this.views) {
            view.showLoading();
        }

        // afterApply completes the one-execution cycle: a command delivered live is dropped from
        // the queue.
        this.viewCommands.afterApply(command);
    }
}

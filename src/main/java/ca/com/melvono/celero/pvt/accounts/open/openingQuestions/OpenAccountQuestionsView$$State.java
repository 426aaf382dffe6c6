/*
 * Mirrors each OpenAccountQuestionsView call as a Moxy ViewCommand, so the calls reach any
 * attached views and are also recorded in the view state. Each public method builds a command
 * holding its arguments and passes it to viewCommands.beforeApply. If no view is attached, the
 * method returns there and nothing is called. Otherwise it invokes the same method on every
 * attached view and then calls afterApply. Every command uses OneExecutionStateStrategy, which in
 * Moxy means one delivery to a view and no replay on later attaches.
 */
package ca.com.melvono.celero.pvt.accounts.open.openingQuestions;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenAccountQuestionsView$$State extends MvpViewState<OpenAccountQuestionsView> implements OpenAccountQuestionsView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // beforeApply runs before the hasNotView check, so the command is recorded even when no
        // view is attached yet; Moxy can then deliver it once a view attaches.
        viewCommands.beforeApply(showLoadingCommand);

        // Returning here skips both the direct calls and afterApply, so the recorded command stays
        // pending.
        if (hasNotView()) return;

        for (OpenAccountQuestionsView v : views) {
            v.showLoading();
        }

        // afterApply is reached only after every attached view got the call; it lets the strategy
        // drop the one-shot command instead of replaying it on a later attach.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (OpenAccountQuestionsView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetQuestionsSuccess(ResponseObjectResult<List<Question>> openAccountQuestionsResult) {
        // The command keeps the result object itself, so a delayed delivery passes the same
        // instance that was given here.
        OnGetQuestionsSuccessCommand onGetQuestionsSuccessCommand = new OnGetQuestionsSuccessCommand(openAccountQuestionsResult);
        viewCommands.beforeApply(onGetQuestionsSuccessCommand);

        if (hasNotView()) return;

        for (OpenAccountQuestionsView v : views) {
            v.onGetQuestionsSuccess(openAccountQuestionsResult);
        }

        viewCommands.afterApply(onGetQuestionsSuccessCommand);
    }

    @Override
    public void onGetQuestionsFailed(String errorMessage, ErrorObj errorOb) {
        // Both arguments are captured so a delayed delivery calls onGetQuestionsFailed with the
        // same message and error object.
        OnGetQuestionsFailedCommand onGetQuestionsFailedCommand = new OnGetQuestionsFailedCommand(errorMessage, errorOb);
        viewCommands.beforeApply(onGetQuestionsFailedCommand);

        if (hasNotView()) return;

        for (OpenAccountQuestionsView v : views) {
            v.onGetQuestionsFailed(errorMessage, errorOb);
        }

        viewCommands.afterApply(onGetQuestionsFailedCommand);
    }

    /**
     * The name given to super is the command tag, and the strategy class decides how the command
     * is kept in the queue; apply is what a delayed delivery runs.
     */
    public class ShowLoadingCommand extends ViewCommand<OpenAccountQuestionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountQuestionsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OpenAccountQuestionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenAccountQuestionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetQuestionsSuccessCommand extends ViewCommand<OpenAccountQuestionsView> {
        /**
         * Public and final so the stored payload is fixed once the command is queued.
         */
        public final ResponseObjectResult<List<Question>> openAccountQuestionsResult;

        OnGetQuestionsSuccessCommand(ResponseObjectResult<List<Question>> openAccountQuestionsResult) {
            super("onGetQuestionsSuccess", OneExecutionStateStrategy.class);
            this.openAccountQuestionsResult = openAccountQuestionsResult;
        }

        @Override
        public void apply(OpenAccountQuestionsView mvpView) {
            mvpView.onGetQuestionsSuccess(openAccountQuestionsResult);
        }
    }

    public class OnGetQuestionsFailedCommand extends ViewCommand<OpenAccountQuestionsView> {
        public final String errorMessage;
        public final ErrorObj errorOb;

        OnGetQuestionsFailedCommand(String errorMessage, ErrorObj errorOb) {
            super("onGetQuestionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorOb = errorOb;
        }

        @Override
        public void apply(OpenAccountQuestionsView mvpView) {
            mvpView.onGetQuestionsFailed(errorMessage, errorOb);
        }
    }
}

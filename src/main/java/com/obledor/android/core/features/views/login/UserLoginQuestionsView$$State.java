/*
 * Passes login-question fetch results, a missing-mandatory-permissions report and loading toggles
 * to every attached UserLoginQuestionsView. Each of the five public methods wraps its arguments in
 * a matching inner command and registers it with viewCommands. When no view is attached it returns
 * early; otherwise it calls the same method on each attached view and closes with afterApply.
 * Because all commands use OneExecutionStateStrategy, a call made while detached is held and
 * delivered once to the next view that attaches. A call that has already been delivered is not
 * shown again on reattach.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UserLoginQuestionsView: each call is queued as a command and passed to the attached views.
 */
public class UserLoginQuestionsView$$State extends MvpViewState<UserLoginQuestionsView> implements UserLoginQuestionsView {

    /**
     * Has no fields because hideLoading takes no arguments; only the tag and strategy are passed
     * to the superclass.
     */
    public class HideLoadingCommand extends ViewCommand<UserLoginQuestionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Here the field named error is the message string and errorObj is the structured error,
     * matching the parameter order of onGetUserLoginQuestionsFailed.
     */
    public class OnGetUserLoginQuestionsFailedCommand extends ViewCommand<UserLoginQuestionsView> {
        public final String error;
        public final ErrorObj errorObj;

        OnGetUserLoginQuestionsFailedCommand(String error, ErrorObj errorObj) {
            super("onGetUserLoginQuestionsFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.onGetUserLoginQuestionsFailed(error, errorObj);
        }
    }

    public class OnGetUserLoginQuestionsSuccessCommand extends ViewCommand<UserLoginQuestionsView> {
        public final ResponseUserLoginQuestions responseUserLoginQuestions;

        OnGetUserLoginQuestionsSuccessCommand(ResponseUserLoginQuestions responseUserLoginQuestions) {
            super("onGetUserLoginQuestionsSuccess", OneExecutionStateStrategy.class);
            this.responseUserLoginQuestions = responseUserLoginQuestions;
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.onGetUserLoginQuestionsSuccess(responseUserLoginQuestions);
        }
    }

    /**
     * Captures all three arguments so that replaying the call to a late view gives it the same
     * message, error and permission list.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<UserLoginQuestionsView> {
        public final String error;
        public final ErrorObj errorObj;
        /**
         * The list is assigned directly, not copied, so changes made to it after the call are seen
         * when the command is replayed.
         */
        public final List<String> missingMandatoryPermissions;

        OnMandatoryPermissionsFailedCommand(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
            this.missingMandatoryPermissions = missingMandatoryPermissions;
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.onMandatoryPermissionsFailed(error, errorObj, missingMandatoryPermissions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UserLoginQuestionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserLoginQuestionsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserLoginQuestionsFailed(String error, ErrorObj errorObj) {
        OnGetUserLoginQuestionsFailedCommand command = new OnGetUserLoginQuestionsFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserLoginQuestionsView view : this.views) {
            view.onGetUserLoginQuestionsFailed(error, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserLoginQuestionsSuccess(ResponseUserLoginQuestions responseUserLoginQuestions) {
        OnGetUserLoginQuestionsSuccessCommand command = new OnGetUserLoginQuestionsSuccessCommand(responseUserLoginQuestions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserLoginQuestionsView view : this.views) {
            view.onGetUserLoginQuestionsSuccess(responseUserLoginQuestions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions) {
        // The command is built even when no view will receive it, because it is the only record of
        // the call for a view that attaches later.
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(error, errorObj, missingMandatoryPermissions);
        this.viewCommands.beforeApply(command);
        // An empty or absent views set ends the call here, with the command still pending in
        // viewCommands.
        if (this.hasNotView()) return;

        for (UserLoginQuestionsView view : this.views) {
            // All attached views receive the identical list instance.
            view.onMandatoryPermissionsFailed(error, errorObj, missingMandatoryPermissions);
        }

        // Reached only after direct delivery, so the strategy can drop the pending command and a
        // later attach does not see the permissions failure twice.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserLoginQuestionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

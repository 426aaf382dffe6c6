/*
 * Stands between the presenter and its views so that view calls are not lost while no view is
 * attached. Each interface method wraps the call and its arguments in a command and registers it
 * with viewCommands. If no view is attached it stops there; otherwise it invokes the method on
 * every attached view and marks the command applied. All four commands use the one-execution
 * strategy, so a command issued with no view attached is held, replayed once through its apply
 * method when a view attaches, and then dropped.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetEStatementDocumentView$$State extends MvpViewState<GetEStatementDocumentView> implements GetEStatementDocumentView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Registering the command before the view check is what keeps it for replay when no view
        // is attached.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(GetEStatementDocumentView view : views) {
            view.hideLoading();
        }

        // Under the one-execution strategy this removes the command, so a view attaching later
        // does not receive it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetEStatementDocumentFailed(String title, ErrorObj error) {
        OnGetEStatementDocumentFailedCommand onGetEStatementDocumentFailedCommand = new OnGetEStatementDocumentFailedCommand(title, error);
        viewCommands.beforeApply(onGetEStatementDocumentFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(GetEStatementDocumentView view : views) {
            view.onGetEStatementDocumentFailed(title, error);
        }

        viewCommands.afterApply(onGetEStatementDocumentFailedCommand);
    }

    @Override
    public void onGetEStatementDocumentSuccess(String base64) {
        OnGetEStatementDocumentSuccessCommand onGetEStatementDocumentSuccessCommand = new OnGetEStatementDocumentSuccessCommand(base64);
        viewCommands.beforeApply(onGetEStatementDocumentSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(GetEStatementDocumentView view : views) {
            view.onGetEStatementDocumentSuccess(base64);
        }

        viewCommands.afterApply(onGetEStatementDocumentSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(GetEStatementDocumentView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Records the success call's argument so apply can repeat the call on a view that attaches
     * later.
     */
    public class OnGetEStatementDocumentSuccessCommand extends ViewCommand<GetEStatementDocumentView> {

        public final String eStatementDocument;

        OnGetEStatementDocumentSuccessCommand(String base64) {
            super("onGetEStatementDocumentSuccess", OneExecutionStateStrategy.class);
            this.eStatementDocument = base64;
        }

        @Override
        public void apply(GetEStatementDocumentView mvpView) {
            mvpView.onGetEStatementDocumentSuccess(eStatementDocument);
        }
    }

    public class OnGetEStatementDocumentFailedCommand extends ViewCommand<GetEStatementDocumentView> {

        /**
         * errorMessage holds the title argument, not the error body; apply passes both values back
         * in the same order they were received.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetEStatementDocumentFailedCommand(String title, ErrorObj error) {
            super("onGetEStatementDocumentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = title;
            this.errorObj = error;
        }

        @Override
        public void apply(GetEStatementDocumentView mvpView) {
            mvpView.onGetEStatementDocumentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries no arguments; replaying it simply calls showLoading again on the attaching view.
     */
    public class ShowLoadingCommand extends ViewCommand<GetEStatementDocumentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetEStatementDocumentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GetEStatementDocumentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetEStatementDocumentView mvpView) {
            mvpView.hideLoading();
        }
    }
}

/*
 * Forwards ExportDataManagementView calls to the attached views and queues them for views that are
 * not yet attached. It covers four success and failure pairs: listing all audit data files,
 * fetching one audit data file, fetching audit types, and sending data to a workflow, plus
 * loading. Every method runs the same three steps: beforeApply queues the command, the early
 * return keeps it queued when no view is attached, and afterApply removes it after all views have
 * been called. OneExecutionStateStrategy delivers a queued command once, when a view attaches, and
 * several waiting commands replay in call order.
 */
package com.obledor.android.core.features.views.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ExportDataManagementView: each call is queued as a command and passed to the attached views.
 */
public class ExportDataManagementView$$State extends MvpViewState<ExportDataManagementView> implements ExportDataManagementView {

    /**
     * Command for hideLoading; it has no fields, since the call has no arguments.
     */
    public class HideLoadingCommand extends ViewCommand<ExportDataManagementView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure of the all-files request; the two fields are what apply passes back to the view.
     */
    public class OnGetAllAuditDataFilesFailedCommand extends ViewCommand<ExportDataManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAllAuditDataFilesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAllAuditDataFilesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onGetAllAuditDataFilesFailed(message, errorObj);
        }
    }

    /**
     * Holds the AuditDataFilesOutput of the list request by reference.
     */
    public class OnGetAllAuditDataFilesSuccessCommand extends ViewCommand<ExportDataManagementView> {
        public final AuditDataFilesOutput auditDataFilesOutput;

        OnGetAllAuditDataFilesSuccessCommand(AuditDataFilesOutput auditDataFilesOutput) {
            super("onGetAllAuditDataFilesSuccess", OneExecutionStateStrategy.class);
            this.auditDataFilesOutput = auditDataFilesOutput;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onGetAllAuditDataFilesSuccess(auditDataFilesOutput);
        }
    }

    /**
     * Failure of the single-file request, kept apart from the list failure so a replay reaches
     * onGetAuditDataFileFailed.
     */
    public class OnGetAuditDataFileFailedCommand extends ViewCommand<ExportDataManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAuditDataFileFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAuditDataFileFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onGetAuditDataFileFailed(message, errorObj);
        }
    }

    /**
     * Single-file success carries an AuditDataFile directly rather than an output wrapper like the
     * list success.
     */
    public class OnGetAuditDataFileSuccessCommand extends ViewCommand<ExportDataManagementView> {
        public final AuditDataFile auditDataFile;

        OnGetAuditDataFileSuccessCommand(AuditDataFile auditDataFile) {
            super("onGetAuditDataFileSuccess", OneExecutionStateStrategy.class);
            this.auditDataFile = auditDataFile;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onGetAuditDataFileSuccess(auditDataFile);
        }
    }

    /**
     * Audit-types failure, with the same message and ErrorObj pair as every failure command in
     * this class.
     */
    public class OnGetAuditTypesFailedCommand extends ViewCommand<ExportDataManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetAuditTypesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetAuditTypesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onGetAuditTypesFailed(message, errorObj);
        }
    }

    /**
     * Stores the AuditDataTypesOutput for a later apply.
     */
    public class OnGetAuditTypesSuccessCommand extends ViewCommand<ExportDataManagementView> {
        public final AuditDataTypesOutput auditDataTypesOutput;

        OnGetAuditTypesSuccessCommand(AuditDataTypesOutput auditDataTypesOutput) {
            super("onGetAuditTypesSuccess", OneExecutionStateStrategy.class);
            this.auditDataTypesOutput = auditDataTypesOutput;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onGetAuditTypesSuccess(auditDataTypesOutput);
        }
    }

    public class OnSendDataToWorkflowFailedCommand extends ViewCommand<ExportDataManagementView> {
        public final String message;
        public final ErrorObj errorObj;

        OnSendDataToWorkflowFailedCommand(String message, ErrorObj errorObj) {
            super("onSendDataToWorkflowFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onSendDataToWorkflowFailed(message, errorObj);
        }
    }

    /**
     * Workflow send success carries a BaseTransactionOutput from the transactions output package.
     */
    public class OnSendDataToWorkflowSuccessCommand extends ViewCommand<ExportDataManagementView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnSendDataToWorkflowSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onSendDataToWorkflowSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.onSendDataToWorkflowSuccess(baseTransactionOutput);
        }
    }

    /**
     * Command for showLoading. Example: showLoading arrives while detached and then a view
     * attaches; the view shows loading at once, and a later hideLoading reaches it directly.
     */
    public class ShowLoadingCommand extends ViewCommand<ExportDataManagementView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExportDataManagementView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Order matters: queue, check for views, forward, dequeue. Skipping the queue step would lose
     * calls made while detached, and calling afterApply on the early-return path would drop them
     * too.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Adds the command to the queue through its strategy.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; the command then stays queued.
        if (this.hasNotView()) return;

        // Direct call on each view; with zero views this loop is never reached.
        for (ExportDataManagementView view : this.views) {
            view.hideLoading();
        }

        // Removes the command now that all attached views have it.
        this.viewCommands.afterApply(command);
    }

    /**
     * Failure of listing all audit data files.
     */
    @Override
    public void onGetAllAuditDataFilesFailed(String message, ErrorObj errorObj) {
        OnGetAllAuditDataFilesFailedCommand command = new OnGetAllAuditDataFilesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onGetAllAuditDataFilesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: the list arrives with two views attached; both get onGetAllAuditDataFilesSuccess,
     * and then one afterApply removes the single queued command.
     */
    @Override
    public void onGetAllAuditDataFilesSuccess(AuditDataFilesOutput auditDataFilesOutput) {
        OnGetAllAuditDataFilesSuccessCommand command = new OnGetAllAuditDataFilesSuccessCommand(auditDataFilesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onGetAllAuditDataFilesSuccess(auditDataFilesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAuditDataFileFailed(String message, ErrorObj errorObj) {
        OnGetAuditDataFileFailedCommand command = new OnGetAuditDataFileFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onGetAuditDataFileFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Single-file result, delivered the same way; if detached, the AuditDataFile waits in the
     * queue.
     */
    @Override
    public void onGetAuditDataFileSuccess(AuditDataFile auditDataFile) {
        OnGetAuditDataFileSuccessCommand command = new OnGetAuditDataFileSuccessCommand(auditDataFile);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onGetAuditDataFileSuccess(auditDataFile);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Audit-types failure; message and errorObj reach each view unchanged.
     */
    @Override
    public void onGetAuditTypesFailed(String message, ErrorObj errorObj) {
        OnGetAuditTypesFailedCommand command = new OnGetAuditTypesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onGetAuditTypesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAuditTypesSuccess(AuditDataTypesOutput auditDataTypesOutput) {
        OnGetAuditTypesSuccessCommand command = new OnGetAuditTypesSuccessCommand(auditDataTypesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onGetAuditTypesSuccess(auditDataTypesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: a workflow failure and then hideLoading arrive while detached; the next view to
     * attach receives onSendDataToWorkflowFailed first, then hideLoading.
     */
    @Override
    public void onSendDataToWorkflowFailed(String message, ErrorObj errorObj) {
        OnSendDataToWorkflowFailedCommand command = new OnSendDataToWorkflowFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onSendDataToWorkflowFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Workflow send success, same sequence.
     */
    @Override
    public void onSendDataToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput) {
        OnSendDataToWorkflowSuccessCommand command = new OnSendDataToWorkflowSuccessCommand(baseTransactionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.onSendDataToWorkflowSuccess(baseTransactionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued like the result callbacks, so the loading state also survives a detach.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ExportDataManagementView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

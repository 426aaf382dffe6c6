/*
 * Queues and relays every TransactionWorkflowView callback through Moxy's view-state machinery.
 * This covers operation details, transfer periodicities, token positions, OTP sending,
 * authentication, configuration and the transaction id checks. Each interface method builds a
 * ViewCommand holding its arguments, registers it with viewCommands.beforeApply, and stops if no
 * view is attached. Otherwise it invokes the same method on every entry of views before calling
 * afterApply. All commands use OneExecutionStateStrategy: a command lives in the queue only until
 * one delivery, so callbacks issued while the screen is detached are replayed once, in call order,
 * through apply on the next attach.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import java.util.ArrayList;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of TransactionWorkflowView: each call is queued as a command and passed to the attached views.
 */
public class TransactionWorkflowView$$State extends MvpViewState<TransactionWorkflowView> implements TransactionWorkflowView {

    /**
     * No arguments to keep; the tag and strategy passed to super are all the queue needs to replay
     * it.
     */
    public class HideLoadingCommand extends ViewCommand<TransactionWorkflowView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Every failure command in this class keeps the pair failCause and error as public final
     * fields, named after the interface parameters.
     */
    public class OnGetOperationDetailsFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String failCause;
        public final ErrorObj error;

        OnGetOperationDetailsFailedCommand(String failCause, ErrorObj error) {
            super("onGetOperationDetailsFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.error = error;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetOperationDetailsFailed(failCause, error);
        }
    }

    /**
     * Holds the ResponseOperationDetail reference; apply hands that same object to the view, and
     * no copy is made here.
     */
    public class OnGetOperationDetailsSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ResponseOperationDetail result;

        OnGetOperationDetailsSuccessCommand(ResponseOperationDetail result) {
            super("onGetOperationDetailsSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetOperationDetailsSuccess(result);
        }
    }

    /**
     * Tags differ per callback, so failures of different requests are queued as separate entries
     * rather than replacing one another.
     */
    public class OnGetTransferPeriodicitiesFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String failCause;
        public final ErrorObj error;

        OnGetTransferPeriodicitiesFailedCommand(String failCause, ErrorObj error) {
            super("onGetTransferPeriodicitiesFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.error = error;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetTransferPeriodicitiesFailed(failCause, error);
        }
    }

    /**
     * The ResponseGenericParameter is kept as given; there is no null check, so a null result is
     * stored and replayed as null.
     */
    public class OnGetTransferPeriodicitiesSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ResponseGenericParameter result;

        OnGetTransferPeriodicitiesSuccessCommand(ResponseGenericParameter result) {
            super("onGetTransferPeriodicitiesSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetTransferPeriodicitiesSuccess(result);
        }
    }

    /**
     * Failure counterpart of the positions request; failCause and error reach the view unchanged.
     */
    public class OnMatrixTokenRequiredPositionsFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String failCause;
        public final ErrorObj error;

        OnMatrixTokenRequiredPositionsFailedCommand(String failCause, ErrorObj error) {
            super("onMatrixTokenRequiredPositionsFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.error = error;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onMatrixTokenRequiredPositionsFailed(failCause, error);
        }
    }

    /**
     * Keeps the caller's ArrayList<String> itself, so elements added or removed after the call are
     * visible when the command is replayed.
     */
    public class OnMatrixTokenRequiredPositionsSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ArrayList<String> result;

        OnMatrixTokenRequiredPositionsSuccessCommand(ArrayList<String> result) {
            super("onMatrixTokenRequiredPositionsSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onMatrixTokenRequiredPositionsSuccess(result);
        }
    }

    /**
     * If the screen is detached when sending the OTP token fails, this command waits in the queue
     * until one view receives it.
     */
    public class OnSendOtpTokenFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String failCause;
        public final ErrorObj error;

        OnSendOtpTokenFailedCommand(String failCause, ErrorObj error) {
            super("onSendOtpTokenFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.error = error;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onSendOtpTokenFailed(failCause, error);
        }
    }

    /**
     * Meant for a single delivery: once it has reached a view, afterApply removes it, and later
     * attaches do not see it.
     */
    public class OnSendOtpTokenSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ResponseSendOtpToken result;

        OnSendOtpTokenSuccessCommand(ResponseSendOtpToken result) {
            super("onSendOtpTokenSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onSendOtpTokenSuccess(result);
        }
    }

    /**
     * Keeps failCause and error for the authentication failure callback, passed back in the
     * interface order.
     */
    public class OnTransactionAuthenticationServiceFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String failCause;
        public final ErrorObj error;

        OnTransactionAuthenticationServiceFailedCommand(String failCause, ErrorObj error) {
            super("onTransactionAuthenticationServiceFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.error = error;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionAuthenticationServiceFailed(failCause, error);
        }
    }

    /**
     * Holds the TransactionAuthenticationServiceOutput, a type from the output package rather than
     * a network response, for direct delivery or replay.
     */
    public class OnTransactionAuthenticationServiceSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final TransactionAuthenticationServiceOutput result;

        OnTransactionAuthenticationServiceSuccessCommand(TransactionAuthenticationServiceOutput result) {
            super("onTransactionAuthenticationServiceSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionAuthenticationServiceSuccess(result);
        }
    }

    /**
     * apply passes failCause first and error second, matching the declaration of
     * onTransactionConfigurationFailed.
     */
    public class OnTransactionConfigurationFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String failCause;
        public final ErrorObj error;

        OnTransactionConfigurationFailedCommand(String failCause, ErrorObj error) {
            super("onTransactionConfigurationFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.error = error;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionConfigurationFailed(failCause, error);
        }
    }

    /**
     * Holds one TransactionConfigurationItem, the only success payload here taken from the network
     * objects package rather than a response type.
     */
    public class OnTransactionConfigurationSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final TransactionConfigurationItem result;

        OnTransactionConfigurationSuccessCommand(TransactionConfigurationItem result) {
            super("onTransactionConfigurationSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionConfigurationSuccess(result);
        }
    }

    /**
     * Signal with no payload: the view learns the outcome only from which method is called.
     */
    public class OnTransactionIdAvailableCommand extends ViewCommand<TransactionWorkflowView> {
        OnTransactionIdAvailableCommand() {
            super("onTransactionIdAvailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionIdAvailable();
        }
    }

    /**
     * Counterpart of OnTransactionIdAvailableCommand; if both are reported while detached, both
     * stay queued and replay in call order.
     */
    public class OnTransactionIdNotAvailableCommand extends ViewCommand<TransactionWorkflowView> {
        OnTransactionIdNotAvailableCommand() {
            super("onTransactionIdNotAvailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionIdNotAvailable();
        }
    }

    /**
     * Carries failCause and error for a failed transaction id validation, a callback separate from
     * the available and not-available signals.
     */
    public class OnTransactionIdValidationFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String failCause;
        public final ErrorObj error;

        OnTransactionIdValidationFailedCommand(String failCause, ErrorObj error) {
            super("onTransactionIdValidationFailed", OneExecutionStateStrategy.class);
            this.failCause = failCause;
            this.error = error;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionIdValidationFailed(failCause, error);
        }
    }

    /**
     * A showLoading issued while detached is replayed even if a hideLoading followed it, since
     * each call is its own queue entry.
     */
    public class ShowLoadingCommand extends ViewCommand<TransactionWorkflowView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing comes first, so the command is recorded whether or not a view is present.
        this.viewCommands.beforeApply(command);
        // The early return skips afterApply, which is what keeps the command in the queue for the
        // next attach.
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.hideLoading();
        }

        // Runs only after all views got the call; an exception from a view skips it, and the
        // command stays queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOperationDetailsFailed(String failCause, ErrorObj error) {
        OnGetOperationDetailsFailedCommand command = new OnGetOperationDetailsFailedCommand(failCause, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // With several attached views, each receives the identical failCause and error.
        for (TransactionWorkflowView view : this.views) {
            view.onGetOperationDetailsFailed(failCause, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail result) {
        OnGetOperationDetailsSuccessCommand command = new OnGetOperationDetailsSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Views are called on whatever thread called this method; nothing here changes threads.
        for (TransactionWorkflowView view : this.views) {
            view.onGetOperationDetailsSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String failCause, ErrorObj error) {
        OnGetTransferPeriodicitiesFailedCommand command = new OnGetTransferPeriodicitiesFailedCommand(failCause, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onGetTransferPeriodicitiesFailed(failCause, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter result) {
        // The command is built from the same result the loop passes to the views, so live delivery
        // and replay see one object.
        OnGetTransferPeriodicitiesSuccessCommand command = new OnGetTransferPeriodicitiesSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onGetTransferPeriodicitiesSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String failCause, ErrorObj error) {
        OnMatrixTokenRequiredPositionsFailedCommand command = new OnMatrixTokenRequiredPositionsFailedCommand(failCause, error);
        this.viewCommands.beforeApply(command);
        // A failure of the positions request made while detached is kept and delivered once on the
        // next attach.
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onMatrixTokenRequiredPositionsFailed(failCause, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> result) {
        // The list reference goes both into the command and to each view, so a view that modifies
        // the list changes what views later in the loop receive.
        OnMatrixTokenRequiredPositionsSuccessCommand command = new OnMatrixTokenRequiredPositionsSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onMatrixTokenRequiredPositionsSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendOtpTokenFailed(String failCause, ErrorObj error) {
        OnSendOtpTokenFailedCommand command = new OnSendOtpTokenFailedCommand(failCause, error);
        this.viewCommands.beforeApply(command);
        // If no view is attached when the OTP send fails, the failure reaches the next attached
        // view once.
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onSendOtpTokenFailed(failCause, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken result) {
        OnSendOtpTokenSuccessCommand command = new OnSendOtpTokenSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onSendOtpTokenSuccess(result);
        }

        // Removing the command here prevents a second OTP success callback when the screen is
        // reattached.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String failCause, ErrorObj error) {
        OnTransactionAuthenticationServiceFailedCommand command = new OnTransactionAuthenticationServiceFailedCommand(failCause, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onTransactionAuthenticationServiceFailed(failCause, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput result) {
        // The authentication result is turned into a command first, so it is not lost if the
        // screen has detached by the time it arrives.
        OnTransactionAuthenticationServiceSuccessCommand command = new OnTransactionAuthenticationServiceSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onTransactionAuthenticationServiceSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTransactionConfigurationFailed(String failCause, ErrorObj error) {
        OnTransactionConfigurationFailedCommand command = new OnTransactionConfigurationFailedCommand(failCause, error);
        this.viewCommands.beforeApply(command);
        // Returns here when views is empty; the configuration failure waits in the queue.
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onTransactionConfigurationFailed(failCause, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem result) {
        OnTransactionConfigurationSuccessCommand command = new OnTransactionConfigurationSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onTransactionConfigurationSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTransactionIdAvailable() {
        // A payload-free command still goes through the queue, so the available signal survives a
        // detach like the others.
        OnTransactionIdAvailableCommand command = new OnTransactionIdAvailableCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onTransactionIdAvailable();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTransactionIdNotAvailable() {
        OnTransactionIdNotAvailableCommand command = new OnTransactionIdNotAvailableCommand();
        this.viewCommands.beforeApply(command);
        // Both id signals are independent commands; calling available and then not-available while
        // detached replays both, in that order.
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onTransactionIdNotAvailable();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onTransactionIdValidationFailed(String failCause, ErrorObj error) {
        OnTransactionIdValidationFailedCommand command = new OnTransactionIdValidationFailedCommand(failCause, error);
        this.viewCommands.beforeApply(command);
        // The validation failure is relayed with its failCause and error untouched.
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.onTransactionIdValidationFailed(failCause, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Like the other relay methods, this leaves showLoading queued when no view is attached.
        if (this.hasNotView()) return;

        for (TransactionWorkflowView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

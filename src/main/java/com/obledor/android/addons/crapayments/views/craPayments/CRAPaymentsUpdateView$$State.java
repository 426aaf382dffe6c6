/*
 * Queues and forwards calls on the update view interface through Moxy's view-state layer. Each
 * interface method wraps its arguments in a matching command object and registers it with
 * viewCommands. It then calls the same method on every attached view, and only after that tells
 * viewCommands the command was applied. Every command uses OneExecutionStateStrategy. A call made
 * while no view is attached therefore stays queued and runs once through the command's apply when
 * a view attaches. A call already delivered to attached views is removed from the queue afterward.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsUpdateResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so code holding this object can call it as if it were the
 * view. The views collection and hasNotView are inherited from MvpViewState.
 */
public class CRAPaymentsUpdateView$$State extends MvpViewState<CRAPaymentsUpdateView> implements CRAPaymentsUpdateView {
    @Override
    public void hideLoading() {
        // A new command is built on every call, so two calls in a row make two separate queue
        // entries rather than reusing one object.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Registering before the early return is what keeps the command queued when no view is
        // attached. Under OneExecutionStateStrategy the command is appended to the end of the
        // queue here.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view, afterApply is skipped, so the command stays in the queue and is
        // replayed through HideLoadingCommand.apply once a view attaches.
        if (hasNotView()) return;

        // Attached views get the call directly, not through the command's apply, and in the
        // iteration order of the views collection.
        for(CRAPaymentsUpdateView view : views) {
            view.hideLoading();
        }

        // Reached only after delivery. For this strategy it removes the command from the queue, so
        // a view attached later does not receive the same call again.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onEBMKCRA160CorpEditFailed(String message, ErrorObj errorObj) {
        // Captures both the message and the error object, so a replay after a view attaches passes
        // the same pair. Null values are stored as given, with no checks.
        OnEBMKCRA160CorpEditFailedCommand onEBMKCRA160CorpEditFailedCommand = new OnEBMKCRA160CorpEditFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onEBMKCRA160CorpEditFailedCommand);

        // Same deferral as hideLoading: with no view, the failure stays queued and is delivered
        // once, later.
        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRA160CorpEditFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onEBMKCRA160CorpEditFailedCommand);
    }

    @Override
    public void onEBMKCRA160CorpEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
        // Keeps the response reference, so a queued replay hands the view the same object that was
        // passed in here.
        OnEBMKCRA160CorpEditSuccessCommand onEBMKCRA160CorpEditSuccessCommand = new OnEBMKCRA160CorpEditSuccessCommand(craPaymentsUpdateResponse);
        this.viewCommands.beforeApply(onEBMKCRA160CorpEditSuccessCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRA160CorpEditSuccess(craPaymentsUpdateResponse);
        }

        // Removing the success command after delivery means a view that attaches later does not
        // see this result again.
        this.viewCommands.afterApply(onEBMKCRA160CorpEditSuccessCommand);
    }

    @Override
    public void onEBMKCRA160RemittanceEditFailed(String message, ErrorObj errorObj) {
        // Remittance failures follow the same queue-then-deliver sequence as the corp edit failure
        // above.
        OnEBMKCRA160RemittanceEditFailedCommand onEBMKCRA160RemittanceEditFailedCommand = new OnEBMKCRA160RemittanceEditFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onEBMKCRA160RemittanceEditFailedCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRA160RemittanceEditFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onEBMKCRA160RemittanceEditFailedCommand);
    }

    @Override
    public void onEBMKCRA160RemittanceEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
        OnEBMKCRA160RemittanceEditSuccessCommand onEBMKCRA160RemittanceEditSuccessCommand = new OnEBMKCRA160RemittanceEditSuccessCommand(craPaymentsUpdateResponse);
        this.viewCommands.beforeApply(onEBMKCRA160RemittanceEditSuccessCommand);

        // If this success arrives with no view attached, it waits in the queue behind any earlier
        // queued commands, such as a showLoading, and replays after them.
        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRA160RemittanceEditSuccess(craPaymentsUpdateResponse);
        }

        this.viewCommands.afterApply(onEBMKCRA160RemittanceEditSuccessCommand);
    }

    @Override
    public void onCRAAmountOwingRC159CorporateEditFailed(String message, ErrorObj errorObj) {
        // This command's class and tag keep the method name as written, without the EBMK prefix
        // its success counterpart carries.
        OnCRAAmountOwingRC159CorporateEditFailedCommand onCRAAmountOwingRC159CorporateEditFailedCommand = new OnCRAAmountOwingRC159CorporateEditFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onCRAAmountOwingRC159CorporateEditFailedCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onCRAAmountOwingRC159CorporateEditFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onCRAAmountOwingRC159CorporateEditFailedCommand);
    }

    @Override
    public void onEBMKCRAAmountOwingRC159CorporateEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
        OnEBMKCRAAmountOwingRC159CorporateEditSuccessCommand onEBMKCRAAmountOwingRC159CorporateEditSuccessCommand = new OnEBMKCRAAmountOwingRC159CorporateEditSuccessCommand(craPaymentsUpdateResponse);
        this.viewCommands.beforeApply(onEBMKCRAAmountOwingRC159CorporateEditSuccessCommand);

        // Without an attached view the success result is kept for the next view instead of being
        // dropped.
        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAAmountOwingRC159CorporateEditSuccess(craPaymentsUpdateResponse);
        }

        this.viewCommands.afterApply(onEBMKCRAAmountOwingRC159CorporateEditSuccessCommand);
    }

    @Override
    public void onEBMKCRAAmountOwingRemittanceEditFailed(String message, ErrorObj errorObj) {
        // Wraps the failure pair the same way as every other failure method in this class.
        OnEBMKCRAAmountOwingRemittanceEditFailedCommand onEBMKCRAAmountOwingRemittanceEditFailedCommand = new OnEBMKCRAAmountOwingRemittanceEditFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onEBMKCRAAmountOwingRemittanceEditFailedCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAAmountOwingRemittanceEditFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onEBMKCRAAmountOwingRemittanceEditFailedCommand);
    }

    @Override
    public void onEBMKCRAAmountOwingRemittanceEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
        OnEBMKCRAAmountOwingRemittanceEditSuccessCommand onEBMKCRAAmountOwingRemittanceEditSuccessCommand = new OnEBMKCRAAmountOwingRemittanceEditSuccessCommand(craPaymentsUpdateResponse);
        this.viewCommands.beforeApply(onEBMKCRAAmountOwingRemittanceEditSuccessCommand);

        // Early return before afterApply, so the response stays queued until a view attaches.
        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAAmountOwingRemittanceEditSuccess(craPaymentsUpdateResponse);
        }

        this.viewCommands.afterApply(onEBMKCRAAmountOwingRemittanceEditSuccessCommand);
    }

    @Override
    public void onEBMKCRAPaymentFilingRemittanceEditFailed(String message, ErrorObj errorObj) {
        // Every failure method builds its own command type, so queued failures from different
        // edits stay distinguishable by class and tag.
        OnEBMKCRAPaymentFilingRemittanceEditFailedCommand onEBMKCRAPaymentFilingRemittanceEditFailedCommand = new OnEBMKCRAPaymentFilingRemittanceEditFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onEBMKCRAPaymentFilingRemittanceEditFailedCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAPaymentFilingRemittanceEditFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onEBMKCRAPaymentFilingRemittanceEditFailedCommand);
    }

    @Override
    public void onEBMKCRAPaymentFilingRemittanceEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
        OnEBMKCRAPaymentFilingRemittanceEditSuccessCommand onEBMKCRAPaymentFilingRemittanceEditSuccessCommand = new OnEBMKCRAPaymentFilingRemittanceEditSuccessCommand(craPaymentsUpdateResponse);
        this.viewCommands.beforeApply(onEBMKCRAPaymentFilingRemittanceEditSuccessCommand);

        // Same deferral rule: queued while no view is attached, replayed once when one attaches.
        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAPaymentFilingRemittanceEditSuccess(craPaymentsUpdateResponse);
        }

        this.viewCommands.afterApply(onEBMKCRAPaymentFilingRemittanceEditSuccessCommand);
    }

    @Override
    public void onEBMKCRAPaymentFilingResponseEditFailed(String message, ErrorObj errorObj) {
        // Failure of the payment-filing response edit, captured for immediate delivery or a later
        // replay.
        OnEBMKCRAPaymentFilingResponseEditFailedCommand onEBMKCRAPaymentFilingResponseEditFailedCommand = new OnEBMKCRAPaymentFilingResponseEditFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onEBMKCRAPaymentFilingResponseEditFailedCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAPaymentFilingResponseEditFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onEBMKCRAPaymentFilingResponseEditFailedCommand);
    }

    @Override
    public void onEBMKCRAPaymentFilingResponseEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
        OnEBMKCRAPaymentFilingResponseEditSuccessCommand onEBMKCRAPaymentFilingResponseEditSuccessCommand = new OnEBMKCRAPaymentFilingResponseEditSuccessCommand(craPaymentsUpdateResponse);
        this.viewCommands.beforeApply(onEBMKCRAPaymentFilingResponseEditSuccessCommand);

        // No view means no afterApply, so the command remains for replay.
        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAPaymentFilingResponseEditSuccess(craPaymentsUpdateResponse);
        }

        this.viewCommands.afterApply(onEBMKCRAPaymentFilingResponseEditSuccessCommand);
    }

    @Override
    public void onEBMKCRAPayrollSourceDeductionEditFailed(String message, ErrorObj errorObj) {
        // Payroll source deduction failure, wrapped with its message and ErrorObj.
        OnEBMKCRAPayrollSourceDeductionEditFailedCommand onEBMKCRAPayrollSourceDeductionEditFailedCommand = new OnEBMKCRAPayrollSourceDeductionEditFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onEBMKCRAPayrollSourceDeductionEditFailedCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAPayrollSourceDeductionEditFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onEBMKCRAPayrollSourceDeductionEditFailedCommand);
    }

    @Override
    public void onEBMKCRAPayrollSourceDeductionEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
        OnEBMKCRAPayrollSourceDeductionEditSuccessCommand onEBMKCRAPayrollSourceDeductionEditSuccessCommand = new OnEBMKCRAPayrollSourceDeductionEditSuccessCommand(craPaymentsUpdateResponse);
        this.viewCommands.beforeApply(onEBMKCRAPayrollSourceDeductionEditSuccessCommand);

        // Queued result is delivered once to the next attached view.
        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.onEBMKCRAPayrollSourceDeductionEditSuccess(craPaymentsUpdateResponse);
        }

        this.viewCommands.afterApply(onEBMKCRAPayrollSourceDeductionEditSuccessCommand);
    }

    @Override
    public void showLoading() {
        // Show and hide are both one-execution commands. With no view attached, a showLoading
        // followed by a hideLoading both stay queued and replay in that order.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(CRAPaymentsUpdateView view : views) {
            view.showLoading();
        }

        // Removing the command after delivery keeps a reattached view from re-showing a loading
        // state that was already shown.
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replayable form of hideLoading. Its apply makes the same call the live path makes on each
     * view.
     */
    public class HideLoadingCommand extends ViewCommand<CRAPaymentsUpdateView> {
        HideLoadingCommand() {
            // The first argument is the tag naming the view method. The strategy class decides how
            // the queue treats this command before and after it is applied.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.hideLoading();
        }
    }

    public class OnEBMKCRA160CorpEditFailedCommand extends ViewCommand<CRAPaymentsUpdateView> {
        /**
         * Stores the message argument under a different field name. apply passes it back in the
         * message position.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRA160CorpEditFailedCommand(String message, ErrorObj errorObj) {
            super("onEBMKCRA160CorpEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRA160CorpEditFailed(errorMessage, errorObj);
        }
    }

    public class OnEBMKCRA160CorpEditSuccessCommand extends ViewCommand<CRAPaymentsUpdateView> {
        /**
         * Holds the response exactly as given to the constructor for use when apply runs later.
         */
        public final CRAPaymentsUpdateResponse response;

        OnEBMKCRA160CorpEditSuccessCommand(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
            super("onEBMKCRA160CorpEditSuccess", OneExecutionStateStrategy.class);
            this.response = craPaymentsUpdateResponse;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRA160CorpEditSuccess(response);
        }
    }

    /**
     * Replayable form of showLoading. It is handled by the queue just like HideLoadingCommand.
     */
    public class ShowLoadingCommand extends ViewCommand<CRAPaymentsUpdateView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.showLoading();
        }
    }

    /**
     * The tag string repeats the interface method name as written, without the EBMK prefix used by
     * the matching success command below.
     */
    public class OnCRAAmountOwingRC159CorporateEditFailedCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCRAAmountOwingRC159CorporateEditFailedCommand(String message, ErrorObj errorObj) {
            super("onCRAAmountOwingRC159CorporateEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onCRAAmountOwingRC159CorporateEditFailed(errorMessage, errorObj);
        }
    }

    /**
     * Success counterpart of the RC159 corporate failure, carrying the update response.
     */
    public class OnEBMKCRAAmountOwingRC159CorporateEditSuccessCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final CRAPaymentsUpdateResponse response;

        OnEBMKCRAAmountOwingRC159CorporateEditSuccessCommand(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
            super("onEBMKCRAAmountOwingRC159CorporateEditSuccess", OneExecutionStateStrategy.class);
            this.response = craPaymentsUpdateResponse;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAAmountOwingRC159CorporateEditSuccess(response);
        }
    }

    /**
     * Payroll source deduction failure command. Its apply passes errorMessage back as the message
     * argument.
     */
    public class OnEBMKCRAPayrollSourceDeductionEditFailedCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPayrollSourceDeductionEditFailedCommand(String message, ErrorObj errorObj) {
            super("onEBMKCRAPayrollSourceDeductionEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAPayrollSourceDeductionEditFailed(errorMessage, errorObj);
        }
    }

    /**
     * Payroll source deduction success command, holding the response for a later apply.
     */
    public class OnEBMKCRAPayrollSourceDeductionEditSuccessCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final CRAPaymentsUpdateResponse response;

        OnEBMKCRAPayrollSourceDeductionEditSuccessCommand(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
            super("onEBMKCRAPayrollSourceDeductionEditSuccess", OneExecutionStateStrategy.class);
            this.response = craPaymentsUpdateResponse;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAPayrollSourceDeductionEditSuccess(response);
        }
    }

    /**
     * Payment filing remittance failure command, storing the message and ErrorObj pair.
     */
    public class OnEBMKCRAPaymentFilingRemittanceEditFailedCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentFilingRemittanceEditFailedCommand(String message, ErrorObj errorObj) {
            super("onEBMKCRAPaymentFilingRemittanceEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAPaymentFilingRemittanceEditFailed(errorMessage, errorObj);
        }
    }

    /**
     * Payment filing remittance success command. Its tag matches the interface method name.
     */
    public class OnEBMKCRAPaymentFilingRemittanceEditSuccessCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final CRAPaymentsUpdateResponse response;

        OnEBMKCRAPaymentFilingRemittanceEditSuccessCommand(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
            super("onEBMKCRAPaymentFilingRemittanceEditSuccess", OneExecutionStateStrategy.class);
            this.response = craPaymentsUpdateResponse;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAPaymentFilingRemittanceEditSuccess(response);
        }
    }

    /**
     * Payment filing response failure command, structured like the other failure commands.
     */
    public class OnEBMKCRAPaymentFilingResponseEditFailedCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentFilingResponseEditFailedCommand(String message, ErrorObj errorObj) {
            super("onEBMKCRAPaymentFilingResponseEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAPaymentFilingResponseEditFailed(errorMessage, errorObj);
        }
    }

    /**
     * Payment filing response success command. It is queued when no view is attached and applied
     * once.
     */
    public class OnEBMKCRAPaymentFilingResponseEditSuccessCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final CRAPaymentsUpdateResponse response;

        OnEBMKCRAPaymentFilingResponseEditSuccessCommand(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
            super("onEBMKCRAPaymentFilingResponseEditSuccess", OneExecutionStateStrategy.class);
            this.response = craPaymentsUpdateResponse;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAPaymentFilingResponseEditSuccess(response);
        }
    }

    /**
     * Amount owing remittance failure command, holding the pair passed to the interface method.
     */
    public class OnEBMKCRAAmountOwingRemittanceEditFailedCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAAmountOwingRemittanceEditFailedCommand(String message, ErrorObj errorObj) {
            super("onEBMKCRAAmountOwingRemittanceEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAAmountOwingRemittanceEditFailed(errorMessage, errorObj);
        }
    }

    /**
     * Amount owing remittance success command, carrying the response reference.
     */
    public class OnEBMKCRAAmountOwingRemittanceEditSuccessCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final CRAPaymentsUpdateResponse response;

        OnEBMKCRAAmountOwingRemittanceEditSuccessCommand(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
            super("onEBMKCRAAmountOwingRemittanceEditSuccess", OneExecutionStateStrategy.class);
            this.response = craPaymentsUpdateResponse;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRAAmountOwingRemittanceEditSuccess(response);
        }
    }

    /**
     * Remittance failure command for the 160 edit, matching onEBMKCRA160RemittanceEditFailed.
     */
    public class OnEBMKCRA160RemittanceEditFailedCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRA160RemittanceEditFailedCommand(String message, ErrorObj errorObj) {
            super("onEBMKCRA160RemittanceEditFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRA160RemittanceEditFailed(errorMessage, errorObj);
        }
    }

    /**
     * Remittance success command for the 160 edit. Its apply forwards the stored response.
     */
    public class OnEBMKCRA160RemittanceEditSuccessCommand extends ViewCommand<CRAPaymentsUpdateView> {
        public final CRAPaymentsUpdateResponse response;

        OnEBMKCRA160RemittanceEditSuccessCommand(CRAPaymentsUpdateResponse craPaymentsUpdateResponse) {
            super("onEBMKCRA160RemittanceEditSuccess", OneExecutionStateStrategy.class);
            this.response = craPaymentsUpdateResponse;
        }

        @Override
        public void apply(CRAPaymentsUpdateView view) {
            view.onEBMKCRA160RemittanceEditSuccess(response);
        }
    }
}

/*
 * Delivers or holds back the calls a presenter makes on the CRA payments screen, so that the
 * presenter can call it whether or not a screen is attached. Each public method wraps its
 * arguments in a matching nested command and passes it to viewCommands.beforeApply. If any views
 * are attached, it then calls the same method on each of them and passes the command to
 * afterApply. Every command uses OneExecutionStateStrategy, under which beforeApply queues the
 * command and afterApply drops it. A call made while no view is attached is therefore kept and
 * replayed to the next view, and a call that was delivered is not repeated. The views set and the
 * viewCommands queue come from MvpViewState.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CRAPaymentsView$$State extends MvpViewState<CRAPaymentsView> implements CRAPaymentsView {
    /**
     * Replays showLoading on a view that attaches later; the tag passed to super is the view
     * method's name, and the one-execution strategy keeps the command only until it has reached a
     * view once.
     */
    public class ShowLoadingCommand extends ViewCommand<CRAPaymentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * If showLoading and then hideLoading are both called while no view is attached, both commands
     * wait in the queue, and a view that attaches later receives them in that order, ending up
     * with loading hidden.
     */
    public class HideLoadingCommand extends ViewCommand<CRAPaymentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the reference it is given, not a copy, so a view that attaches after the call gets the
     * same response object, including any changes made to it before replay.
     */
    public class OnEBMKCRAAmountOwingRemittanceSuccessCommand extends ViewCommand<CRAPaymentsView> {
        public final CRAPaymentsResponse response;

        OnEBMKCRAAmountOwingRemittanceSuccessCommand(CRAPaymentsResponse response) {
            super("onEBMKCRAAmountOwingRemittanceSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAAmountOwingRemittanceSuccess(response);
        }
    }

    /**
     * The constructor parameters are stored under other names (message into errorMessage, error
     * into errorObj), but apply passes them back in the view method's order: message first, error
     * second.
     */
    public class OnEBMKCRAAmountOwingRemittanceFailedCommand extends ViewCommand<CRAPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAAmountOwingRemittanceFailedCommand(String message, ErrorObj error) {
            super("onEBMKCRAAmountOwingRemittanceFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAAmountOwingRemittanceFailed(errorMessage, errorObj);
        }
    }

    /**
     * Same one-shot delivery as the other success commands; only the view method it targets
     * differs.
     */
    public class OnEBMKCRA160RemittanceAddSuccessCommand extends ViewCommand<CRAPaymentsView> {
        public final CRAPaymentsResponse response;

        OnEBMKCRA160RemittanceAddSuccessCommand(CRAPaymentsResponse response) {
            super("onEBMKCRA160RemittanceAddSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRA160RemittanceAddSuccess(response);
        }
    }

    /**
     * Failure counterpart to OnEBMKCRA160RemittanceAddSuccessCommand, carrying the message and
     * ErrorObj until a view receives them.
     */
    public class OnEBMKCRA160RemittanceAddFailedCommand extends ViewCommand<CRAPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRA160RemittanceAddFailedCommand(String message, ErrorObj error) {
            super("onEBMKCRA160RemittanceAddFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRA160RemittanceAddFailed(errorMessage, errorObj);
        }
    }

    public class OnEBMKCRAAmountOwingRC159CorporateSuccessCommand extends ViewCommand<CRAPaymentsView> {
        public final CRAPaymentsResponse response;

        OnEBMKCRAAmountOwingRC159CorporateSuccessCommand(CRAPaymentsResponse response) {
            super("onEBMKCRAAmountOwingRC159CorporateSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAAmountOwingRC159CorporateSuccess(response);
        }
    }

    /**
     * Its tag and target are onCRAAmountOwingRC159CorporateFailed, without the EBMK prefix that
     * its success partner has, so the tag and the call must match that exact interface method
     * name.
     */
    public class OnCRAAmountOwingRC159CorporateFailedCommand extends ViewCommand<CRAPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCRAAmountOwingRC159CorporateFailedCommand(String message, ErrorObj error) {
            super("onCRAAmountOwingRC159CorporateFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onCRAAmountOwingRC159CorporateFailed(errorMessage, errorObj);
        }
    }

    public class OnEBMKCRA160CorpSuccessCommand extends ViewCommand<CRAPaymentsView> {
        public final CRAPaymentsResponse response;

        OnEBMKCRA160CorpSuccessCommand(CRAPaymentsResponse response) {
            super("onEBMKCRA160CorpSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRA160CorpSuccess(response);
        }
    }

    public class OnEBMKCRA160CorpFailedCommand extends ViewCommand<CRAPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRA160CorpFailedCommand(String message, ErrorObj error) {
            super("onEBMKCRA160CorpFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRA160CorpFailed(errorMessage, errorObj);
        }
    }

    /**
     * The success and failure commands for each request have separate tags and are queued
     * independently, so replay does not pair them.
     */
    public class OnEBMKCRAPaymentFilingRemittanceSuccessCommand extends ViewCommand<CRAPaymentsView> {
        public final CRAPaymentsResponse response;

        OnEBMKCRAPaymentFilingRemittanceSuccessCommand(CRAPaymentsResponse response) {
            super("onEBMKCRAPaymentFilingRemittanceSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAPaymentFilingRemittanceSuccess(response);
        }
    }

    public class OnEBMKCRAPaymentFilingRemittanceFailedCommand extends ViewCommand<CRAPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentFilingRemittanceFailedCommand(String message, ErrorObj error) {
            super("onEBMKCRAPaymentFilingRemittanceFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAPaymentFilingRemittanceFailed(errorMessage, errorObj);
        }
    }

    /**
     * Because the strategy is one-shot, a response delivered to an attached view is gone from the
     * queue, and a screen recreated later will not get it again.
     */
    public class OnEBMKCRAPaymentFilingResponseSuccessCommand extends ViewCommand<CRAPaymentsView> {
        public final CRAPaymentsResponse response;

        OnEBMKCRAPaymentFilingResponseSuccessCommand(CRAPaymentsResponse response) {
            super("onEBMKCRAPaymentFilingResponseSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAPaymentFilingResponseSuccess(response);
        }
    }

    public class OnEBMKCRAPaymentFilingResponseFailedCommand extends ViewCommand<CRAPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPaymentFilingResponseFailedCommand(String message, ErrorObj error) {
            super("onEBMKCRAPaymentFilingResponseFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAPaymentFilingResponseFailed(errorMessage, errorObj);
        }
    }

    public class OnEBMKCRAPayrollSourceDeductionSuccessCommand extends ViewCommand<CRAPaymentsView> {
        public final CRAPaymentsResponse response;

        OnEBMKCRAPayrollSourceDeductionSuccessCommand(CRAPaymentsResponse response) {
            super("onEBMKCRAPayrollSourceDeductionSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAPayrollSourceDeductionSuccess(response);
        }
    }

    public class OnEBMKCRAPayrollSourceDeductionFailedCommand extends ViewCommand<CRAPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnEBMKCRAPayrollSourceDeductionFailedCommand(String message, ErrorObj error) {
            super("onEBMKCRAPayrollSourceDeductionFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        public void apply(CRAPaymentsView mvpView) {
            mvpView.onEBMKCRAPayrollSourceDeductionFailed(errorMessage, errorObj);
        }
    }

    /**
     * The order matters: beforeApply runs before the hasNotView check, so a call made with no
     * screen attached is still queued. Returning early then skips afterApply, which leaves the
     * command waiting to be replayed. Moving the check above beforeApply would silently drop such
     * calls.
     */
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        // Attached views get a direct call rather than command.apply. afterApply runs once after
        // the loop, so with two views attached both see the call and the single queued entry is
        // removed.
        for (CRAPaymentsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Follows the same queue-then-deliver steps as showLoading. The response is captured in the
     * command first, so it survives until a view attaches.
     */
    public void onEBMKCRAAmountOwingRemittanceSuccess(CRAPaymentsResponse response) {
        OnEBMKCRAAmountOwingRemittanceSuccessCommand command = new OnEBMKCRAAmountOwingRemittanceSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAAmountOwingRemittanceSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: with no view attached, a call with "timeout" and an ErrorObj is queued and the
     * method returns. When a view later attaches, the command's apply calls
     * onEBMKCRAAmountOwingRemittanceFailed("timeout", error) on it once.
     */
    public void onEBMKCRAAmountOwingRemittanceFailed(String message, ErrorObj error) {
        OnEBMKCRAAmountOwingRemittanceFailedCommand command = new OnEBMKCRAAmountOwingRemittanceFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAAmountOwingRemittanceFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    public void onEBMKCRA160RemittanceAddSuccess(CRAPaymentsResponse response) {
        OnEBMKCRA160RemittanceAddSuccessCommand command = new OnEBMKCRA160RemittanceAddSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRA160RemittanceAddSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    public void onEBMKCRA160RemittanceAddFailed(String message, ErrorObj error) {
        OnEBMKCRA160RemittanceAddFailedCommand command = new OnEBMKCRA160RemittanceAddFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRA160RemittanceAddFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Delivers the RC159 corporate success response. Like every other method here, it does not
     * touch the loading state; hideLoading has to be called separately.
     */
    public void onEBMKCRAAmountOwingRC159CorporateSuccess(CRAPaymentsResponse response) {
        OnEBMKCRAAmountOwingRC159CorporateSuccessCommand command = new OnEBMKCRAAmountOwingRC159CorporateSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAAmountOwingRC159CorporateSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Uses the same two-argument pattern as the other failure methods. The command's field names
     * differ from the parameters, but the values pass through unchanged.
     */
    public void onCRAAmountOwingRC159CorporateFailed(String message, ErrorObj error) {
        OnCRAAmountOwingRC159CorporateFailedCommand command = new OnCRAAmountOwingRC159CorporateFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onCRAAmountOwingRC159CorporateFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    public void onEBMKCRA160CorpSuccess(CRAPaymentsResponse response) {
        OnEBMKCRA160CorpSuccessCommand command = new OnEBMKCRA160CorpSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRA160CorpSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If views are attached, afterApply removes the command straight after delivery, so a view
     * that attaches afterwards does not see this failure.
     */
    public void onEBMKCRA160CorpFailed(String message, ErrorObj error) {
        OnEBMKCRA160CorpFailedCommand command = new OnEBMKCRA160CorpFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRA160CorpFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    public void onEBMKCRAPaymentFilingRemittanceSuccess(CRAPaymentsResponse response) {
        OnEBMKCRAPaymentFilingRemittanceSuccessCommand command = new OnEBMKCRAPaymentFilingRemittanceSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAPaymentFilingRemittanceSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    public void onEBMKCRAPaymentFilingRemittanceFailed(String message, ErrorObj error) {
        OnEBMKCRAPaymentFilingRemittanceFailedCommand command = new OnEBMKCRAPaymentFilingRemittanceFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAPaymentFilingRemittanceFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Like each method here, it creates a new command per call, so two calls made while detached
     * produce two queued entries, and both are replayed in order.
     */
    public void onEBMKCRAPaymentFilingResponseSuccess(CRAPaymentsResponse response) {
        OnEBMKCRAPaymentFilingResponseSuccessCommand command = new OnEBMKCRAPaymentFilingResponseSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAPaymentFilingResponseSuccess(response);
        }

        this.viewCommands.afterApply(command);

    }

    /**
     * Failure counterpart of onEBMKCRAPaymentFilingResponseSuccess. The message and error reach
     * every attached view, or wait in the queue when none is attached.
     */
    public void onEBMKCRAPaymentFilingResponseFailed(String message, ErrorObj error) {
        OnEBMKCRAPaymentFilingResponseFailedCommand command = new OnEBMKCRAPaymentFilingResponseFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAPaymentFilingResponseFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    public void onEBMKCRAPayrollSourceDeductionSuccess(CRAPaymentsResponse response) {
        OnEBMKCRAPayrollSourceDeductionSuccessCommand command = new OnEBMKCRAPayrollSourceDeductionSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAPayrollSourceDeductionSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * This is the last pair of callbacks; adding a new view method means adding a matching command
     * class and a method with the same beforeApply, hasNotView, loop and afterApply steps.
     */
    public void onEBMKCRAPayrollSourceDeductionFailed(String message, ErrorObj error) {
        OnEBMKCRAPayrollSourceDeductionFailedCommand command = new OnEBMKCRAPayrollSourceDeductionFailedCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CRAPaymentsView view : this.views) {
            view.onEBMKCRAPayrollSourceDeductionFailed(message, error);
        }

        // Reached only when at least one view was attached and received the call.
        this.viewCommands.afterApply(command);
    }
}

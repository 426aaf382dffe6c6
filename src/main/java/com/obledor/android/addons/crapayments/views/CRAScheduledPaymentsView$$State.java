/*
 * Moxy view state that sits in front of every CRAScheduledPaymentsView and records each call as a
 * ViewCommand before passing it on. Each override builds its command and hands it to
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the same
 * method on each attached view, then calls afterApply. Every command uses
 * OneExecutionStateStrategy, so a command is delivered once: it waits in the queue while no view
 * is attached, is applied when Moxy attaches one, and is removed after being applied. The nested
 * command classes keep the call's arguments so apply can replay them later.
 */
package com.obledor.android.addons.crapayments.views;

import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAPaymentGstHst34FileAndPayDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsGSTHST34DetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsListResponse;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CRAScheduledPaymentsView$$State extends MvpViewState<CRAScheduledPaymentsView> implements CRAScheduledPaymentsView {

    /**
     * Forwards a loaded list of scheduled payments. The order beforeApply, attach check, loop,
     * afterApply is what lets a response that arrives while the screen is detached still reach it
     * later.
     */
    @Override
    public void onGetListScheduledPaymentSuccess(EBMKCRAScheduledPaymentsListResponse response) {
        OnGetListScheduledPaymentSuccessCommand onGetListScheduledPaymentSuccessCommand = new OnGetListScheduledPaymentSuccessCommand(response);
        // This must run before the attach check, because it is what keeps the command queued when
        // the method returns early below.
        this.viewCommands.beforeApply(onGetListScheduledPaymentSuccessCommand);

        // When no view is attached, afterApply is not reached and the command stays queued until a
        // view attaches.
        if (this.hasNotView()) {
            return;
        }
        // views holds the currently attached views; each one receives the same response instance,
        // cast from the raw iterator.
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onGetListScheduledPaymentSuccess(response);
        }
        // Lets the one-execution strategy drop the command now that it has been shown, so
        // attaching again does not repeat this result.
        this.viewCommands.afterApply(onGetListScheduledPaymentSuccessCommand);
    }

    /**
     * Failure path for the list request. The message and ErrorObj are forwarded unchanged and are
     * also stored in the command for replay.
     */
    @Override
    public void onGetListScheduledPaymentFailed(String error, ErrorObj errorObj) {
        OnGetListScheduledPaymentFailedCommand onGetListScheduledPaymentFailedCommand = new OnGetListScheduledPaymentFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onGetListScheduledPaymentFailedCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onGetListScheduledPaymentFailed(error, errorObj);
        }
        this.viewCommands.afterApply(onGetListScheduledPaymentFailedCommand);
    }

    /**
     * Reports a completed delete of a regular scheduled payment, following the same
     * queue-then-forward order as the list callbacks.
     */
    @Override
    public void onDeleteScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDeleteResponse response) {
        OnDeleteScheduledPaymentSuccessCommand onDeleteScheduledPaymentSuccessCommand = new OnDeleteScheduledPaymentSuccessCommand(response);
        this.viewCommands.beforeApply(onDeleteScheduledPaymentSuccessCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onDeleteScheduledPaymentSuccess(response);
        }
        this.viewCommands.afterApply(onDeleteScheduledPaymentSuccessCommand);
    }

    /**
     * Delete failure; like the other failure callbacks it carries both a message string and an
     * ErrorObj, either of which is passed through as given.
     */
    @Override
    public void onDeleteScheduledPaymentFailed(String error, ErrorObj errorObj) {
        OnDeleteScheduledPaymentFailedCommand onDeleteScheduledPaymentFailedCommand = new OnDeleteScheduledPaymentFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onDeleteScheduledPaymentFailedCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onDeleteScheduledPaymentFailed(error, errorObj);
        }
        this.viewCommands.afterApply(onDeleteScheduledPaymentFailedCommand);
    }

    /**
     * Delivers the detail response for one scheduled payment. A result produced while detached is
     * held until a view attaches.
     */
    @Override
    public void onGetDetailsScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDetailResponse response) {
        OnGetDetailsScheduledPaymentSuccessCommand onGetDetailsScheduledPaymentSuccessCommand = new OnGetDetailsScheduledPaymentSuccessCommand(response);
        this.viewCommands.beforeApply(onGetDetailsScheduledPaymentSuccessCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onGetDetailsScheduledPaymentSuccess(response);
        }
        this.viewCommands.afterApply(onGetDetailsScheduledPaymentSuccessCommand);
    }

    /**
     * Detail failure, queued and forwarded the same way as the success call.
     */
    @Override
    public void onGetDetailsScheduledPaymentFailed(String error, ErrorObj errorObj) {
        OnGetDetailsScheduledPaymentFailedCommand onGetDetailsScheduledPaymentFailedCommand = new OnGetDetailsScheduledPaymentFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onGetDetailsScheduledPaymentFailedCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onGetDetailsScheduledPaymentFailed(error, errorObj);
        }
        this.viewCommands.afterApply(onGetDetailsScheduledPaymentFailedCommand);
    }

    /**
     * GST/HST 34 delete success. It has its own response type, separate from the regular delete,
     * so the view can tell the two apart.
     */
    @Override
    public void onDeleteScheduledGSTHST34PaymentSuccess(EBMKCRAPaymentGstHst34FileAndPayDeleteResponse response) {
        OnDeleteScheduledGSTHST34PaymentSuccessCommand onDeleteScheduledGSTHST34PaymentSuccessCommand = new OnDeleteScheduledGSTHST34PaymentSuccessCommand(response);
        this.viewCommands.beforeApply(onDeleteScheduledGSTHST34PaymentSuccessCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onDeleteScheduledGSTHST34PaymentSuccess(response);
        }
        this.viewCommands.afterApply(onDeleteScheduledGSTHST34PaymentSuccessCommand);
    }

    /**
     * GST/HST 34 delete failure, forwarded unchanged to every attached view.
     */
    @Override
    public void onDeleteScheduledGSTHST34PaymentFailed(String error, ErrorObj errorObj) {
        OnDeleteScheduledGSTHST34PaymentFailedCommand onDeleteScheduledGSTHST34PaymentFailedCommand = new OnDeleteScheduledGSTHST34PaymentFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onDeleteScheduledGSTHST34PaymentFailedCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onDeleteScheduledGSTHST34PaymentFailed(error, errorObj);
        }
        this.viewCommands.afterApply(onDeleteScheduledGSTHST34PaymentFailedCommand);
    }

    /**
     * Detail result for a GST/HST 34 scheduled payment, using its own response type.
     */
    @Override
    public void onGetDetailsGSTHST34ScheduledPaymentSuccess(EBMKCRAScheduledPaymentsGSTHST34DetailResponse response) {
        OnGetDetailsGSTHST34ScheduledPaymentSuccessCommand onGetDetailsGSTHST34ScheduledPaymentSuccessCommand = new OnGetDetailsGSTHST34ScheduledPaymentSuccessCommand(response);
        this.viewCommands.beforeApply(onGetDetailsGSTHST34ScheduledPaymentSuccessCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onGetDetailsGSTHST34ScheduledPaymentSuccess(response);
        }
        this.viewCommands.afterApply(onGetDetailsGSTHST34ScheduledPaymentSuccessCommand);
    }

    /**
     * GST/HST 34 detail failure.
     */
    @Override
    public void onGetDetailsGSTHST34ScheduledPaymentFailed(String error, ErrorObj errorObj) {
        OnGetDetailsGSTHST34ScheduledPaymentFailedCommand onGetDetailsGSTHST34ScheduledPaymentFailedCommand = new OnGetDetailsGSTHST34ScheduledPaymentFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onGetDetailsGSTHST34ScheduledPaymentFailedCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.onGetDetailsGSTHST34ScheduledPaymentFailed(error, errorObj);
        }
        this.viewCommands.afterApply(onGetDetailsGSTHST34ScheduledPaymentFailedCommand);
    }

    /**
     * The loading toggles are also one-execution commands. A show queued while detached and a hide
     * queued afterwards are both replayed, in queue order, when a view attaches.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Counterpart of showLoading. It is queued the same way, so a hide issued while detached is
     * not lost.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }
        Iterator i = this.views.iterator();
        while (i.hasNext()) {
            CRAScheduledPaymentsView view = (CRAScheduledPaymentsView) i.next();
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Captures the list response at call time, so a replay after re-attach hands the view the same
     * object.
     */
    public class OnGetListScheduledPaymentSuccessCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final EBMKCRAScheduledPaymentsListResponse response;

        OnGetListScheduledPaymentSuccessCommand(EBMKCRAScheduledPaymentsListResponse response) {
            // The tag repeats the view method's name; OneExecutionStateStrategy decides when the
            // command is kept or removed from the queue.
            super("onGetListScheduledPaymentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        /**
         * Called by Moxy when replaying a queued command to a newly attached view.
         */
        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onGetListScheduledPaymentSuccess(response);
        }
    }

    /**
     * Holds the message and ErrorObj of a list failure; the message is stored under the name
     * errorMessage.
     */
    public class OnGetListScheduledPaymentFailedCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        OnGetListScheduledPaymentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetListScheduledPaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onGetListScheduledPaymentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Queued form of a successful regular delete.
     */
    public class OnDeleteScheduledPaymentSuccessCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final EBMKCRAScheduledPaymentsDeleteResponse response;

        OnDeleteScheduledPaymentSuccessCommand(EBMKCRAScheduledPaymentsDeleteResponse response) {
            super("onDeleteScheduledPaymentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onDeleteScheduledPaymentSuccess(response);
        }
    }

    /**
     * Queued form of a failed regular delete, keeping both error values.
     */
    public class OnDeleteScheduledPaymentFailedCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        OnDeleteScheduledPaymentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteScheduledPaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onDeleteScheduledPaymentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Queued form of a loaded payment detail.
     */
    public class OnGetDetailsScheduledPaymentSuccessCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final EBMKCRAScheduledPaymentsDetailResponse response;

        OnGetDetailsScheduledPaymentSuccessCommand(EBMKCRAScheduledPaymentsDetailResponse response) {
            super("onGetDetailsScheduledPaymentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onGetDetailsScheduledPaymentSuccess(response);
        }
    }

    /**
     * Queued form of a failed detail request.
     */
    public class OnGetDetailsScheduledPaymentFailedCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        OnGetDetailsScheduledPaymentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetDetailsScheduledPaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onGetDetailsScheduledPaymentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Queued form of a successful GST/HST 34 delete.
     */
    public class OnDeleteScheduledGSTHST34PaymentSuccessCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final EBMKCRAPaymentGstHst34FileAndPayDeleteResponse response;

        OnDeleteScheduledGSTHST34PaymentSuccessCommand(EBMKCRAPaymentGstHst34FileAndPayDeleteResponse response) {
            super("onDeleteScheduledGSTHST34PaymentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onDeleteScheduledGSTHST34PaymentSuccess(response);
        }
    }

    /**
     * Queued form of a failed GST/HST 34 delete.
     */
    public class OnDeleteScheduledGSTHST34PaymentFailedCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        OnDeleteScheduledGSTHST34PaymentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteScheduledGSTHST34PaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onDeleteScheduledGSTHST34PaymentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Queued form of a loaded GST/HST 34 detail.
     */
    public class OnGetDetailsGSTHST34ScheduledPaymentSuccessCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final EBMKCRAScheduledPaymentsGSTHST34DetailResponse response;

        OnGetDetailsGSTHST34ScheduledPaymentSuccessCommand(EBMKCRAScheduledPaymentsGSTHST34DetailResponse response) {
            super("onGetDetailsGSTHST34ScheduledPaymentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onGetDetailsGSTHST34ScheduledPaymentSuccess(response);
        }
    }

    /**
     * Queued form of a failed GST/HST 34 detail request.
     */
    public class OnGetDetailsGSTHST34ScheduledPaymentFailedCommand extends ViewCommand<CRAScheduledPaymentsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        OnGetDetailsGSTHST34ScheduledPaymentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetDetailsGSTHST34ScheduledPaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.onGetDetailsGSTHST34ScheduledPaymentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Has no arguments, so replay only repeats the call.
     */
    public class ShowLoadingCommand extends ViewCommand<CRAScheduledPaymentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.showLoading();
        }
    }

    /**
     * Argument-free command for hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<CRAScheduledPaymentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CRAScheduledPaymentsView view) {
            view.hideLoading();
        }
    }
}

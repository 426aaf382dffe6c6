/*
 * Passes RelatedCustomersView calls through the Moxy command queue, so the related customers
 * result and the loading toggles reach the screen even if it is detached when they are made. Each
 * method creates the matching inner command and queues it. When no view is attached it returns
 * early with the command still queued; otherwise it calls every attached view and then dequeues
 * the command. OneExecutionStateStrategy on every command means each call is applied once and is
 * not kept for later attaches after delivery.
 */
package com.obledor.android.core.features.views.relatedCustomers;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of RelatedCustomersView: each call is queued as a command and passed to the attached views.
 */
public class RelatedCustomersView$$State extends MvpViewState<RelatedCustomersView> implements RelatedCustomersView {

    /**
     * Takes no arguments; its apply is what a newly attached view receives when hideLoading was
     * called while the screen was detached.
     */
    public class HideLoadingCommand extends ViewCommand<RelatedCustomersView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and ErrorObj as given, with no checks, so null values are passed on
     * unchanged.
     */
    public class OnGetRelatedCustomersFailedCommand extends ViewCommand<RelatedCustomersView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetRelatedCustomersFailedCommand(String message, ErrorObj errorObj) {
            super("onGetRelatedCustomersFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.onGetRelatedCustomersFailed(message, errorObj);
        }
    }

    /**
     * Holds the ResponseRelatedCustomers reference, not a copy, so a replay shows the object as it
     * is at replay time.
     */
    public class OnGetRelatedCustomersSuccessCommand extends ViewCommand<RelatedCustomersView> {
        public final ResponseRelatedCustomers responseRelatedCustomers;

        OnGetRelatedCustomersSuccessCommand(ResponseRelatedCustomers responseRelatedCustomers) {
            super("onGetRelatedCustomersSuccess", OneExecutionStateStrategy.class);
            this.responseRelatedCustomers = responseRelatedCustomers;
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.onGetRelatedCustomersSuccess(responseRelatedCustomers);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RelatedCustomersView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RelatedCustomersView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRelatedCustomersFailed(String message, ErrorObj errorObj) {
        OnGetRelatedCustomersFailedCommand command = new OnGetRelatedCustomersFailedCommand(message, errorObj);
        // The queue entry is created before the view check, which is why a failure reported while
        // detached is not lost.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RelatedCustomersView view : this.views) {
            view.onGetRelatedCustomersFailed(message, errorObj);
        }

        // Runs only after every attached view was called, and dequeues the command so it does not
        // reach later attaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetRelatedCustomersSuccess(ResponseRelatedCustomers responseRelatedCustomers) {
        OnGetRelatedCustomersSuccessCommand command = new OnGetRelatedCustomersSuccessCommand(responseRelatedCustomers);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (RelatedCustomersView view : this.views) {
            view.onGetRelatedCustomersSuccess(responseRelatedCustomers);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached, the show command remains queued and is applied once the screen
        // attaches.
        if (this.hasNotView()) return;

        for (RelatedCustomersView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

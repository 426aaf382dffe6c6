/*
 * Delivers PrepaidCardsListView callbacks to every attached screen, and holds each one when no
 * screen is attached. Each interface method wraps its arguments in a command and registers it in
 * viewCommands. It then calls each view in views and finally lets the queue drop the delivered
 * command. The commands' apply methods replay a held call on a view that attaches later. Every
 * command uses OneExecutionStateStrategy, so a callback is delivered only once.
 */
package com.obledor.android.core.features.views.prepaidCards;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PrepaidCardsListView: each call is queued as a command and passed to the attached views.
 */
public class PrepaidCardsListView$$State extends MvpViewState<PrepaidCardsListView> implements PrepaidCardsListView {

    public class HideLoadingCommand extends ViewCommand<PrepaidCardsListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrepaidCardsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPrepaidCardsFailedCommand extends ViewCommand<PrepaidCardsListView> {
        /**
         * message and error are kept exactly as passed, so a replayed failure matches the original
         * call.
         */
        public final String message;
        public final ErrorObj error;

        OnGetPrepaidCardsFailedCommand(String message, ErrorObj error) {
            super("onGetPrepaidCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(PrepaidCardsListView mvpView) {
            mvpView.onGetPrepaidCardsFailed(message, error);
        }
    }

    public class OnGetPrepaidCardsSuccessCommand extends ViewCommand<PrepaidCardsListView> {
        public final ResponseGenericCards prepaidCardsObject;

        OnGetPrepaidCardsSuccessCommand(ResponseGenericCards prepaidCardsObject) {
            super("onGetPrepaidCardsSuccess", OneExecutionStateStrategy.class);
            this.prepaidCardsObject = prepaidCardsObject;
        }

        @Override
        public void apply(PrepaidCardsListView mvpView) {
            mvpView.onGetPrepaidCardsSuccess(prepaidCardsObject);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PrepaidCardsListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrepaidCardsListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Registering first and returning before afterApply keeps the command queued while
        // detached, so the next attached view receives this call once.
        if (this.hasNotView()) return;

        for (PrepaidCardsListView view : this.views) {
            view.hideLoading();
        }

        // After every attached view has run the call, the strategy drops the command so a later
        // attach does not repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPrepaidCardsFailed(String message, ErrorObj error) {
        // Each call is a new command. Two failures reported while detached are both replayed, in
        // arrival order.
        OnGetPrepaidCardsFailedCommand command = new OnGetPrepaidCardsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PrepaidCardsListView view : this.views) {
            view.onGetPrepaidCardsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPrepaidCardsSuccess(ResponseGenericCards prepaidCardsObject) {
        // The cards response is held by reference until delivered, so replay sees the object as it
        // is then.
        OnGetPrepaidCardsSuccessCommand command = new OnGetPrepaidCardsSuccessCommand(prepaidCardsObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PrepaidCardsListView view : this.views) {
            view.onGetPrepaidCardsSuccess(prepaidCardsObject);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PrepaidCardsListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Buffers the presenter's calls for the intended-use views. Each method creates a command holding
 * its arguments, registers it with viewCommands, calls the same method on every attached view and
 * then reports the command as applied. Under OneExecutionStateStrategy, a command sent while no
 * view is attached waits and is applied once to the next view that attaches. The nested commands
 * exist so that such a delayed delivery can repeat the call through apply.
 */
package ca.com.melvono.celero.pvt.accounts.open.intended;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.intended.IntendedUseOutput;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenAccountIntendedView$$State extends MvpViewState<OpenAccountIntendedView> implements OpenAccountIntendedView {

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering the command before the view loop keeps it queued when no view is attached to
        // receive it.
        this.viewCommands.beforeApply(command);
        // With no views, neither delivery nor afterApply happens, so the command stays pending.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountIntendedView view = (OpenAccountIntendedView)iterator.next();
                view.hideLoading();
            }

            // afterApply tells the strategy that delivery happened, so the one-shot command is
            // removed.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetIntendedItemsFailed(String message, ErrorObj errorOb) {
        // The error object is stored under the field errorOb, and a late view gets the same
        // message and object.
        OnGetIntendedItemsFailedCommand command = new OnGetIntendedItemsFailedCommand(message, errorOb);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountIntendedView view = (OpenAccountIntendedView)iterator.next();
                view.onGetIntendedItemsFailed(message, errorOb);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetIntendedItemsSuccess(ResponseObjectResult<IntendedUseOutput> responseObj) {
        // The whole response object is kept by reference for a possible replay.
        OnGetIntendedItemsSuccessCommand command = new OnGetIntendedItemsSuccessCommand(responseObj);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountIntendedView view = (OpenAccountIntendedView)iterator.next();
                view.onGetIntendedItemsSuccess(responseObj);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        OpenAccountIntendedView$$State.ShowLoadingCommand command = new OpenAccountIntendedView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountIntendedView view = (OpenAccountIntendedView)iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Replays onGetIntendedItemsSuccess with the stored response; the tag passed to super names
     * the view method.
     */
    public class OnGetIntendedItemsSuccessCommand extends ViewCommand<OpenAccountIntendedView> {
        public final ResponseObjectResult<IntendedUseOutput> response;

        OnGetIntendedItemsSuccessCommand(ResponseObjectResult<IntendedUseOutput> responseObjectResult) {
            super("onGetIntendedItemsSuccess", OneExecutionStateStrategy.class);
            this.response = responseObjectResult;
        }

        public void apply(OpenAccountIntendedView mvpView) {
            mvpView.onGetIntendedItemsSuccess(this.response);
        }
    }

    /**
     * Holds the failure arguments until the command can be applied.
     */
    public class OnGetIntendedItemsFailedCommand extends ViewCommand<OpenAccountIntendedView> {
        public final String errorMessage;
        public final ErrorObj errorOb;

        OnGetIntendedItemsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetIntendedItemsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorOb = errorObj;
        }

        public void apply(OpenAccountIntendedView mvpView) {
            mvpView.onGetIntendedItemsFailed(this.errorMessage, this.errorOb);
        }
    }

    /**
     * Carries no arguments; apply only shows loading on the given view.
     */
    public class ShowLoadingCommand extends ViewCommand<OpenAccountIntendedView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(OpenAccountIntendedView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OpenAccountIntendedView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(OpenAccountIntendedView mvpView) {
            mvpView.hideLoading();
        }
    }
}

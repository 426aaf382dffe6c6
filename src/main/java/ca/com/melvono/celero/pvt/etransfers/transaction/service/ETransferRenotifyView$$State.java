/*
 * Buffers the renotify outcome and loading changes for ETransferRenotifyView instances. A call on
 * this object first records a command in viewCommands. Then, if any view is attached, it invokes
 * the same method on each one and marks the command applied. Under OneExecutionStateStrategy a
 * recorded command remains until one delivery has happened. When nothing is attached, the return
 * before afterApply leaves it in place, and it is applied to the next view that attaches and then
 * removed. The success and failure commands hold their arguments, so a replay uses the values of
 * the original call.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the view toward ETransferRenotifyPresenter, implementing every view method.
 */
public class ETransferRenotifyView$$State extends MvpViewState<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView> implements ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Recording must come before the attached-view check; moving it after the return would
        // drop calls made while detached.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferRenotifyView view : views) {
            view.showLoading();
        }

        // Reached only when views were present, so this is the point at which the queue forgets
        // the command.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Hide requests are queued like show requests, so a view attaching later gets both in call
        // order if neither was delivered.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferRenotifyView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onPostETransferRenotifySuccess(ResponseObjectResultDefault response) {
        // The response object is held in the command for replay.
        OnPostETransferRenotifySuccessCommand onPostETransferRenotifySuccessCommand = new OnPostETransferRenotifySuccessCommand(response);
        viewCommands.beforeApply(onPostETransferRenotifySuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ETransferRenotifyView view : views) {
            view.onPostETransferRenotifySuccess(response);
        }

        viewCommands.afterApply(onPostETransferRenotifySuccessCommand);
    }

    /**
     * Carries data: its public final field is what apply passes back to the view.
     */
    public class OnPostETransferRenotifySuccessCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView> {
        public final ResponseObjectResultDefault response;

        OnPostETransferRenotifySuccessCommand(ResponseObjectResultDefault response) {
            super("onPostETransferRenotifySuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView mvpView) {
            mvpView.onPostETransferRenotifySuccess(response);
        }
    }

    @Override
    public void onPostETransferRenotifyFailed(String errorMessage, ErrorObj errorObj) {
        // Message and error are paired in one command so a replayed failure shows both.
        OnPostETransferRenotifyFailedCommand onPostETransferRenotifyFailedCommand = new OnPostETransferRenotifyFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onPostETransferRenotifyFailedCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view is told of the failure.
        for (ETransferRenotifyView view : views) {
            view.onPostETransferRenotifyFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onPostETransferRenotifyFailedCommand);
    }

    public class OnPostETransferRenotifyFailedCommand extends ViewCommand<ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnPostETransferRenotifyFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onPostETransferRenotifyFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView mvpView) {
            mvpView.onPostETransferRenotifyFailed(errorMessage, errorObj);
        }
    }
}

/*
 * Stands between PreProcessMDCPresenter and its views. Each view method wraps the call in a
 * command, records it in the command queue, and runs it on every attached view. Because every
 * command uses OneExecutionStateStrategy, a call made with no view attached stays queued and
 * reaches the next view that attaches, once. The queue keeps the send order, so the hideLoading
 * sent before a result is replayed before that result.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PreProcessMDCView$$State extends MvpViewState<PreProcessMDCView> implements PreProcessMDCView {

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is recorded before delivery; without this, a call made while no view is
        // attached would be lost.
        this.viewCommands.beforeApply(command);
        // Returning here leaves the command queued, because afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }
        // All attached views receive the call, one after another.
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PreProcessMDCView view = (PreProcessMDCView) iterator.next();
            view.hideLoading();
        }

        // afterApply lets the one-shot strategy drop the command after it has run, so it is not
        // replayed on a later attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PreProcessMDCView view = (PreProcessMDCView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onPostPreProcessMDCSuccess(ResponseObjectResult<PreProcessMDCResponse> response) {
        // The response envelope is stored in the command, so a replay hands over the same object,
        // null included.
        OnPostPreProcessMDCSuccessCommand command = new OnPostPreProcessMDCSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PreProcessMDCView view = (PreProcessMDCView) iterator.next();
            view.onPostPreProcessMDCSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onPostPreProcessMDCFailed(String message, ErrorObj errorObj) {
        // Message and error object travel together in one command, so a replayed failure keeps
        // both.
        OnPostPreProcessMDCFailedCommand command = new OnPostPreProcessMDCFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PreProcessMDCView view = (PreProcessMDCView) iterator.next();
            view.onPostPreProcessMDCFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Command form of hideLoading; apply is what runs when the queue replays it.
     */
    public class HideLoadingCommand extends ViewCommand<PreProcessMDCView> {

        HideLoadingCommand() {
            // The name and one-shot strategy given here decide how the queue treats the command.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PreProcessMDCView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PreProcessMDCView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PreProcessMDCView view) {
            view.showLoading();
        }
    }

    public class OnPostPreProcessMDCSuccessCommand extends ViewCommand<PreProcessMDCView> {
        /**
         * Final field, so the replayed response is the one the presenter sent.
         */
        public final ResponseObjectResult<PreProcessMDCResponse> response;

        OnPostPreProcessMDCSuccessCommand(ResponseObjectResult<PreProcessMDCResponse> response) {
            super("onPostPreProcessMDCSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PreProcessMDCView view) {
            view.onPostPreProcessMDCSuccess(this.response);
        }
    }

    /**
     * Command form of the failure callback, holding both values for a later replay.
     */
    public class OnPostPreProcessMDCFailedCommand extends ViewCommand<PreProcessMDCView> {
        public final String message;
        public final ErrorObj errorObj;

        OnPostPreProcessMDCFailedCommand(String message, ErrorObj errorObj) {
            super("onPostPreProcessMDCFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PreProcessMDCView view) {
            view.onPostPreProcessMDCFailed(this.message, this.errorObj);
        }
    }
}

/*
 * Relays cheque image callbacks from the presenter to the attached views. Each method builds a
 * command, passes it to the command queue, then calls the same method on every attached view and
 * marks the command applied. When no view is attached, it returns early and the command waits in
 * the queue. Commands use the one-execution strategy, so each reaches a view once and is then
 * removed.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

import ca.com.melvono.celero.objects.ChequeImage.ChequeImageResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChequeImageView$$State extends MvpViewState<ChequeImageView> implements ChequeImageView{
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Must run before the view check; otherwise a call made while no view is attached would be
        // lost.
        this.viewCommands.beforeApply(hideLoadingCommand);
        // The early return skips afterApply, which is what keeps the command queued for the next
        // view.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChequeImageView view = (ChequeImageView)iterator.next();
            view.hideLoading();
        }

        // Removes the command from the queue now that the attached views have run it.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onChequeImageFailed(String errorMessage, ErrorObj errorObj) {
        // Captures both failure values so a view attaching late gets the same message and error
        // object.
        ChequeImageView$$State.OnChequeImageFailedCommand onChequeImageFailedCommand = new ChequeImageView$$State.OnChequeImageFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onChequeImageFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChequeImageView view = (ChequeImageView)iterator.next();
            view.onChequeImageFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onChequeImageFailedCommand);
    }

    @Override
    public void onChequeImageSuccess(ChequeImageResult response) {
        // The result travels inside the command, so a view attached after the request finished
        // still receives it once.
        ChequeImageView$$State.OnChequeImageSuccessCommand onChequeImageSuccessCommand = new ChequeImageView$$State.OnChequeImageSuccessCommand(response);
        this.viewCommands.beforeApply(onChequeImageSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChequeImageView view = (ChequeImageView)iterator.next();
            view.onChequeImageSuccess(response);
        }

        this.viewCommands.afterApply(onChequeImageSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChequeImageView view = (ChequeImageView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class OnChequeImageSuccessCommand extends ViewCommand<ChequeImageView> {
        public final ChequeImageResult response;

        OnChequeImageSuccessCommand(ChequeImageResult response) {
            // The string is the command's tag, and OneExecutionStateStrategy drops the command
            // from the queue after its first application.
            super("onChequeImageSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ChequeImageView viewCommand) {
            viewCommand.onChequeImageSuccess(this.response);
        }
    }

    /**
     * The counterpart of the success command for the failure path, holding the message and error
     * object.
     */
    public class OnChequeImageFailedCommand extends ViewCommand<ChequeImageView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnChequeImageFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onChequeImageFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChequeImageView viewCommand) {
            viewCommand.onChequeImageFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Neither loading command carries data; applying one just calls the matching method on the
     * view.
     */
    public class ShowLoadingCommand extends ViewCommand<ChequeImageView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequeImageView viewCommand) {
            viewCommand.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChequeImageView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequeImageView viewCommand) {
            viewCommand.hideLoading();
        }
    }
}

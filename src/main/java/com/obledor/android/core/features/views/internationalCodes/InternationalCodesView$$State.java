/*
 * Forwards the international-codes fetch outcome and the loading toggles from a presenter to
 * attached screens, and keeps them while none is attached. Every method wraps its arguments in a
 * command, registers it with viewCommands, and returns early if no view is attached. Otherwise it
 * calls each attached view before unregistering the command. OneExecutionStateStrategy on all
 * commands makes each call reach a screen once, either at once or on the next attach.
 */
package com.obledor.android.core.features.views.internationalCodes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.internationalCodes.InternationalCodesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of InternationalCodesView: each call is queued as a command and passed to the attached views.
 */
public class InternationalCodesView$$State extends MvpViewState<InternationalCodesView> implements InternationalCodesView {

    public class HideLoadingCommand extends ViewCommand<InternationalCodesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InternationalCodesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and ErrorObj as final fields, so a screen that attaches later gets the
     * failure through onGetInternationalCodesError with the same arguments.
     */
    public class OnGetInternationalCodesErrorCommand extends ViewCommand<InternationalCodesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetInternationalCodesErrorCommand(String message, ErrorObj errorObj) {
            super("onGetInternationalCodesError", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(InternationalCodesView mvpView) {
            mvpView.onGetInternationalCodesError(message, errorObj);
        }
    }

    /**
     * Holds the InternationalCodesOutput for replay to a screen that attaches after the fetch
     * succeeded.
     */
    public class OnGetInternationalCodesSuccessCommand extends ViewCommand<InternationalCodesView> {
        public final InternationalCodesOutput internationalCodesOutput;

        OnGetInternationalCodesSuccessCommand(InternationalCodesOutput internationalCodesOutput) {
            super("onGetInternationalCodesSuccess", OneExecutionStateStrategy.class);
            this.internationalCodesOutput = internationalCodesOutput;
        }

        @Override
        public void apply(InternationalCodesView mvpView) {
            mvpView.onGetInternationalCodesSuccess(internationalCodesOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<InternationalCodesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InternationalCodesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no attached view, the hide command stays queued and is applied when a screen
        // attaches. This keeps that screen's loading state consistent with the presenter's last
        // call.
        if (this.hasNotView()) return;

        for (InternationalCodesView view : this.views) {
            view.hideLoading();
        }

        // This is reached only after each attached view got the call. The one-shot strategy then
        // removes the command so it is not delivered a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInternationalCodesError(String message, ErrorObj errorObj) {
        OnGetInternationalCodesErrorCommand command = new OnGetInternationalCodesErrorCommand(message, errorObj);
        // This must come before the attach check, because it is the step that queues the error so
        // it survives until a screen is present.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (InternationalCodesView view : this.views) {
            view.onGetInternationalCodesError(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInternationalCodesSuccess(InternationalCodesOutput internationalCodesOutput) {
        OnGetInternationalCodesSuccessCommand command = new OnGetInternationalCodesSuccessCommand(internationalCodesOutput);
        this.viewCommands.beforeApply(command);
        // If no screen is attached the codes stay queued. Two successes before an attach are both
        // queued and replayed in order.
        if (this.hasNotView()) return;

        for (InternationalCodesView view : this.views) {
            view.onGetInternationalCodesSuccess(internationalCodesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (InternationalCodesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Routes PDFDocumentsView callbacks for three kinds of PDF request to every attached screen, and
 * holds them when none is attached. Each interface method wraps its arguments in a command and
 * hands it to the inherited viewCommands queue. It then calls each view in views directly and
 * finally tells the queue the command has been delivered. A view that attaches afterwards receives
 * the held commands through apply. Every command uses OneExecutionStateStrategy, so a PDF result
 * or error is delivered once, not on each reattach.
 */
package com.obledor.android.core.features.views.pdf;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PDFDocumentsView: each call is queued as a command and passed to the attached views.
 */
public class PDFDocumentsView$$State extends MvpViewState<PDFDocumentsView> implements PDFDocumentsView {

    /**
     * Its tag is the view method's name. It has no arguments, so replay needs only the view.
     */
    public class HideLoadingCommand extends ViewCommand<PDFDocumentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Invoked only when replaying to a view attached later. Live delivery happens in the loop
         * inside hideLoading.
         */
        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGenerateDocumentDetailsPdfFailedCommand extends ViewCommand<PDFDocumentsView> {
        /**
         * s and errorObj are stored as received, nulls included, so a replay passes them on
         * unchanged.
         */
        public final String s;
        public final ErrorObj errorObj;

        OnGenerateDocumentDetailsPdfFailedCommand(String s, ErrorObj errorObj) {
            super("onGenerateDocumentDetailsPdfFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.onGenerateDocumentDetailsPdfFailed(s, errorObj);
        }
    }

    public class OnGenerateDocumentDetailsPdfSuccessCommand extends ViewCommand<PDFDocumentsView> {
        /**
         * The ResponseBase64 object is kept by reference, so replay sees whatever state the object
         * has at that point.
         */
        public final ResponseBase64 base64StringResponse;

        OnGenerateDocumentDetailsPdfSuccessCommand(ResponseBase64 base64StringResponse) {
            super("onGenerateDocumentDetailsPdfSuccess", OneExecutionStateStrategy.class);
            this.base64StringResponse = base64StringResponse;
        }

        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.onGenerateDocumentDetailsPdfSuccess(base64StringResponse);
        }
    }

    public class OnGenerateDocumentOperationPdfFailedCommand extends ViewCommand<PDFDocumentsView> {
        public final String s;
        public final ErrorObj errorObj;

        OnGenerateDocumentOperationPdfFailedCommand(String s, ErrorObj errorObj) {
            super("onGenerateDocumentOperationPdfFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.onGenerateDocumentOperationPdfFailed(s, errorObj);
        }
    }

    public class OnGenerateDocumentOperationPdfSuccessCommand extends ViewCommand<PDFDocumentsView> {
        public final ResponseBase64 base64StringResponse;

        OnGenerateDocumentOperationPdfSuccessCommand(ResponseBase64 base64StringResponse) {
            super("onGenerateDocumentOperationPdfSuccess", OneExecutionStateStrategy.class);
            this.base64StringResponse = base64StringResponse;
        }

        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.onGenerateDocumentOperationPdfSuccess(base64StringResponse);
        }
    }

    /**
     * Failure for the transactions document is its own command, so a screen can tell which of the
     * three PDF requests failed.
     */
    public class OnGenerateDocumentTransactionsPdfFailedCommand extends ViewCommand<PDFDocumentsView> {
        public final String s;
        public final ErrorObj errorObj;

        OnGenerateDocumentTransactionsPdfFailedCommand(String s, ErrorObj errorObj) {
            super("onGenerateDocumentTransactionsPdfFailed", OneExecutionStateStrategy.class);
            this.s = s;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.onGenerateDocumentTransactionsPdfFailed(s, errorObj);
        }
    }

    public class OnGenerateDocumentTransactionsPdfSuccessCommand extends ViewCommand<PDFDocumentsView> {
        public final ResponseBase64 base64StringResponse;

        OnGenerateDocumentTransactionsPdfSuccessCommand(ResponseBase64 base64StringResponse) {
            super("onGenerateDocumentTransactionsPdfSuccess", OneExecutionStateStrategy.class);
            this.base64StringResponse = base64StringResponse;
        }

        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.onGenerateDocumentTransactionsPdfSuccess(base64StringResponse);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PDFDocumentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PDFDocumentsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Must precede delivery. Under OneExecutionStateStrategy this appends the command to the
        // queue, which is how it survives until a view attaches.
        this.viewCommands.beforeApply(command);
        // Returning before afterApply leaves the command queued. For example, hideLoading sent
        // while detached reaches the next view once.
        if (this.hasNotView()) return;

        // Each attached view gets the same call, so two attached screens both hide their loading
        // state.
        for (PDFDocumentsView view : this.views) {
            view.hideLoading();
        }

        // Once every attached view has run the call, the strategy removes the command and it is
        // not replayed again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGenerateDocumentDetailsPdfFailed(String s, ErrorObj errorObj) {
        // Every call builds a fresh command. Two failures raised while detached are therefore both
        // replayed, in the order they arrived.
        OnGenerateDocumentDetailsPdfFailedCommand command = new OnGenerateDocumentDetailsPdfFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PDFDocumentsView view : this.views) {
            view.onGenerateDocumentDetailsPdfFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 base64StringResponse) {
        // A success while detached is held until a view attaches, then delivered once with the
        // same ResponseBase64 object.
        OnGenerateDocumentDetailsPdfSuccessCommand command = new OnGenerateDocumentDetailsPdfSuccessCommand(base64StringResponse);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PDFDocumentsView view : this.views) {
            view.onGenerateDocumentDetailsPdfSuccess(base64StringResponse);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGenerateDocumentOperationPdfFailed(String s, ErrorObj errorObj) {
        OnGenerateDocumentOperationPdfFailedCommand command = new OnGenerateDocumentOperationPdfFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PDFDocumentsView view : this.views) {
            view.onGenerateDocumentOperationPdfFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGenerateDocumentOperationPdfSuccess(ResponseBase64 base64StringResponse) {
        // Operation PDFs follow the same register, deliver, remove sequence as the other two
        // document kinds.
        OnGenerateDocumentOperationPdfSuccessCommand command = new OnGenerateDocumentOperationPdfSuccessCommand(base64StringResponse);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PDFDocumentsView view : this.views) {
            view.onGenerateDocumentOperationPdfSuccess(base64StringResponse);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String s, ErrorObj errorObj) {
        OnGenerateDocumentTransactionsPdfFailedCommand command = new OnGenerateDocumentTransactionsPdfFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PDFDocumentsView view : this.views) {
            view.onGenerateDocumentTransactionsPdfFailed(s, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 base64StringResponse) {
        // Transactions PDF results are handled exactly like details and operation results, only
        // through their own command type and tag.
        OnGenerateDocumentTransactionsPdfSuccessCommand command = new OnGenerateDocumentTransactionsPdfSuccessCommand(base64StringResponse);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PDFDocumentsView view : this.views) {
            view.onGenerateDocumentTransactionsPdfSuccess(base64StringResponse);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading is queued like any result, so a screen attaching mid-request still receives
        // it once.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PDFDocumentsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

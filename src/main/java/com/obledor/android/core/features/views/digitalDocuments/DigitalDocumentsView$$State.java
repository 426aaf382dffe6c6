/*
 * Turns every DigitalDocumentsView call into a command object, queues it, and forwards the call to
 * each attached view. Every method runs the same three steps: beforeApply queues the command, the
 * early return leaves it queued when no view is attached, and afterApply removes it once every
 * attached view has the call. Under OneExecutionStateStrategy a queued command is applied once, to
 * the next view that attaches, and then dropped. This means results of the document-types,
 * document-list and print requests are neither lost while the screen is detached nor delivered
 * twice.
 */
package com.obledor.android.core.features.views.digitalDocuments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of DigitalDocumentsView: each call is queued as a command and passed to the attached views.
 */
public class DigitalDocumentsView$$State extends MvpViewState<DigitalDocumentsView> implements DigitalDocumentsView {

    /**
     * Replayable form of hideLoading; it has no arguments to keep, so a replay only repeats the
     * call.
     */
    public class HideLoadingCommand extends ViewCommand<DigitalDocumentsView> {
        HideLoadingCommand() {
            // The tag names the view method, and OneExecutionStateStrategy keeps the command
            // queued only until it has been applied once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Called when the queue is replayed to a view that was not attached at the time of the
         * original call.
         */
        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and ErrorObj as public final fields, so a replay hands the view
     * the same two values the original call received.
     */
    public class OnDigitalDocumentTypesFailedCommand extends ViewCommand<DigitalDocumentsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnDigitalDocumentTypesFailedCommand(String message, ErrorObj errorObj) {
            super("onDigitalDocumentTypesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.onDigitalDocumentTypesFailed(message, errorObj);
        }
    }

    /**
     * Stores the types response by reference until the command is applied; the constructor does
     * not copy it, so later changes to that object show up in a replay.
     */
    public class OnDigitalDocumentTypesSuccessCommand extends ViewCommand<DigitalDocumentsView> {
        public final ResponseDigitalDocumentTypes responseDigitalDocumentTypes;

        OnDigitalDocumentTypesSuccessCommand(ResponseDigitalDocumentTypes responseDigitalDocumentTypes) {
            super("onDigitalDocumentTypesSuccess", OneExecutionStateStrategy.class);
            this.responseDigitalDocumentTypes = responseDigitalDocumentTypes;
        }

        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.onDigitalDocumentTypesSuccess(responseDigitalDocumentTypes);
        }
    }

    public class OnGetDigitalDocumentsFailedCommand extends ViewCommand<DigitalDocumentsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetDigitalDocumentsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetDigitalDocumentsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.onGetDigitalDocumentsFailed(message, errorObj);
        }
    }

    /**
     * Same pattern for the document list: one field per callback argument, applied through
     * onGetDigitalDocumentsSuccess.
     */
    public class OnGetDigitalDocumentsSuccessCommand extends ViewCommand<DigitalDocumentsView> {
        public final ResponseDigitalDocuments responseDigitalDocuments;

        OnGetDigitalDocumentsSuccessCommand(ResponseDigitalDocuments responseDigitalDocuments) {
            super("onGetDigitalDocumentsSuccess", OneExecutionStateStrategy.class);
            this.responseDigitalDocuments = responseDigitalDocuments;
        }

        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.onGetDigitalDocumentsSuccess(responseDigitalDocuments);
        }
    }

    public class OnPrintDigitalDocumentFailedCommand extends ViewCommand<DigitalDocumentsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnPrintDigitalDocumentFailedCommand(String message, ErrorObj errorObj) {
            super("onPrintDigitalDocumentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.onPrintDigitalDocumentFailed(message, errorObj);
        }
    }

    /**
     * Wraps the print response; like the other commands it is an inner class, so each instance is
     * tied to the view state that created it.
     */
    public class OnPrintDigitalDocumentSuccessCommand extends ViewCommand<DigitalDocumentsView> {
        public final ResponseDocumentPrint responseDocumentPrint;

        OnPrintDigitalDocumentSuccessCommand(ResponseDocumentPrint responseDocumentPrint) {
            super("onPrintDigitalDocumentSuccess", OneExecutionStateStrategy.class);
            this.responseDocumentPrint = responseDocumentPrint;
        }

        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.onPrintDigitalDocumentSuccess(responseDocumentPrint);
        }
    }

    /**
     * Replayable form of showLoading. Example: with no view attached, showLoading and then
     * hideLoading both stay queued, and a view that attaches later receives them in that order and
     * ends with loading hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<DigitalDocumentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DigitalDocumentsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Every override below follows this order; calling afterApply before the loop or on the
     * no-view path would drop the command before any view had seen it.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queues the command first, whether or not a view is present.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here, and the command stays queued for the next
        // view that attaches.
        if (this.hasNotView()) return;

        // Each attached view gets the direct call rather than command.apply; the effect on the
        // view is the same.
        for (DigitalDocumentsView view : this.views) {
            view.hideLoading();
        }

        // Reached only after every attached view got the call; the strategy then removes the
        // command so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    /**
     * Failure of the types request; message and errorObj reach the views unchanged.
     */
    @Override
    public void onDigitalDocumentTypesFailed(String message, ErrorObj errorObj) {
        OnDigitalDocumentTypesFailedCommand command = new OnDigitalDocumentTypesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DigitalDocumentsView view : this.views) {
            view.onDigitalDocumentTypesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDigitalDocumentTypesSuccess(ResponseDigitalDocumentTypes responseDigitalDocumentTypes) {
        OnDigitalDocumentTypesSuccessCommand command = new OnDigitalDocumentTypesSuccessCommand(responseDigitalDocumentTypes);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DigitalDocumentsView view : this.views) {
            view.onDigitalDocumentTypesSuccess(responseDigitalDocumentTypes);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same queue, forward and dequeue sequence for the document-list failure.
     */
    @Override
    public void onGetDigitalDocumentsFailed(String message, ErrorObj errorObj) {
        OnGetDigitalDocumentsFailedCommand command = new OnGetDigitalDocumentsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DigitalDocumentsView view : this.views) {
            view.onGetDigitalDocumentsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDigitalDocumentsSuccess(ResponseDigitalDocuments responseDigitalDocuments) {
        OnGetDigitalDocumentsSuccessCommand command = new OnGetDigitalDocumentsSuccessCommand(responseDigitalDocuments);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DigitalDocumentsView view : this.views) {
            view.onGetDigitalDocumentsSuccess(responseDigitalDocuments);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Print failure: if two views are attached, both receive it, and the single queued command is
     * then removed once.
     */
    @Override
    public void onPrintDigitalDocumentFailed(String message, ErrorObj errorObj) {
        OnPrintDigitalDocumentFailedCommand command = new OnPrintDigitalDocumentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DigitalDocumentsView view : this.views) {
            view.onPrintDigitalDocumentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onPrintDigitalDocumentSuccess(ResponseDocumentPrint responseDocumentPrint) {
        OnPrintDigitalDocumentSuccessCommand command = new OnPrintDigitalDocumentSuccessCommand(responseDocumentPrint);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DigitalDocumentsView view : this.views) {
            view.onPrintDigitalDocumentSuccess(responseDocumentPrint);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued like any result callback, so a view that attaches late first shows loading and then
     * receives whatever was queued after it.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DigitalDocumentsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

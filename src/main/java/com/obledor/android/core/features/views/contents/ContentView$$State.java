/*
 * Queues and forwards ContentView callbacks for single content items. Each public method turns its
 * call into a command and passes it to viewCommands.beforeApply. When views are attached, it
 * invokes the method on each before afterApply; when none is attached, it returns early. With
 * OneExecutionStateStrategy an undelivered call stays in the queue until a view attaches and the
 * command's apply runs it, while a delivered call is removed and never repeated.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ContentView: each call is queued as a command and passed to the attached views.
 */
public class ContentView$$State extends MvpViewState<ContentView> implements ContentView {

    public class HideLoadingCommand extends ViewCommand<ContentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores errorMessage and error so the failure can be shown by a screen that attaches after
     * the request ended.
     */
    public class OnGetContentFailedCommand extends ViewCommand<ContentView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnGetContentFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetContentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.onGetContentFailed(errorMessage, error);
        }
    }

    /**
     * result is the ResponseContent handed to onGetContentSuccess, kept for a possible replay
     * through apply.
     */
    public class OnGetContentSuccessCommand extends ViewCommand<ContentView> {
        public final ResponseContent result;

        OnGetContentSuccessCommand(ResponseContent result) {
            super("onGetContentSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.onGetContentSuccess(result);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ContentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // hideLoading is queued like the result calls; if showLoading was also queued while
        // detached, both replay in queue order.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ContentView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentFailed(String errorMessage, ErrorObj error) {
        OnGetContentFailedCommand command = new OnGetContentFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        // An early return leaves the failure queued; afterApply at the end is what clears it once
        // views have had it.
        if (this.hasNotView()) return;

        for (ContentView view : this.views) {
            view.onGetContentFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentSuccess(ResponseContent result) {
        OnGetContentSuccessCommand command = new OnGetContentSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        // The check must follow beforeApply: swapping them would lose results that arrive while no
        // screen is attached.
        if (this.hasNotView()) return;

        for (ContentView view : this.views) {
            view.onGetContentSuccess(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ContentView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

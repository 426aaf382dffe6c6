/*
 * Moxy view state for GetPfmWidgetView: each view method becomes a ViewCommand that is recorded,
 * applied to every attached view, then settled. All four commands use OneExecutionStateStrategy,
 * so a command issued while no view is attached stays queued and is replayed once on the next
 * attach. A command that already reached a view is dropped and is not replayed after a rotation.
 * The presenter calls these methods, and views receive them either by direct forwarding or through
 * apply.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidgetResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetPfmWidgetView$$State extends MvpViewState<GetPfmWidgetView> implements GetPfmWidgetView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply records the command under its strategy first, which is what lets it survive
        // when the early return below leaves no view to receive it.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached, afterApply is not reached, so the command stays queued for the
        // next view.
        if (hasNotView()) return;

        for(GetPfmWidgetView view : views) {
            view.hideLoading();
        }

        // afterApply lets OneExecutionStateStrategy remove the command now that the views have run
        // it, so it is not sent again later.
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<GetPfmWidgetView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetPfmWidgetView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetPfmWidgetFailed(int componentTag, String errorKey, ErrorObj errorObj) {
        // Capturing the arguments in the command is what lets a view that attaches later receive
        // the same error.
        OnGetPfmWidgetFailedCommand onGetPfmWidgetFailedCommand = new OnGetPfmWidgetFailedCommand(componentTag, errorKey, errorObj);
        viewCommands.beforeApply(onGetPfmWidgetFailedCommand);

        if (hasNotView()) return;

        for(GetPfmWidgetView view : views) {
            view.onGetPfmWidgetFailed(componentTag, errorKey, errorObj);
        }

        viewCommands.afterApply(onGetPfmWidgetFailedCommand);
    }

    public class OnGetPfmWidgetFailedCommand extends ViewCommand<GetPfmWidgetView> {
        public final int componentTag;
        /**
         * Holds the errorKey argument and passes it straight back as the second parameter of
         * onGetPfmWidgetFailed.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;
        OnGetPfmWidgetFailedCommand(int componentTag, String errorMessage, ErrorObj errorObj) {
            super("onGetPfmWidgetFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GetPfmWidgetView mvpView) {
            mvpView.onGetPfmWidgetFailed(componentTag, errorMessage, errorObj);
        }
    }

    @Override
    public void onGetPfmWidgetSuccess(int componentTag, ResponseObjectResult<PfmWidgetResponse> response) {
        // The response object is kept by reference in the command until afterApply removes it or a
        // view replays it.
        OnGetPfmWidgetSuccessCommand onGetPfmWidgetSuccessCommand = new OnGetPfmWidgetSuccessCommand(componentTag, response);
        viewCommands.beforeApply(onGetPfmWidgetSuccessCommand);

        if (hasNotView()) return;

        for(GetPfmWidgetView view : views) {
            view.onGetPfmWidgetSuccess(componentTag, response);
        }

        viewCommands.afterApply(onGetPfmWidgetSuccessCommand);
    }

    public class OnGetPfmWidgetSuccessCommand extends ViewCommand<GetPfmWidgetView> {
        public final int componentTag;
        public final ResponseObjectResult<PfmWidgetResponse> response;
        OnGetPfmWidgetSuccessCommand(int componentTag, ResponseObjectResult<PfmWidgetResponse> response) {
            super("onGetPfmWidgetSuccess", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.response = response;
        }

        @Override
        public void apply(GetPfmWidgetView mvpView) {
            mvpView.onGetPfmWidgetSuccess(componentTag, response);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(GetPfmWidgetView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<GetPfmWidgetView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetPfmWidgetView mvpView) {
            mvpView.showLoading();
        }
    }
}

/*
 * Stands between the presenter and any attached ServiceBannerViews, turning each view call into a
 * ViewCommand. Every method follows the same order: build the command and pass it to
 * viewCommands.beforeApply. Only if a view is attached does it then call every view directly and
 * then afterApply. With no view attached the command is left in the queue under
 * OneExecutionStateStrategy, which in Moxy delivers it once when a view attaches rather than
 * replaying it on every attach.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ServiceBannerView$$State extends MvpViewState<ServiceBannerView> implements ServiceBannerView {
    public ServiceBannerView$$State() {
        super();
    }

    /**
     * Command for hideLoading, which is inherited from BaseView; apply runs it on a view that
     * attaches after the call.
     */
    public class HideLoadingCommand extends ViewCommand<ServiceBannerView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServiceBannerView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        // With no attached view the call stops here, leaving the command queued so apply runs it
        // later; afterApply is skipped because nothing was applied yet.
        if (!this.hasNotView()) {
            for(ServiceBannerView view : this.views) {
                view.hideLoading();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }


    /**
     * Keeps the failure arguments in final fields so a view that attaches later receives the same
     * tag, message and error as the live call.
     */
    public class OnGetServiceBannerFailedCommand extends ViewCommand<ServiceBannerView> {
        public final int componentTag;
        public final ErrorObj errorObj;
        public final String errorMessage;

        OnGetServiceBannerFailedCommand(final int componentTag, final String errorMessage, final ErrorObj errorObj) {
            super("onGetServiceBannerFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ServiceBannerView mvpView) {
            mvpView.onGetServiceBannerFailed(this.componentTag, this.errorMessage, this.errorObj);
        }
    }

    /**
     * Follows the same queue-then-apply order as hideLoading; errorMsg and errorObj are held
     * unchanged, null included.
     */
    @Override
    public void onGetServiceBannerFailed(int componentTag, String errorMsg, ErrorObj errorObj) {
        ServiceBannerView$$State.OnGetServiceBannerFailedCommand onGetServiceBannerFailedCommand =
                new ServiceBannerView$$State.OnGetServiceBannerFailedCommand(componentTag, errorMsg, errorObj);
        this.viewCommands.beforeApply(onGetServiceBannerFailedCommand);
        if (!this.hasNotView()) {
            for(ServiceBannerView view : this.views) {
                view.onGetServiceBannerFailed(componentTag, errorMsg, errorObj);
            }
            this.viewCommands.afterApply(onGetServiceBannerFailedCommand);
        }
    }

    /**
     * Holds the whole ResponseObjectResult by reference, so a delayed delivery sees the same
     * object the presenter passed.
     */
    public class OnGetServiceBannerSuccessCommand extends ViewCommand<ServiceBannerView> {
        public final int componentTag;
        public final ResponseObjectResult<ServiceBannerResponse> response;

        OnGetServiceBannerSuccessCommand(int componentTag, ResponseObjectResult<ServiceBannerResponse> response) {
            super("onGetServiceBannerSuccess", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.response = response;
        }

        public void apply(ServiceBannerView mvpView) {
            mvpView.onGetServiceBannerSuccess(this.componentTag, this.response);
        }
    }

    @Override
    public void onGetServiceBannerSuccess(int componentTag, ResponseObjectResult<ServiceBannerResponse> response) {
        ServiceBannerView$$State.OnGetServiceBannerSuccessCommand onGetServiceBannerSuccessCommand =
                new ServiceBannerView$$State.OnGetServiceBannerSuccessCommand(componentTag, response);
        this.viewCommands.beforeApply(onGetServiceBannerSuccessCommand);
        // Each attached view gets the same response object; none is copied per view.
        if (!this.hasNotView()) {
            for(ServiceBannerView view : this.views) {
                view.onGetServiceBannerSuccess(componentTag, response);
            }
            this.viewCommands.afterApply(onGetServiceBannerSuccessCommand);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ServiceBannerView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServiceBannerView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Same pattern as hideLoading, for the loading indicator the presenter raises before each
     * request.
     */
    @Override
    public void showLoading() {
        ServiceBannerView$$State.ShowLoadingCommand showLoadingCommand = new ServiceBannerView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!this.hasNotView()) {
            for(ServiceBannerView view : this.views) {
                view.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }


}

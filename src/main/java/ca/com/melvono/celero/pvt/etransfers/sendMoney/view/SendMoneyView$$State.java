/*
 * Queues and relays send-money callbacks to every attached SendMoneyView, using the same pattern
 * for each of its four methods. The method builds a command from its arguments and registers it
 * with viewCommands. If any view is attached, it forwards the call and marks the command applied.
 * Because every command uses OneExecutionStateStrategy, a result that arrives with no view
 * attached is held and delivered once to the next view, then removed. Views attaching afterwards
 * see nothing.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.view;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SendMoneyView$$State extends MvpViewState<SendMoneyView> implements SendMoneyView {
    @Override
    public void hideLoading() {
        SendMoneyView$$State.HideLoadingCommand command = new SendMoneyView$$State.HideLoadingCommand();
        // Queuing happens here, before the view check, so a hideLoading issued while detached is
        // not lost.
        viewCommands.beforeApply(command);

        // Returning here leaves the command queued, since afterApply, which removes it, is never
        // reached.
        if (hasNotView()) return;

        for (SendMoneyView view : views) {
            view.hideLoading();
        }

        // Removal after delivery is what makes each command run only once per call.
        viewCommands.afterApply(command);
    }

    @Override
    public void onSendMoneyFailed(String message, ErrorObj errorObj) {
        SendMoneyView$$State.OnSendMoneyFailedCommand command = new SendMoneyView$$State.OnSendMoneyFailedCommand(message, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendMoneyView view : views) {
            view.onSendMoneyFailed(message, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendMoneySuccess(ResponseObjectResult<ETransfersResponse> responseObjectResult) {
        SendMoneyView$$State.OnSendMoneySuccessCommand command = new SendMoneyView$$State.OnSendMoneySuccessCommand(responseObjectResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendMoneyView view : views) {
            view.onSendMoneySuccess(responseObjectResult);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        SendMoneyView$$State.ShowLoadingCommand command = new SendMoneyView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendMoneyView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the transfer response so it can be applied to a view that attaches after the request
     * finished. The tag string matches the method name.
     */
    public class OnSendMoneySuccessCommand extends ViewCommand<SendMoneyView> {
        public final ResponseObjectResult<ETransfersResponse> responseObjectResult;


        OnSendMoneySuccessCommand(ResponseObjectResult<ETransfersResponse> responseObjectResult) {
            super("onSendMoneySuccess", OneExecutionStateStrategy.class);
            this.responseObjectResult = responseObjectResult;
        }

        @Override
        public void apply(SendMoneyView mvpView) {
            mvpView.onSendMoneySuccess(responseObjectResult);
        }
    }

    public class OnSendMoneyFailedCommand extends ViewCommand<SendMoneyView> {
        public final String errorMessage;
        public final ErrorObj errorObj;


        /**
         * The constructor parameter message is kept in the errorMessage field and handed back
         * unchanged by apply.
         */
        OnSendMoneyFailedCommand(String message, ErrorObj errorObj) {
            super("onSendMoneyFailed", OneExecutionStateStrategy.class);
            errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SendMoneyView mvpView) {
            mvpView.onSendMoneyFailed(errorMessage, errorObj);
        }
    }

    /**
     * Has no fields; apply just calls showLoading on the view.
     */
    public class ShowLoadingCommand extends ViewCommand<SendMoneyView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendMoneyView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Same shape as ShowLoadingCommand, but calls hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<SendMoneyView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendMoneyView mvpView) {
            mvpView.hideLoading();
        }
    }
}

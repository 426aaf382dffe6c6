/*
 * Queues and relays the autodeposit-contact check callbacks to every attached
 * IsAutodepositContactView. Each interface method wraps its arguments in a matching command, hands
 * it to the inherited viewCommands queue, and calls the same method on each attached view. It then
 * reports the command as applied. All four commands use OneExecutionStateStrategy. A call made
 * while no view is attached therefore stays queued and is replayed once to the next view that
 * attaches, then dropped.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.view;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IsAutodepositContactView$$State extends MvpViewState<IsAutodepositContactView> implements IsAutodepositContactView {
    @Override
    public void IsAutodepositContactSuccess(ResponseObjectResult<IsAutodepositContactResponse> isAutodepositContactResponse) {
        IsAutodepositContactView$$State.IsAutodepositContactSuccessCommand command = new IsAutodepositContactView$$State.IsAutodepositContactSuccessCommand(isAutodepositContactResponse);
        // beforeApply has to run before the no-view check, because it is what queues the command.
        // An early return then still leaves the response waiting for a view that attaches later.
        viewCommands.beforeApply(command);

        // When no view is attached, afterApply is skipped, so the one-execution strategy does not
        // remove the queued command yet.
        if (hasNotView()) return;

        for (IsAutodepositContactView view : views) {
            view.IsAutodepositContactSuccess(isAutodepositContactResponse);
        }

        // Under OneExecutionStateStrategy, afterApply takes the command back out of the queue, so
        // a view attaching later does not get this success a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void IsAutodepositContactFailed(String message, ErrorObj errorObj) {
        IsAutodepositContactView$$State.IsAutodepositContactFailedCommand command = new IsAutodepositContactView$$State.IsAutodepositContactFailedCommand(message, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IsAutodepositContactView view : views) {
            view.IsAutodepositContactFailed(message, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        IsAutodepositContactView$$State.HideLoadingCommand command = new IsAutodepositContactView$$State.HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IsAutodepositContactView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        IsAutodepositContactView$$State.ShowLoadingCommand command = new IsAutodepositContactView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IsAutodepositContactView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the response so apply can deliver it to a view that attaches after the original call.
     * The tag given to super matches the interface method name.
     */
    public class IsAutodepositContactSuccessCommand extends ViewCommand<IsAutodepositContactView> {
        public final ResponseObjectResult<IsAutodepositContactResponse> isAutodepositContactResponse;


        IsAutodepositContactSuccessCommand(ResponseObjectResult<IsAutodepositContactResponse> isAutodepositContactResponse) {
            super("IsAutodepositContactSuccess", OneExecutionStateStrategy.class);
            this.isAutodepositContactResponse = isAutodepositContactResponse;
        }

        @Override
        public void apply(IsAutodepositContactView mvpView) {
            mvpView.IsAutodepositContactSuccess(isAutodepositContactResponse);
        }
    }

    public class IsAutodepositContactFailedCommand extends ViewCommand<IsAutodepositContactView> {
        public final String errorMessage;
        public final ErrorObj errorObj;


        /**
         * The message argument is stored as errorMessage. apply passes it back in the same
         * position, so the view receives the original message and ErrorObj unchanged.
         */
        IsAutodepositContactFailedCommand(String message, ErrorObj errorObj) {
            super("IsAutodepositContactFailed", OneExecutionStateStrategy.class);
            errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(IsAutodepositContactView mvpView) {
            mvpView.IsAutodepositContactFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries no data; replaying it only calls hideLoading. With one-execution strategy a queued
     * hide is delivered once even if a show was also queued.
     */
    public class HideLoadingCommand extends ViewCommand<IsAutodepositContactView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IsAutodepositContactView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Like HideLoadingCommand, this only tags the call for the queue and forwards it on apply.
     */
    public class ShowLoadingCommand extends ViewCommand<IsAutodepositContactView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IsAutodepositContactView mvpView) {
            mvpView.showLoading();
        }
    }
}

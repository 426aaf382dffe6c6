/*
 * Records each call on the pay-bills view as a queued command and forwards it to every attached
 * view, so a presenter can call the view even while none is attached. Each interface method builds
 * a command that holds its arguments and hands it to viewCommands.beforeApply. It returns early if
 * no view is attached; otherwise it calls the same method on each view and then calls afterApply.
 * All four commands use OneExecutionStateStrategy, so in Moxy a command stays queued until it has
 * been applied once and is then dropped, which means a call made with no view attached is replayed
 * when one attaches.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PayBillsOperationBaseView$$State extends MvpViewState<PayBillsOperationBaseView> implements PayBillsOperationBaseView
{
    @Override
    public void onPayBillsOperationSuccess(ResponseObjectResult<BillPaymentsRestResponse> data)
    {
        OnPayBillsOperationSuccessCommand onPayBillsOperationSuccessCommand = new OnPayBillsOperationSuccessCommand(data);
        // Queue the command before checking for views so it survives when none is attached; Moxy
        // later replays queued commands through apply().
        this.viewCommands.beforeApply(onPayBillsOperationSuccessCommand);

        // This early return skips afterApply, so the command remains queued for the next view that
        // attaches.
        if (hasNotView()) return;

        for (PayBillsOperationBaseView view : views)
        {
            view.onPayBillsOperationSuccess(data);
        }

        // Under the one-execution strategy this removes the command from the queue, so a view that
        // attaches later does not receive it a second time.
        this.viewCommands.afterApply(onPayBillsOperationSuccessCommand);
    }

    @Override
    public void onPayBillsOperationFail(String message, ErrorObj errorObj)
    {
        OnPayBillsOperationFailCommand onPayBillsOperationFailCommand = new OnPayBillsOperationFailCommand(message, errorObj);
        this.viewCommands.beforeApply(onPayBillsOperationFailCommand);

        if (hasNotView()) return;

        for (PayBillsOperationBaseView view : views)
        {
            view.onPayBillsOperationFail(message, errorObj);
        }

        this.viewCommands.afterApply(onPayBillsOperationFailCommand);
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (PayBillsOperationBaseView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (PayBillsOperationBaseView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the response so that a queued success can be replayed unchanged to a view that
     * attaches later.
     */
    public class OnPayBillsOperationSuccessCommand extends ViewCommand<PayBillsOperationBaseView>
    {
        public final ResponseObjectResult<BillPaymentsRestResponse> response;

        OnPayBillsOperationSuccessCommand(ResponseObjectResult<BillPaymentsRestResponse> data)
        {
            // The tag string names the view method, and the strategy class decides how the command
            // queue keeps or drops this command.
            super("onPayBillsOperationSuccess", OneExecutionStateStrategy.class);
            this.response = data;
        }

        @Override
        public void apply(PayBillsOperationBaseView mvpView)
        {
            mvpView.onPayBillsOperationSuccess(response);
        }
    }

    public class OnPayBillsOperationFailCommand extends ViewCommand<PayBillsOperationBaseView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;

        /**
         * Stores both arguments so a failure queued with no view attached is delivered later with
         * the same message and error object.
         */
        OnPayBillsOperationFailCommand(String message, ErrorObj errorObj)
        {
            super("onPayBillsOperationFail", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PayBillsOperationBaseView mvpView)
        {
            mvpView.onPayBillsOperationFail(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PayBillsOperationBaseView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PayBillsOperationBaseView mvpView)
        {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<PayBillsOperationBaseView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PayBillsOperationBaseView mvpView)
        {
            mvpView.hideLoading();
        }
    }
}

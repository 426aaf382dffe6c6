/*
 * Holds the ExchangeView commands for a Moxy presenter and forwards each one to every attached
 * view. Each ExchangeView method wraps its arguments in a ViewCommand and records it in
 * viewCommands. It then delivers the call directly to the attached views and marks the command
 * applied. All four commands use OneExecutionStateStrategy, so a command reaches a view once and
 * is not replayed when a view attaches again. When no view is attached, the early return leaves
 * the command queued.
 */
package ca.com.melvono.celero.pvt.transfers.crossCurrency;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExchangeView$$State extends MvpViewState<ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView> implements ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView {
    public ExchangeView$$State() {
      
   }

    /**
     * The result is captured in the command so that a view attached later can still receive it
     * through apply.
     */
    public void onGetExchangeSuccess(ResponseObjectResult<ExchangeRateResponse> result) {
         ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.OnGetExchangeSuccessCommand onGetExchangeSuccessCommand = new ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.OnGetExchangeSuccessCommand(result);
         viewCommands.beforeApply(onGetExchangeSuccessCommand);

         // Returning before afterApply keeps the command queued; recording it with beforeApply
         // first is what lets a later view get the result.
         if(hasNotView())
             return;

         for(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView view : views) {
             view.onGetExchangeSuccess(result);
         }

         // Calling afterApply after delivery lets the strategy drop the command, so the same
         // result is not shown twice.
         viewCommands.afterApply(onGetExchangeSuccessCommand);

    }

    /**
     * Stores the result and replays it through onGetExchangeSuccess; viewCommands manages the
     * command by its tag "onGetExchangeSuccess" and its strategy.
     */
    public class OnGetExchangeSuccessCommand extends ViewCommand<ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView> {
         public final ResponseObjectResult<ExchangeRateResponse> response;
         OnGetExchangeSuccessCommand(ResponseObjectResult<ExchangeRateResponse> response) {
            super("onGetExchangeSuccess", OneExecutionStateStrategy.class);
                  this.response = response;
         }

        @Override
        public void apply(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView mvpView) {
            mvpView.onGetExchangeSuccess(response);
        }
    }

    @Override
    public void hideLoading() {
        ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.HideLoadingCommand hideLoadingCommand = new ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

         if(hasNotView())
             return;

         for(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView view : views) {
            view.hideLoading();
         }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replays hideLoading on a view that was not attached when the command was issued.
     */
    public class HideLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView> {
         HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
               
         }

        @Override
        public void apply(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // Follows the same queue-then-deliver order as the other methods; with no view attached,
        // the loader request waits for the next view.
        ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.ShowLoadingCommand showLoadingCommand = new ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

         if(hasNotView())
             return;

         for(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView view : views) {
            view.showLoading();
         }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays showLoading on a view that attaches late, under the "showLoading" tag.
     */
    public class ShowLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView> {
         ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
               
         }

        @Override
        public void apply(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView mvpView) {
            mvpView.showLoading();
        }
    }

    public void onGetExchangeFailed(String message, ErrorObj errorObj) {
         // Both the message and the ErrorObj are kept in the command so that a later view gets the
         // full failure.
         ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.OnGetExchangeFailedCommand onGetExchangeFailedCommand = new ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView$$State.OnGetExchangeFailedCommand(message, errorObj);
         viewCommands.beforeApply(onGetExchangeFailedCommand);

         if(hasNotView())
             return;

         for(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView view : views) {
             view.onGetExchangeFailed(message, errorObj);
         }

         viewCommands.afterApply(onGetExchangeFailedCommand);

    }

    /**
     * Field names differ from the interface parameters: message is stored as errorMessage, and
     * apply passes both back in the same order.
     */
    public class OnGetExchangeFailedCommand extends ViewCommand<ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView> {
         public final String errorMessage;
        public final ErrorObj errorObj;
         OnGetExchangeFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetExchangeFailed", OneExecutionStateStrategy.class);
                  this.errorMessage = errorMessage;this.errorObj = errorObj;
         }

        @Override
        public void apply(ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView mvpView) {
            mvpView.onGetExchangeFailed(errorMessage, errorObj);
        }
    }
}

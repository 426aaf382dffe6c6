/*
 * Records each call made on a scheduled-orders screen as a command object and forwards it to every
 * currently attached view, so a call made while no view is attached is not lost. Each interface
 * method builds its matching command, hands it to the Moxy command queue through beforeApply,
 * returns early if no view is attached, and otherwise calls the same method on each view and then
 * reports afterApply. Every command is registered with OneExecutionStateStrategy, so under Moxy's
 * rules it is queued before delivery, dropped after its first delivery, and replayed to a view
 * that attaches later if it was never delivered.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands between a presenter and its views: the presenter calls these methods, and the inherited
 * views set and viewCommands queue decide who receives each call and whether it waits.
 */
public class ScheduledOrdersView$$State extends MvpViewState<ScheduledOrdersView> implements ScheduledOrdersView {

    @Override
    public void onGetScheduledOrdersSuccess(ResponseScheduledTransactions responseScheduledTransactions) {
        // The command is built first because the queue needs it even when no view will receive the
        // call now.
        ScheduledOrdersView$$State.OnGetScheduledOrdersSuccessCommand command = new ScheduledOrdersView$$State.OnGetScheduledOrdersSuccessCommand(responseScheduledTransactions);
        // With the one-execution strategy this appends the command to the queue, so it survives
        // until a view is present.
        viewCommands.beforeApply(command);
        // When no view is attached the command stays queued and afterApply is skipped, and Moxy
        // applies it to the next view that attaches.
        if(hasNotView()) {
            return;
        }
        // Every attached view gets the call in the set's iteration order, and a view that throws
        // stops the loop before afterApply runs.
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersSuccess(responseScheduledTransactions);
        }
        // Lets the strategy remove the delivered command, so a view that attaches later does not
        // see this response a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetScheduledOrdersFailed(String errorMessage, ErrorObj errorObj) {
        // The message and error object travel together in one command, so a view that attaches
        // later receives both.
        ScheduledOrdersView$$State.OnGetScheduledOrdersFailedCommand command = new ScheduledOrdersView$$State.OnGetScheduledOrdersFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onCancelScheduledOrdersSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // Follows the same queue-then-deliver sequence as the list success path, and the cancel
        // result is kept until it is delivered once.
        ScheduledOrdersView$$State.OnCancelScheduledOrdersSuccessCommand command = new ScheduledOrdersView$$State.OnCancelScheduledOrdersSuccessCommand(responseObjectResultDefault);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }
        for (ScheduledOrdersView view : views) {
            view.onCancelScheduledOrdersSuccess(responseObjectResultDefault);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onCancelScheduledOrdersFailed(String errorMessage, ErrorObj errorObj) {
        ScheduledOrdersView$$State.OnCancelScheduledOrdersFailedCommand command = new ScheduledOrdersView$$State.OnCancelScheduledOrdersFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }
        for (ScheduledOrdersView view : views) {
            view.onCancelScheduledOrdersFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput) {
        ScheduledOrdersView$$State.OnGetScheduledOrdersDetailSuccessCommand command = new ScheduledOrdersView$$State.OnGetScheduledOrdersDetailSuccessCommand(scheduledOrdersDetailOutput);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersDetailSuccess(scheduledOrdersDetailOutput);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetScheduledOrdersDetailFailed(String errorMessage, ErrorObj errorObj) {
        ScheduledOrdersView$$State.OnGetScheduledOrdersDetailFailedCommand command = new ScheduledOrdersView$$State.OnGetScheduledOrdersDetailFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersDetailFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Loading commands carry no data, and a showLoading queued while detached is still
        // replayed, so the indicator appears once a view attaches.
        ScheduledOrdersView$$State.ShowLoadingCommand command = new ScheduledOrdersView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }
        for (ScheduledOrdersView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // Both loading commands are one-shot and independent, so a show and a hide issued while
        // detached are both queued and replayed in call order, which leaves the indicator hidden.
        ScheduledOrdersView$$State.HideLoadingCommand command = new ScheduledOrdersView$$State.HideLoadingCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }
        for (ScheduledOrdersView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries the fetched scheduled-order list so the call can be replayed on a view that attaches
     * later.
     */
    public class OnGetScheduledOrdersSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ResponseScheduledTransactions responseScheduledTransactions;

        OnGetScheduledOrdersSuccessCommand(ResponseScheduledTransactions responseScheduledTransactions) {
            // The tag names the view method, and the strategy class decides how the queue treats
            // the command before and after delivery.
            super("onGetScheduledOrdersSuccess", OneExecutionStateStrategy.class);
            this.responseScheduledTransactions = responseScheduledTransactions;
        }

        /**
         * Replays exactly the stored arguments, so the view sees the values passed to the original
         * call.
         */
        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersSuccess(responseScheduledTransactions);
        }
    }


    public class OnGetScheduledOrdersFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetScheduledOrdersFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetScheduledOrdersFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersFailed(errorMessage, errorObj);
        }
    }


    /**
     * Holds the cancel result passed to onCancelScheduledOrdersSuccess until it is delivered.
     */
    public class OnCancelScheduledOrdersSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ResponseObjectResultDefault response;

        OnCancelScheduledOrdersSuccessCommand(ResponseObjectResultDefault response) {
            super("onCancelScheduledOrdersSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onCancelScheduledOrdersSuccess(response);
        }
    }


    public class OnCancelScheduledOrdersFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCancelScheduledOrdersFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCancelScheduledOrdersFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onCancelScheduledOrdersFailed(errorMessage, errorObj);
        }
    }


    /**
     * Holds the detail output so a detail result reaches a view that attaches after the request
     * finishes.
     */
    public class OnGetScheduledOrdersDetailSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ScheduledOrdersDetailOutput scheduledOrdersDetailOutput;

        OnGetScheduledOrdersDetailSuccessCommand(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput) {
            super("onGetScheduledOrdersDetailSuccess", OneExecutionStateStrategy.class);
            this.scheduledOrdersDetailOutput = scheduledOrdersDetailOutput;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersDetailSuccess(scheduledOrdersDetailOutput);
        }
    }


    public class OnGetScheduledOrdersDetailFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetScheduledOrdersDetailFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetScheduledOrdersDetailFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersDetailFailed(errorMessage, errorObj);
        }
    }


    /**
     * Has no fields, so each queued instance only records that showLoading was called.
     */
    public class ShowLoadingCommand extends ViewCommand<ScheduledOrdersView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.showLoading();
        }
    }


    /**
     * Counterpart of ShowLoadingCommand; both stay in the queue independently, so neither replaces
     * the other.
     */
    public class HideLoadingCommand extends ViewCommand<ScheduledOrdersView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.hideLoading();
        }
    }

}

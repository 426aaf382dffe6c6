/*
 * Passes every ConfigurablePaymentsView call through Moxy. The calls cover four requests: payment
 * entities, entity options, entity products and a configurable payment, each with a success and a
 * failure, plus the two loading toggles. Each public method builds a ViewCommand that holds its
 * arguments. It queues the command with viewCommands.beforeApply, forwards the call to each
 * attached view, and then calls afterApply. OneExecutionStateStrategy makes that pair add and then
 * remove the command, so a delivered call is never repeated. A call made with no view attached
 * waits in the queue and is applied once to the next view that attaches. All ten calls share one
 * queue, so replay keeps their original order.
 */
package com.obledor.android.core.features.views.payments.configurablePayments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ConfigurablePaymentsView: each call is queued as a command and passed to the attached views.
 */
public class ConfigurablePaymentsView$$State extends MvpViewState<ConfigurablePaymentsView> implements ConfigurablePaymentsView {

    /**
     * Replays hideLoading and carries no arguments, because the view call needs none.
     */
    public class HideLoadingCommand extends ViewCommand<ConfigurablePaymentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and error object of a failed configurable payment, so they survive until
     * a view can receive them.
     */
    public class OnConfigurablePaymentFailedCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final String message;
        public final ErrorObj errorObj;

        /**
         * The tag string equals the interface method name. The strategy class decides how the
         * queue treats the command: here it is removed after one delivery.
         */
        OnConfigurablePaymentFailedCommand(String message, ErrorObj errorObj) {
            super("onConfigurablePaymentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onConfigurablePaymentFailed(message, errorObj);
        }
    }

    /**
     * Holds the BaseTransactionOutput of a finished configurable payment, for delivery to a view
     * that may attach later.
     */
    public class OnConfigurablePaymentSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnConfigurablePaymentSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onConfigurablePaymentSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onConfigurablePaymentSuccess(baseTransactionOutput);
        }
    }

    /**
     * Fields are assigned exactly as given, with no checks, so a null message or errorObj is
     * stored and replayed as null.
     */
    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(message, errorObj);
        }
    }

    /**
     * Kept apart from the entity and product failure commands, so that each kind of failure
     * reaches its own view method on replay.
     */
    public class OnGetPaymentEntitiesOptionsFailedCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesOptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesOptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }
    }

    /**
     * Carries the options response; replay hands the same object reference to the view.
     */
    public class OnGetPaymentEntitiesOptionsSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions;

        OnGetPaymentEntitiesOptionsSuccessCommand(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
            super("onGetPaymentEntitiesOptionsSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntitiesOptions = responsePaymentEntitiesOptions;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }
    }

    /**
     * Same shape as the other failure commands, but apply calls
     * onGetPaymentEntitiesProductsFailed, so product errors stay distinct on the view side.
     */
    public class OnGetPaymentEntitiesProductsFailedCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesProductsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesProductsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesProductsFailed(message, errorObj);
        }
    }

    /**
     * Keeps the products response until the command is applied to a view.
     */
    public class OnGetPaymentEntitiesProductsSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts;

        OnGetPaymentEntitiesProductsSuccessCommand(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts) {
            super("onGetPaymentEntitiesProductsSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntitiesProducts = responsePaymentEntitiesProducts;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesProductsSuccess(responsePaymentEntitiesProducts);
        }
    }

    /**
     * Keeps the entities response until the command is applied to a view.
     */
    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {
        public final ResponsePaymentEntities responsePaymentEntities;

        OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities responsePaymentEntities) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntities = responsePaymentEntities;
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }
    }

    /**
     * Replays showLoading; like hideLoading, it keeps its queue position, so the loading state
     * replays in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<ConfigurablePaymentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurablePaymentsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Every method below follows the same order: build the command, queue it, return if no view is
     * attached, deliver to each view, then dequeue.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command in the queue for the next
        // attached view.
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: a payment fails while the screen is detached. The queued command later calls
     * onConfigurablePaymentFailed(message, errorObj) once on the view that attaches.
     */
    @Override
    public void onConfigurablePaymentFailed(String message, ErrorObj errorObj) {
        OnConfigurablePaymentFailedCommand command = new OnConfigurablePaymentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onConfigurablePaymentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A success and a failure are separate commands. If both are called while no view is attached,
     * both are kept and replayed in call order.
     */
    @Override
    public void onConfigurablePaymentSuccess(BaseTransactionOutput baseTransactionOutput) {
        OnConfigurablePaymentSuccessCommand command = new OnConfigurablePaymentSuccessCommand(baseTransactionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onConfigurablePaymentSuccess(baseTransactionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The view receives message and errorObj directly here; the command copy only matters when no
     * view is attached.
     */
    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesFailedCommand command = new OnGetPaymentEntitiesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // With no view attached, the command stays queued and the loop and afterApply are skipped.
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Calling this twice while detached queues two commands, because each call creates a new
     * command object and the strategy appends rather than replaces.
     */
    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesOptionsFailedCommand command = new OnGetPaymentEntitiesOptionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Delivers the same options response object to every attached view, in the order the views are
     * held.
     */
    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
        OnGetPaymentEntitiesOptionsSuccessCommand command = new OnGetPaymentEntitiesOptionsSuccessCommand(responsePaymentEntitiesOptions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If a view attached in the loop, afterApply still runs once for the command, not once per
     * view.
     */
    @Override
    public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesProductsFailedCommand command = new OnGetPaymentEntitiesProductsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesProductsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The products response reaches all attached views before afterApply removes the command from
     * the queue.
     */
    @Override
    public void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts) {
        OnGetPaymentEntitiesProductsSuccessCommand command = new OnGetPaymentEntitiesProductsSuccessCommand(responsePaymentEntitiesProducts);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesProductsSuccess(responsePaymentEntitiesProducts);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same flow as the other result methods; only the command type and the view method differ.
     */
    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities) {
        OnGetPaymentEntitiesSuccessCommand command = new OnGetPaymentEntitiesSuccessCommand(responsePaymentEntities);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: showLoading and then onGetPaymentEntitiesSuccess are called while detached. An
     * attaching view first shows loading and then gets the entities, because the queue keeps call
     * order.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ConfigurablePaymentsView view : this.views) {
            view.showLoading();
        }

        // Removes the showLoading command so a later attach does not show loading a second time.
        this.viewCommands.afterApply(command);
    }
}

/*
 * Turns every SavingConstitutionView call into a stored ViewCommand, so results of the product,
 * interest-rate and saving-creation requests reach the screen even if no view is attached when
 * they arrive. Each public method builds its command and hands it to viewCommands.beforeApply. If
 * no view is attached it stops there; otherwise it calls the same method on every attached view
 * and then calls afterApply. Under OneExecutionStateStrategy a command stays queued only until it
 * has run once, so a detached screen gets it on its next attach, and a screen that already got it
 * never sees it again.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SavingConstitutionView: each call is queued as a command and passed to the attached views.
 */
public class SavingConstitutionView$$State extends MvpViewState<SavingConstitutionView> implements SavingConstitutionView {

    /**
     * Replays hideLoading on a view that attaches later; it carries no data, so every queued
     * instance does the same thing.
     */
    public class HideLoadingCommand extends ViewCommand<SavingConstitutionView> {
        HideLoadingCommand() {
            // The tag is the method name, and the strategy class decides how the queue keeps the
            // command; under OneExecutionStateStrategy the queue drops it once it has been
            // applied.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the arguments of a failed saving creation so a view that attaches after the failure
     * gets them unchanged; both fields are set only here and may be null.
     */
    public class OnCreateSavingFailedCommand extends ViewCommand<SavingConstitutionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnCreateSavingFailedCommand(String message, ErrorObj errorObj) {
            super("onCreateSavingFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onCreateSavingFailed(message, errorObj);
        }
    }

    /**
     * Keeps the NewTermDepositOutput of a successful creation until a view can apply it.
     */
    public class OnCreateSavingSuccessCommand extends ViewCommand<SavingConstitutionView> {
        public final NewTermDepositOutput newTermDepositOutput;

        OnCreateSavingSuccessCommand(NewTermDepositOutput newTermDepositOutput) {
            super("onCreateSavingSuccess", OneExecutionStateStrategy.class);
            this.newTermDepositOutput = newTermDepositOutput;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onCreateSavingSuccess(newTermDepositOutput);
        }
    }

    /**
     * Interest-rate counterpart of OnCreateSavingFailedCommand, with the same two final fields
     * stored as given.
     */
    public class OnGetInterestRatesFailedCommand extends ViewCommand<SavingConstitutionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetInterestRatesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetInterestRatesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetInterestRatesFailed(message, errorObj);
        }
    }

    /**
     * Carries the interest-rate response to onGetInterestRatesSuccess when the queue is replayed.
     */
    public class OnGetInterestRatesSuccessCommand extends ViewCommand<SavingConstitutionView> {
        public final ResponseCustomerInterestRates responseCustomerInterestRates;

        OnGetInterestRatesSuccessCommand(ResponseCustomerInterestRates responseCustomerInterestRates) {
            super("onGetInterestRatesSuccess", OneExecutionStateStrategy.class);
            this.responseCustomerInterestRates = responseCustomerInterestRates;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetInterestRatesSuccess(responseCustomerInterestRates);
        }
    }

    /**
     * Stores the message and error object of a failed product request for later delivery.
     */
    public class OnGetSavingProductsFailedCommand extends ViewCommand<SavingConstitutionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetSavingProductsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetSavingProductsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetSavingProductsFailed(message, errorObj);
        }
    }

    /**
     * Stores the ResponseSavingProductsImage of a successful product request for later delivery.
     */
    public class OnGetSavingProductsSuccessCommand extends ViewCommand<SavingConstitutionView> {
        public final ResponseSavingProductsImage responseSavingProductsImage;

        OnGetSavingProductsSuccessCommand(ResponseSavingProductsImage responseSavingProductsImage) {
            super("onGetSavingProductsSuccess", OneExecutionStateStrategy.class);
            this.responseSavingProductsImage = responseSavingProductsImage;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetSavingProductsSuccess(responseSavingProductsImage);
        }
    }

    /**
     * The queue keeps calls in the order they were made, so showLoading followed by hideLoading
     * while detached leaves the loader hidden after attach.
     */
    public class ShowLoadingCommand extends ViewCommand<SavingConstitutionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Every method below follows the same order: queue the command first, then deliver it to the
     * attached views, then let the strategy drop it.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply must come first: with no view attached it is the only record of the call,
        // because the strategy appends the command to the queue here.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns with the command still queued, so the next view
        // to attach receives hideLoading when its state is restored.
        if (this.hasNotView()) return;

        // Calls each view directly instead of command.apply; the effect is the same.
        for (SavingConstitutionView view : this.views) {
            view.hideLoading();
        }

        // afterApply runs only when at least one view got the call; it removes the command, so a
        // recreated screen does not run it again.
        this.viewCommands.afterApply(command);
    }

    /**
     * Example: a creation fails while no view is attached. The command stays queued,
     * onCreateSavingFailed fires with the same message and ErrorObj when a view attaches, and the
     * command is then removed.
     */
    @Override
    public void onCreateSavingFailed(String message, ErrorObj errorObj) {
        OnCreateSavingFailedCommand command = new OnCreateSavingFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingConstitutionView view : this.views) {
            view.onCreateSavingFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If several views are attached, they all receive the same NewTermDepositOutput instance, and
     * none of them gets it again on a later attach.
     */
    @Override
    public void onCreateSavingSuccess(NewTermDepositOutput newTermDepositOutput) {
        OnCreateSavingSuccessCommand command = new OnCreateSavingSuccessCommand(newTermDepositOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingConstitutionView view : this.views) {
            view.onCreateSavingSuccess(newTermDepositOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Interest-rate and product failures are separate commands, so both can be pending at once and
     * are replayed in the order they were called.
     */
    @Override
    public void onGetInterestRatesFailed(String message, ErrorObj errorObj) {
        OnGetInterestRatesFailedCommand command = new OnGetInterestRatesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingConstitutionView view : this.views) {
            view.onGetInterestRatesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A success queued while detached sits next to any earlier failure command; this strategy does
     * not replace one with the other, so both reach the view on attach.
     */
    @Override
    public void onGetInterestRatesSuccess(ResponseCustomerInterestRates responseCustomerInterestRates) {
        OnGetInterestRatesSuccessCommand command = new OnGetInterestRatesSuccessCommand(responseCustomerInterestRates);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingConstitutionView view : this.views) {
            view.onGetInterestRatesSuccess(responseCustomerInterestRates);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A product failure reported with no view attached stays queued until a view attaches.
     */
    @Override
    public void onGetSavingProductsFailed(String message, ErrorObj errorObj) {
        OnGetSavingProductsFailedCommand command = new OnGetSavingProductsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingConstitutionView view : this.views) {
            view.onGetSavingProductsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The response goes to every attached view, and afterApply runs once after the loop, not once
     * per view.
     */
    @Override
    public void onGetSavingProductsSuccess(ResponseSavingProductsImage responseSavingProductsImage) {
        OnGetSavingProductsSuccessCommand command = new OnGetSavingProductsSuccessCommand(responseSavingProductsImage);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingConstitutionView view : this.views) {
            view.onGetSavingProductsSuccess(responseSavingProductsImage);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * When no view is attached, showLoading is queued like any result and is replayed ahead of
     * anything called after it.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingConstitutionView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

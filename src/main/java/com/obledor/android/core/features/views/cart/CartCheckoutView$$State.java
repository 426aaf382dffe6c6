/*
 * Passes cart checkout outcomes and loading changes from a presenter to CartCheckoutView screens
 * and keeps each call pending until a screen has received it. Each method wraps its arguments in a
 * command, registers it with viewCommands, calls every attached view directly and then reports it
 * applied. Commands are replayed through apply only when a view attaches while they are still
 * queued.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CartCheckoutView: each call is queued as a command and passed to the attached views.
 */
public class CartCheckoutView$$State extends MvpViewState<CartCheckoutView> implements CartCheckoutView {

    /**
     * Uses OneExecutionStateStrategy like every command here, so it is delivered once and then
     * dropped.
     */
    public class HideLoadingCommand extends ViewCommand<CartCheckoutView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Captures the failure arguments so a screen that attaches after the checkout fails still
     * receives them.
     */
    public class OnCartCheckoutFailedCommand extends ViewCommand<CartCheckoutView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCartCheckoutFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCartCheckoutFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.onCartCheckoutFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the CartCheckoutPresenterOutput reference for replay, so a success that arrives while
     * detached is not lost.
     */
    public class OnCartCheckoutSuccessCommand extends ViewCommand<CartCheckoutView> {
        public final CartCheckoutPresenterOutput cartCheckoutPresenterOutput;

        OnCartCheckoutSuccessCommand(CartCheckoutPresenterOutput cartCheckoutPresenterOutput) {
            super("onCartCheckoutSuccess", OneExecutionStateStrategy.class);
            this.cartCheckoutPresenterOutput = cartCheckoutPresenterOutput;
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.onCartCheckoutSuccess(cartCheckoutPresenterOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CartCheckoutView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Return after beforeApply, not before it: the command must already be queued when no view is
     * attached, or the call would vanish.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartCheckoutView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If a view throws during delivery, afterApply is skipped and the failure stays queued for the
     * next view that attaches.
     */
    @Override
    public void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj) {
        OnCartCheckoutFailedCommand command = new OnCartCheckoutFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartCheckoutView view : this.views) {
            view.onCartCheckoutFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: a success arrives while no view is attached; it waits in viewCommands, is applied
     * once to the next view that attaches, then is removed.
     */
    @Override
    public void onCartCheckoutSuccess(CartCheckoutPresenterOutput cartCheckoutPresenterOutput) {
        OnCartCheckoutSuccessCommand command = new OnCartCheckoutSuccessCommand(cartCheckoutPresenterOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartCheckoutView view : this.views) {
            view.onCartCheckoutSuccess(cartCheckoutPresenterOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * With no view attached, showLoading and a later hideLoading are both queued and replayed in
     * that order, leaving the loader hidden.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartCheckoutView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

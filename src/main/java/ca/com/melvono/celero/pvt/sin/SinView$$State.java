/*
 * Stands between the presenter and any attached SinView objects. Each SinView call is wrapped in a
 * named command, offered to the command queue, delivered to every attached view, then released.
 * All four commands use OneExecutionStateStrategy. A call made while no view is attached stays
 * queued and reaches the next view once, and a call delivered at once is dropped afterwards. The
 * inner command classes hold the call's arguments so the call can be replayed later through apply.
 */
package ca.com.melvono.celero.pvt.sin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for SinView.
 */

public class SinView$$State extends MvpViewState<ca.com.melvono.celero.pvt.sin.SinView> implements ca.com.melvono.celero.pvt.sin.SinView {

    public SinView$$State() {
        super();
    }

    @Override public void onCustomerHasSinSuccess(ResponseObjectResultDefault response) {
        ca.com.melvono.celero.pvt.sin.SinView$$State.OnCustomerHasSinSuccessCommand onCustomerHasSinSuccessCommand
            = new ca.com.melvono.celero.pvt.sin.SinView$$State.OnCustomerHasSinSuccessCommand(response);
        // Queued before the view check, so the call is kept even when nothing is attached.
        this.viewCommands.beforeApply(onCustomerHasSinSuccessCommand);

        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches. Changing this order would lose calls made while detached.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same response object, and afterApply runs only after
        // all of them have it.
        for (ca.com.melvono.celero.pvt.sin.SinView view : views) {
            view.onCustomerHasSinSuccess(response);
        }

        this.viewCommands.afterApply(onCustomerHasSinSuccessCommand);
    }

    /**
     * Keeps the response so a queued success can be replayed. The tag string and strategy class
     * passed to super identify the command to the queue.
     */
    public class OnCustomerHasSinSuccessCommand extends ViewCommand<ca.com.melvono.celero.pvt.sin.SinView> {
        public final ResponseObjectResultDefault response;

        OnCustomerHasSinSuccessCommand(ResponseObjectResultDefault response) {
            super("onCustomerHasSinSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override public void apply(ca.com.melvono.celero.pvt.sin.SinView view) {
            view.onCustomerHasSinSuccess(response);
        }
    }

    /**
     * Follows the same queue-then-deliver sequence as the success path, carrying the message and
     * ErrorObj together.
     */
    @Override public void onCustomerHasSinFailed(String s, ErrorObj errorObj) {
        ca.com.melvono.celero.pvt.sin.SinView$$State.OnCustomerHasSinFailedCommand onCustomerHasSinFailedCommand
            = new ca.com.melvono.celero.pvt.sin.SinView$$State.OnCustomerHasSinFailedCommand(s, errorObj);
        this.viewCommands.beforeApply(onCustomerHasSinFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pvt.sin.SinView view : views) {
            view.onCustomerHasSinFailed(s, errorObj);
        }

        this.viewCommands.afterApply(onCustomerHasSinFailedCommand);
    }

    public class OnCustomerHasSinFailedCommand extends ViewCommand<ca.com.melvono.celero.pvt.sin.SinView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCustomerHasSinFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCustomerHasSinFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override public void apply(ca.com.melvono.celero.pvt.sin.SinView view) {
            view.onCustomerHasSinFailed(errorMessage, errorObj);
        }
    }

    /**
     * Loading commands carry no data. A showLoading issued while detached is replayed once on
     * attach, so the loading state appears when a view returns.
     */
    @Override
    public void showLoading() {

        ca.com.melvono.celero.pvt.sin.SinView$$State.ShowLoadingCommand showLoadingCommand
            = new ca.com.melvono.celero.pvt.sin.SinView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pvt.sin.SinView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);

    }

    public class ShowLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.sin.SinView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override public void apply(ca.com.melvono.celero.pvt.sin.SinView view) {
            view.showLoading();
        }
    }

    /**
     * Mirrors showLoading. Queued commands replay in order, so a queued show followed by a queued
     * hide ends with loading hidden after reattachment.
     */
    @Override
    public void hideLoading() {

        ca.com.melvono.celero.pvt.sin.SinView$$State.HideLoadingCommand hideLoadingCommand
            = new ca.com.melvono.celero.pvt.sin.SinView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ca.com.melvono.celero.pvt.sin.SinView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);

    }

    public class HideLoadingCommand extends ViewCommand<ca.com.melvono.celero.pvt.sin.SinView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override public void apply(ca.com.melvono.celero.pvt.sin.SinView view) {
            view.hideLoading();
        }
    }
}

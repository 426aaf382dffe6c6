/*
 * Moxy view state of the accept/decline screen: every call is wrapped in a command object, handed
 * to the command queue, forwarded to each attached view, then released. Each method follows the
 * same order (beforeApply, the view loop, afterApply) and returns early when no view is attached,
 * so the queued command is kept instead of lost. All commands use OneExecutionStateStrategy, so a
 * command runs once: straight away on the attached views, or once on the next view that attaches,
 * after which it is dropped. The nested command classes carry the call's arguments, so a later
 * replay can rebuild the same call through apply.
 */
package ca.com.melvono.celero.pvt.etransfers.accept.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ETransfersAcceptDeclineView$$State extends MvpViewState<ETransfersAcceptDeclineView> implements ETransfersAcceptDeclineView {

    /**
     * hideLoading and showLoading are not declared in ETransfersAcceptDeclineView itself, so they
     * come from BaseView; they are still queued like the other calls.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the view check, so a call made while no view is attached is not lost; the
        // strategy decides how long it stays.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, leaving the command queued for the next view that
        // attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ETransfersAcceptDeclineView view = (ETransfersAcceptDeclineView) iterator.next();
            view.hideLoading();
        }

        // With OneExecutionStateStrategy, afterApply removes the command again, so a view attached
        // later does not see this call a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ETransfersAcceptDeclineView view = (ETransfersAcceptDeclineView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAcceptEtransferSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // The argument travels on the command, so a replay after a view attaches passes the same
        // success result.
        OnAcceptEtransferSuccessCommand command = new OnAcceptEtransferSuccessCommand(responseObjectResultDefault);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ETransfersAcceptDeclineView view = (ETransfersAcceptDeclineView) iterator.next();
            view.onAcceptEtransferSuccess(responseObjectResultDefault);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAcceptEtransferFailed(String message, ErrorObj errorObj) {
        // Message and error object are both stored, so a replayed failure shows the same text and
        // error details.
        OnAcceptEtransferFailedCommand command = new OnAcceptEtransferFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ETransfersAcceptDeclineView view = (ETransfersAcceptDeclineView) iterator.next();
            view.onAcceptEtransferFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeclineEtransferSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // Decline success follows the accept path but under its own command tag, so the two
        // results are queued as separate commands.
        OnDeclineEtransferSuccessCommand command = new OnDeclineEtransferSuccessCommand(responseObjectResultDefault);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ETransfersAcceptDeclineView view = (ETransfersAcceptDeclineView) iterator.next();
            view.onDeclineEtransferSuccess(responseObjectResultDefault);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeclineEtransferFailed(String message, ErrorObj errorObj) {
        OnDeclineEtransferFailedCommand command = new OnDeclineEtransferFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ETransfersAcceptDeclineView view = (ETransfersAcceptDeclineView) iterator.next();
            view.onDeclineEtransferFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each command class pairs a tag (the method name) with the strategy and re-issues the call on
     * a view in apply, which the state uses when replaying queued commands.
     */
    public class HideLoadingCommand extends ViewCommand<ETransfersAcceptDeclineView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ETransfersAcceptDeclineView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ETransfersAcceptDeclineView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ETransfersAcceptDeclineView view) {
            view.showLoading();
        }
    }

    /**
     * Holds the accept result for replay; the field is final, so a queued command always replays
     * the value it was built with.
     */
    public class OnAcceptEtransferSuccessCommand extends ViewCommand<ETransfersAcceptDeclineView> {
        public final ResponseObjectResultDefault responseObjectResultDefault;

        OnAcceptEtransferSuccessCommand(ResponseObjectResultDefault responseObjectResultDefault) {
            super("onAcceptEtransferSuccess", OneExecutionStateStrategy.class);
            this.responseObjectResultDefault = responseObjectResultDefault;
        }

        @Override
        public void apply(ETransfersAcceptDeclineView view) {
            view.onAcceptEtransferSuccess(this.responseObjectResultDefault);
        }
    }

    public class OnAcceptEtransferFailedCommand extends ViewCommand<ETransfersAcceptDeclineView> {
        public final String message;
        public final ErrorObj errorObj;

        OnAcceptEtransferFailedCommand(String message, ErrorObj errorObj) {
            super("onAcceptEtransferFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ETransfersAcceptDeclineView view) {
            view.onAcceptEtransferFailed(this.message, this.errorObj);
        }
    }

    public class OnDeclineEtransferSuccessCommand extends ViewCommand<ETransfersAcceptDeclineView> {
        public final ResponseObjectResultDefault responseObjectResultDefault;

        OnDeclineEtransferSuccessCommand(ResponseObjectResultDefault responseObjectResultDefault) {
            super("onDeclineEtransferSuccess", OneExecutionStateStrategy.class);
            this.responseObjectResultDefault = responseObjectResultDefault;
        }

        @Override
        public void apply(ETransfersAcceptDeclineView view) {
            view.onDeclineEtransferSuccess(this.responseObjectResultDefault);
        }
    }

    /**
     * Decline failure counterpart of OnAcceptEtransferFailedCommand; both failure commands keep
     * null arguments as given, with no check.
     */
    public class OnDeclineEtransferFailedCommand extends ViewCommand<ETransfersAcceptDeclineView> {
        public final String message;
        public final ErrorObj errorObj;

        OnDeclineEtransferFailedCommand(String message, ErrorObj errorObj) {
            super("onDeclineEtransferFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ETransfersAcceptDeclineView view) {
            view.onDeclineEtransferFailed(this.message, this.errorObj);
        }
    }
}

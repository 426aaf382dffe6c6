/*
 * Sits between the presenter and any number of attached SetFullCardLockView instances, recording
 * each of the four view calls as a ViewCommand before passing it on. Each method wraps its
 * arguments in a command and hands it to viewCommands.beforeApply. It then calls the same method
 * on every attached view and finally calls afterApply. Every command uses
 * OneExecutionStateStrategy, under which Moxy keeps a command queued until it is applied and then
 * drops it. A call made with no view attached is therefore delivered once, to the next view that
 * attaches.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetFullCardLockView$$State extends MvpViewState<SetFullCardLockView> implements SetFullCardLockView {

    @Override
    public void onSetFullCardLockSuccess(int componentTag, ResponseObjectResultDefault response) {
        SetFullCardLockView$$State.OnSetFullCardLockSuccessCommand onSetFullCardLockSuccessCommand = new SetFullCardLockView$$State.OnSetFullCardLockSuccessCommand(componentTag, response);
        // Recording comes first so the command is kept even when no view is attached below.
        this.viewCommands.beforeApply(onSetFullCardLockSuccessCommand);
        // With no view, afterApply is skipped and the command stays queued for the next attach.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view gets the call directly with the same arguments; the command object
        // is not used for this live delivery.
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SetFullCardLockView v = (SetFullCardLockView) iterator.next();
            v.onSetFullCardLockSuccess(componentTag, response);
        }

        // afterApply lets the strategy drop the command now that it has reached the attached
        // views.
        this.viewCommands.afterApply(onSetFullCardLockSuccessCommand);
    }

    @Override
    public void onSetFullCardLockFailed(int componentTag, String error, ErrorObj errorObj) {
        SetFullCardLockView$$State.OnSetFullCardLockFailedCommand onSetFullCardLockFailedCommand = new SetFullCardLockView$$State.OnSetFullCardLockFailedCommand(componentTag, error, errorObj);
        // Same record, deliver and release order as onSetFullCardLockSuccess, with the error text
        // and ErrorObj carried in the command.
        this.viewCommands.beforeApply(onSetFullCardLockFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SetFullCardLockView v = (SetFullCardLockView) iterator.next();
            v.onSetFullCardLockFailed(componentTag, error, errorObj);
        }

        this.viewCommands.afterApply(onSetFullCardLockFailedCommand);
    }

    public void showLoading() {
        // Loading commands carry no arguments but are queued and delivered exactly like the result
        // commands.
        SetFullCardLockView$$State.ShowLoadingCommand showLoadingCommand = new SetFullCardLockView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SetFullCardLockView v = (SetFullCardLockView) iterator.next();
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public void hideLoading() {
        SetFullCardLockView$$State.HideLoadingCommand hideLoadingCommand = new SetFullCardLockView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SetFullCardLockView v = (SetFullCardLockView) iterator.next();
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the success arguments so apply can repeat the call on a view that attaches after the
     * command was queued.
     */
    public class OnSetFullCardLockSuccessCommand extends ViewCommand<SetFullCardLockView> {
        public final int componentTag;
        public final ResponseObjectResultDefault response;

        OnSetFullCardLockSuccessCommand(int componentTag, ResponseObjectResultDefault response) {
            // The string names the view method and the class picks the queueing strategy Moxy
            // applies to this command.
            super("onSetFullCardLockSuccess", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.response = response;
        }

        public void apply(SetFullCardLockView mvpView) {
            mvpView.onSetFullCardLockSuccess(componentTag, response);
        }
    }

    public class OnSetFullCardLockFailedCommand extends ViewCommand<SetFullCardLockView> {
        public final int componentTag;
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnSetFullCardLockFailedCommand(int componentTag, String errorMessage, ErrorObj errorObj) {
            // errorMessage holds the value that was passed as error to the view method.
            super("onSetFullCardLockFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(SetFullCardLockView mvpView) {
            mvpView.onSetFullCardLockFailed(componentTag, errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SetFullCardLockView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(SetFullCardLockView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<SetFullCardLockView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(SetFullCardLockView mvpView) {
            mvpView.hideLoading();
        }
    }
}

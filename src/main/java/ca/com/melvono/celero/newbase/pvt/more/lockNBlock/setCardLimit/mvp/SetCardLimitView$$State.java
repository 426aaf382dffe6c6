/*
 * Stands between the presenter and the attached views. Each view method builds a command and
 * registers it with viewCommands, then, if any view is attached, calls the method on each view and
 * marks the command applied. All four commands use OneExecutionStateStrategy, so a command issued
 * while no view is attached is kept and delivered once when a view attaches, then dropped rather
 * than repeated on later reattachment.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetCardLimitView$$State extends MvpViewState<SetCardLimitView> implements SetCardLimitView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        // beforeApply runs first so the strategy can queue the command even when no view is
        // present to receive it.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view the command stays queued and afterApply is skipped; Moxy applies
        // it later when a view attaches.
        if (hasNotView()) return;

        for (SetCardLimitView view : views) {
            view.hideLoading();
        }

        // afterApply lets the one-execution strategy remove the command, so it is not replayed to
        // views that attach later.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onSetCardLimitFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        OnSetCardLimitFailedCommand onSetCardLimitFailedCommand
                = new OnSetCardLimitFailedCommand(componentTag, errorMessage, errorObj);
        // The failure command captures the tag, message and error object, so a queued failure is
        // delivered with the same arguments.
        viewCommands.beforeApply(onSetCardLimitFailedCommand);

        if (hasNotView()) return;

        for (SetCardLimitView view : views) {
            view.onSetCardLimitFailed(componentTag, errorMessage, errorObj);
        }

        viewCommands.afterApply(onSetCardLimitFailedCommand);
    }

    @Override
    public void onSetCardLimitSuccess(int componentTag, ResponseObjectResultDefault result) {
        OnSetCardLimitSuccessCommand onSetCardLimitSuccessCommand
                = new OnSetCardLimitSuccessCommand(componentTag, result);
        viewCommands.beforeApply(onSetCardLimitSuccessCommand);

        if (hasNotView()) return;

        for (SetCardLimitView view : views) {
            view.onSetCardLimitSuccess(componentTag, result);
        }

        viewCommands.afterApply(onSetCardLimitSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (SetCardLimitView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The first constructor argument is the tag that identifies this command to the strategy; the
     * strategy class decides how long the command stays queued.
     */
    public class HideLoadingCommand extends ViewCommand<SetCardLimitView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetCardLimitView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnSetCardLimitFailedCommand extends ViewCommand<SetCardLimitView> {
        /**
         * These fields are public and final, so a stored command replays exactly the values passed
         * when the failure occurred.
         */
        public final int componentTag;
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnSetCardLimitFailedCommand(int componentTag, String errorMessage, ErrorObj errorObj) {
            super("onSetCardLimitFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SetCardLimitView mvpView) {
            mvpView.onSetCardLimitFailed(componentTag, errorMessage, errorObj);
        }
    }

    public class OnSetCardLimitSuccessCommand extends ViewCommand<SetCardLimitView> {
        public final int componentTag;
        public final ResponseObjectResultDefault result;

        OnSetCardLimitSuccessCommand(int componentTag, ResponseObjectResultDefault result) {
            super("onSetCardLimitSuccess", OneExecutionStateStrategy.class);
            // Only the reference to the result is stored, so changes made to that object before a
            // queued command is applied will be seen by the view.
            this.componentTag = componentTag;
            this.result = result;
        }

        @Override
        public void apply(SetCardLimitView mvpView) {
            mvpView.onSetCardLimitSuccess(componentTag, result);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SetCardLimitView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetCardLimitView mvpView) {
            mvpView.showLoading();
        }
    }
}

/*
 * Sits between LegacyLoginPresenter and any attached LegacyLoginView using Moxy's view-state
 * mechanism. Each interface method wraps its call in a ViewCommand and records it with
 * viewCommands.beforeApply. It then calls the method on every attached view and finally calls
 * afterApply. Every command uses OneExecutionStateStrategy, so a call made while no view is
 * attached stays queued and is replayed once when a view attaches, while a delivered call is
 * dropped from the queue.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LegacyLoginView$$State extends MvpViewState<LegacyLoginView> implements LegacyLoginView {
    @Override
    public void hideLoading() {
        moxy.viewstate.ViewCommand<LegacyLoginView> hideLoadingCommand = new HideLoadingCommand();
        // Recording comes before the view check so that the command is still queued when the early
        // return below skips delivery.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached the method returns here, so afterApply is skipped and the command
        // waits in the queue for the next view to attach.
        if (hasNotView()) return;

        Iterator<LegacyLoginView> it = views.iterator();
        while (it.hasNext()) {  it.next().hideLoading();  }

        // Removes the delivered command from the queue, so a view that attaches later does not
        // receive it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onLegacyLoginFailed(java.lang.String errorMessage,com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj) {
        // The command keeps both arguments exactly as given, nulls included, so a replay after a
        // view attaches delivers the same values.
        moxy.viewstate.ViewCommand<LegacyLoginView> onLegacyLoginFailedCommand = new OnLegacyLoginFailedCommand(errorMessage,errorObj);
        viewCommands.beforeApply(onLegacyLoginFailedCommand);

        if (hasNotView()) return;

        Iterator<LegacyLoginView> it = views.iterator();
        while (it.hasNext()) {  it.next().onLegacyLoginFailed(errorMessage,errorObj);  }

        viewCommands.afterApply(onLegacyLoginFailedCommand);
    }

    @Override
    public void onLegacyLoginSuccess(ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault responseObjectResultDefault) {
        // Follows the same record, check, deliver and remove order, carrying the server response
        // for replay.
        moxy.viewstate.ViewCommand<LegacyLoginView> onLegacyLoginSuccessCommand = new OnLegacyLoginSuccessCommand(responseObjectResultDefault);
        viewCommands.beforeApply(onLegacyLoginSuccessCommand);

        if (hasNotView()) return;

        Iterator<LegacyLoginView> it = views.iterator();
        while (it.hasNext()) {  it.next().onLegacyLoginSuccess(responseObjectResultDefault);  }

        viewCommands.afterApply(onLegacyLoginSuccessCommand);
    }

    @Override
    public void showError(java.lang.String error,com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj) {
        // Error display follows the same pattern, so an error raised with no view attached is
        // shown once on the next attach.
        moxy.viewstate.ViewCommand<LegacyLoginView> showErrorCommand = new ShowErrorCommand(error,errorObj);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        Iterator<LegacyLoginView> it = views.iterator();
        while (it.hasNext()) {  it.next().showError(error,errorObj);  }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoading() {
        // Example: if showLoading and then hideLoading are both called while no view is attached,
        // both stay queued and replay in that order on attach, so the view ends with loading
        // hidden.
        moxy.viewstate.ViewCommand<LegacyLoginView> showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        Iterator<LegacyLoginView> it = views.iterator();
        while (it.hasNext()) {  it.next().showLoading();  }

        viewCommands.afterApply(showLoadingCommand);
    }


    /**
     * The string passed to super is the tag Moxy uses to name this command, and
     * OneExecutionStateStrategy makes it a one-shot command.
     */
    public class OnLegacyLoginSuccessCommand extends ViewCommand<LegacyLoginView> {
        public final ResponseObjectResultDefault response;

        OnLegacyLoginSuccessCommand(ResponseObjectResultDefault response) {
            super("onLegacyLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LegacyLoginView view) {
            view.onLegacyLoginSuccess(response);
        }
    }
    /**
     * Holds the failure message and error object in final fields so that a queued failure cannot
     * change before it is replayed.
     */
    public class OnLegacyLoginFailedCommand extends ViewCommand<LegacyLoginView> {
        public final ErrorObj errorObj;
        public final String errorMessage;

        OnLegacyLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onLegacyLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LegacyLoginView view) {
            view.onLegacyLoginFailed(errorMessage, errorObj);
        }
    }
    public class ShowErrorCommand extends ViewCommand<LegacyLoginView> {
        public final String error;
        public final ErrorObj errorObj;

        ShowErrorCommand(String error, ErrorObj errorObj) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LegacyLoginView view) {
            view.showError(error, errorObj);
        }
    }
    /**
     * The loading commands carry no arguments, so every replay of them is identical.
     */
    public class ShowLoadingCommand extends ViewCommand<LegacyLoginView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LegacyLoginView view) {
            view.showLoading();
        }
    }
    public class HideLoadingCommand extends ViewCommand<LegacyLoginView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LegacyLoginView view) {
            view.hideLoading();
        }
    }
}

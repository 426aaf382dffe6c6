/*
 * Sits between RegisterPresenter and any attached RegisterView using Moxy's view-state mechanism.
 * Each method wraps its call in a ViewCommand and records it with beforeApply. It then calls the
 * method on every attached view and finally calls afterApply. With OneExecutionStateStrategy on
 * every command, a call made while no view is attached is queued and replayed once on the next
 * attach, and a delivered call is removed.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.register;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegisterView$$State extends MvpViewState<RegisterView> implements RegisterView {
    @Override
    public void hideLoading() {
        moxy.viewstate.ViewCommand<RegisterView> hideLoadingCommand = new HideLoadingCommand();
        // Recording first keeps the command queued when no view is attached and the method returns
        // early.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        Iterator<RegisterView> it = views.iterator();
        while (it.hasNext()) {  it.next().hideLoading();  }

        // Dropping the delivered command stops a view that attaches later from hiding loading a
        // second time.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onRegisterFailed(java.lang.String errorMessage,com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj) {
        // The failure command keeps the message and error object as given, so a view that attaches
        // after the failure still receives it once.
        moxy.viewstate.ViewCommand<RegisterView> onRegisterFailedCommand = new OnRegisterFailedCommand(errorMessage,errorObj);
        viewCommands.beforeApply(onRegisterFailedCommand);

        if (hasNotView()) return;

        Iterator<RegisterView> it = views.iterator();
        while (it.hasNext()) {  it.next().onRegisterFailed(errorMessage,errorObj);  }

        viewCommands.afterApply(onRegisterFailedCommand);
    }

    @Override
    public void onRegisterSuccess(ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault responseObjectResultDefault) {
        moxy.viewstate.ViewCommand<RegisterView> onRegisterSuccessCommand = new OnRegisterSuccessCommand(responseObjectResultDefault);
        viewCommands.beforeApply(onRegisterSuccessCommand);

        if (hasNotView()) return;

        Iterator<RegisterView> it = views.iterator();
        while (it.hasNext()) {  it.next().onRegisterSuccess(responseObjectResultDefault);  }

        viewCommands.afterApply(onRegisterSuccessCommand);
    }

    @Override
    public void showLoading() {
        moxy.viewstate.ViewCommand<RegisterView> showLoadingCommand = new ShowLoadingCommand();
        // Example: if a registration starts and fails while no view is attached, showLoading,
        // hideLoading and onRegisterFailed replay in that order on attach, ending with loading
        // hidden and the failure shown.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        Iterator<RegisterView> it = views.iterator();
        while (it.hasNext()) {  it.next().showLoading();  }

        viewCommands.afterApply(showLoadingCommand);
    }


    /**
     * The string passed to super is this command's Moxy tag, and its fields hold the response for
     * replay.
     */
    public class OnRegisterSuccessCommand extends ViewCommand<RegisterView> {
        public final ResponseObjectResultDefault response;

        OnRegisterSuccessCommand(ResponseObjectResultDefault response) {
            super("onRegisterSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RegisterView view) {
            view.onRegisterSuccess(response);
        }
    }
    public class OnRegisterFailedCommand extends ViewCommand<RegisterView> {
        public final ErrorObj errorObj;
        public final String errorMessage;

        OnRegisterFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onRegisterFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RegisterView view) {
            view.onRegisterFailed(errorMessage, errorObj);
        }
    }
    /**
     * The loading commands take no arguments, so every replay of them is identical.
     */
    public class ShowLoadingCommand extends ViewCommand<RegisterView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView view) {
            view.showLoading();
        }
    }
    public class HideLoadingCommand extends ViewCommand<RegisterView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView view) {
            view.hideLoading();
        }
    }
}

package ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UpdateAccountStatementsDeliveryView: each call is queued as a command and passed to the attached views.
 */
public class UpdateAccountStatementsDeliveryView$$State extends MvpViewState<UpdateAccountStatementsDeliveryView> implements UpdateAccountStatementsDeliveryView {

    public class HideLoadingCommand extends ViewCommand<UpdateAccountStatementsDeliveryView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateAccountStatementsDeliveryView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnUpdateAccountStatementsDeliveryFailedCommand extends ViewCommand<UpdateAccountStatementsDeliveryView> {
        public final String message;
        public final ErrorObj errorObj;

        OnUpdateAccountStatementsDeliveryFailedCommand(String message, ErrorObj errorObj) {
            super("onUpdateAccountStatementsDeliveryFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UpdateAccountStatementsDeliveryView mvpView) {
            mvpView.onUpdateAccountStatementsDeliveryFailed(message, errorObj);
        }
    }

    public class OnUpdateAccountStatementsDeliverySuccessCommand extends ViewCommand<UpdateAccountStatementsDeliveryView> {
        public final ResponseObjectResultDefault response;

        OnUpdateAccountStatementsDeliverySuccessCommand(ResponseObjectResultDefault response) {
            super("onUpdateAccountStatementsDeliverySuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(UpdateAccountStatementsDeliveryView mvpView) {
            mvpView.onUpdateAccountStatementsDeliverySuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UpdateAccountStatementsDeliveryView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateAccountStatementsDeliveryView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UpdateAccountStatementsDeliveryView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateAccountStatementsDeliveryFailed(String message, ErrorObj errorObj) {
        OnUpdateAccountStatementsDeliveryFailedCommand command = new OnUpdateAccountStatementsDeliveryFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UpdateAccountStatementsDeliveryView view : this.views) {
            view.onUpdateAccountStatementsDeliveryFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateAccountStatementsDeliverySuccess(ResponseObjectResultDefault response) {
        OnUpdateAccountStatementsDeliverySuccessCommand command = new OnUpdateAccountStatementsDeliverySuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UpdateAccountStatementsDeliveryView view : this.views) {
            view.onUpdateAccountStatementsDeliverySuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UpdateAccountStatementsDeliveryView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Relays add-payee-member results and loading toggles from a presenter to every attached
 * AddPayeeMemberView, and keeps a replay queue for views that are not attached yet. Each of the
 * four interface methods wraps its arguments in a ViewCommand and hands it to
 * viewCommands.beforeApply. It then stops if no view is attached; otherwise it calls the same
 * method on every view and reports the command to afterApply. The nested command classes carry the
 * arguments so that apply can replay the call later on one view.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public  class AddPayeeMemberView$$State extends MvpViewState<AddPayeeMemberView> implements AddPayeeMemberView {


    public  AddPayeeMemberView$$State() {
        super();
    }

    /**
     * Holds the credentials response so the success call can be replayed on a view that attaches
     * after the call was issued. OneExecutionStateStrategy makes it a one-shot command in the
     * queue.
     */
    public class OnAddPayeeMemberSuccessCommand extends ViewCommand<AddPayeeMemberView> {
        public final ResponseObjectResultCredentials response;

        OnAddPayeeMemberSuccessCommand( ResponseObjectResultCredentials response) {
            super("onAddPayeeMemberSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AddPayeeMemberView mvpView) {
            mvpView.onAddPayeeMemberSuccess(response);
        }
    }

    /**
     * beforeApply must run before the hasNotView check. With no view attached, the early return
     * skips afterApply, so the command stays queued and is applied to the next view that attaches.
     */
    @Override
    public void onAddPayeeMemberSuccess(ResponseObjectResultCredentials response) {
        OnAddPayeeMemberSuccessCommand onAddPayeeMemberSuccessCommand = new OnAddPayeeMemberSuccessCommand(response);
        viewCommands.beforeApply(onAddPayeeMemberSuccessCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeMemberView v : views) {
            v.onAddPayeeMemberSuccess(response);
        }

        viewCommands.afterApply(onAddPayeeMemberSuccessCommand);
    }

    /**
     * Keeps both the message and the ErrorObj, since apply forwards them together to the view.
     */
    public class OnAddPayeeMemberFailedCommand extends ViewCommand<AddPayeeMemberView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnAddPayeeMemberFailedCommand( String errorMessage,  ErrorObj errorObj) {
            super("onAddPayeeMemberFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AddPayeeMemberView mvpView) {
            mvpView.onAddPayeeMemberFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onAddPayeeMemberFailed(String errorMessage, ErrorObj errorObj) {
        OnAddPayeeMemberFailedCommand onAddPayeeMemberFailedCommand = new OnAddPayeeMemberFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onAddPayeeMemberFailedCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeMemberView v : views) {
            v.onAddPayeeMemberFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onAddPayeeMemberFailedCommand);
    }

    /**
     * Carries no data; only its command name and the one-shot strategy decide how it is queued.
     */
    public class ShowLoadingCommand extends ViewCommand<AddPayeeMemberView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddPayeeMemberView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand onShowLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(onShowLoadingCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeMemberView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(onShowLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<AddPayeeMemberView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddPayeeMemberView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Follows the same queue-then-dispatch order as the other methods. A hide issued while
     * detached is queued separately from any queued show, so a view that attaches later receives
     * both in the order they were queued.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand onHideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(onHideLoadingCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeMemberView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(onHideLoadingCommand);
    }

}

/*
 * Forwards payee-list results and loading toggles from AddPayeePresenter to every attached
 * AddPayeeView, and queues them for views that attach later. Each method builds a ViewCommand
 * holding its arguments and passes it to viewCommands.beforeApply. It returns early when no view
 * is attached; otherwise it invokes the method on each view before calling afterApply. Commands
 * use OneExecutionStateStrategy, so once applied they leave the queue and are not replayed on a
 * later attach.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public  class AddPayeeView$$State extends MvpViewState<AddPayeeView> implements AddPayeeView {


    public  AddPayeeView$$State() {
        super();
    }

    /**
     * Keeps the list reference for replay; apply hands the same list to the view.
     */
    public class OnGetPayeesListSuccessCommand extends ViewCommand<AddPayeeView> {
        public final List<PayeeObject> listPayees;

        OnGetPayeesListSuccessCommand( List<PayeeObject> listPayees) {
            super("onGetPayeesListSuccess", OneExecutionStateStrategy.class);
            this.listPayees = listPayees;
        }

        @Override
        public void apply(AddPayeeView mvpView) {
            mvpView.onGetPayeesListSuccess(listPayees);
        }
    }

    /**
     * The early return leaves the command queued. A result that arrives while no view is attached
     * is delivered when one attaches, then dropped.
     */
    @Override
    public void onGetPayeesListSuccess(List<PayeeObject> listPayees) {
        OnGetPayeesListSuccessCommand onGetPayeesListSuccessCommand = new OnGetPayeesListSuccessCommand(listPayees);
        viewCommands.beforeApply(onGetPayeesListSuccessCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeView v : views) {
            v.onGetPayeesListSuccess(listPayees);
        }

        viewCommands.afterApply(onGetPayeesListSuccessCommand);
    }

    /**
     * Stores both error values so apply can replay the failure call with the same arguments.
     */
    public class OnGetPayeesListFailedCommand extends ViewCommand<AddPayeeView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetPayeesListFailedCommand( String errorMessage,  ErrorObj errorObj) {
            super("onGetPayeesListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AddPayeeView mvpView) {
            mvpView.onGetPayeesListFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetPayeesListFailed(String errorMessage, ErrorObj errorObj) {
        OnGetPayeesListFailedCommand onGetPayeesListFailedCommand = new OnGetPayeesListFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetPayeesListFailedCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeView v : views) {
            v.onGetPayeesListFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetPayeesListFailedCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<AddPayeeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddPayeeView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * With views attached, the call reaches every view in views, not only the most recent one.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand onShowLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(onShowLoadingCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(onShowLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<AddPayeeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddPayeeView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // If hideLoading is queued while detached after a showLoading, both remain and are
        // replayed in that order, ending with the indicator hidden.
        HideLoadingCommand onHideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(onHideLoadingCommand);

        if (hasNotView()){
            return;
        }

        for(AddPayeeView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(onHideLoadingCommand);
    }

}

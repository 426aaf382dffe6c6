/*
 * Relays AddAutoDepositPresenter calls to attached screens and queues them for screens that attach
 * later. Each method wraps its arguments in a command and calls viewCommands.beforeApply. If views
 * are attached, it calls every view directly and then calls afterApply. With
 * OneExecutionStateStrategy, a command sent while no view is attached remains queued until the
 * next view attaches, and then runs once. The loading, success and failure commands all work the
 * same way.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddAutoDepositView$$State extends MvpViewState<AddAutoDepositView> implements AddAutoDepositView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        // Returning here skips afterApply, which is what leaves the command pending for the next
        // attached view.
        if (hasNotView()) return;

        for (AddAutoDepositView view : views) {
            view.showLoading();
        }

        // Taking the command out after delivery stops it from being shown again to a view that
        // attaches afterwards.
        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<AddAutoDepositView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddAutoDepositView view) {
            view.showLoading();
        }
    }

    /**
     * A showLoading and a hideLoading sent while detached both stay queued, and a late view
     * receives them in the order they were called.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (AddAutoDepositView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<AddAutoDepositView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddAutoDepositView view) {
            view.hideLoading();
        }
    }

    /**
     * responseListContact holds the ResponseObjectResultDefault of the add request. It is queued
     * by reference and delivered to each attached view or replayed later through apply.
     */
    @Override
    public void onAddAutoDepositSuccess(ResponseObjectResultDefault responseListContact) {
        OnAddAutoDepositSuccessCommand onAddAutoDepositSuccessCommand = new OnAddAutoDepositSuccessCommand(responseListContact);
        this.viewCommands.beforeApply(onAddAutoDepositSuccessCommand);

        if (hasNotView()) return;

        for (AddAutoDepositView view : views) {
            view.onAddAutoDepositSuccess(responseListContact);
        }

        this.viewCommands.afterApply(onAddAutoDepositSuccessCommand);
    }

    /**
     * Carries the add result for a deferred delivery, and apply passes the stored reference to
     * onAddAutoDepositSuccess unchanged.
     */
    public class OnAddAutoDepositSuccessCommand extends ViewCommand<AddAutoDepositView> {

        public final ResponseObjectResultDefault responseListContact;

        OnAddAutoDepositSuccessCommand(ResponseObjectResultDefault responseListContact) {
            super("onAddAutoDepositSuccess", OneExecutionStateStrategy.class);
            this.responseListContact = responseListContact;
        }

        @Override
        public void apply(AddAutoDepositView view) {
            view.onAddAutoDepositSuccess(responseListContact);
        }
    }

    @Override
    public void onAddAutoDepositFailed(String errorMessage, ErrorObj errorObj) {
        // onContactListAutoDepositFailedCommand holds an OnAddAutoDepositFailedCommand, and it
        // follows the same queue, deliver and remove steps as the other methods.
        OnAddAutoDepositFailedCommand onContactListAutoDepositFailedCommand = new OnAddAutoDepositFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onContactListAutoDepositFailedCommand);

        if (hasNotView()) return;

        for (AddAutoDepositView view : views) {
            view.onAddAutoDepositFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onContactListAutoDepositFailedCommand);
    }

    /**
     * Keeps the message and the ErrorObj together. The ErrorObj is null when the model reported a
     * response without a body.
     */
    public class OnAddAutoDepositFailedCommand extends ViewCommand<AddAutoDepositView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        OnAddAutoDepositFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onAddAutoDepositFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AddAutoDepositView view) {
            view.onAddAutoDepositFailed(errorMessage, errorObj);
        }
    }
}

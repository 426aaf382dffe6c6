/*
 * Relays presenter calls to any attached auto-deposit screens while keeping a queue for screens
 * that attach later. Each view method first wraps its arguments in a command and passes it to
 * viewCommands.beforeApply. If views are attached, it calls the same method on every one and then
 * calls afterApply. Under Moxy's OneExecutionStateStrategy, beforeApply puts the command in the
 * queue and afterApply takes it out. A command sent while no view is attached therefore stays
 * queued and is replayed once to the next view. Each inner command stores its arguments in final
 * fields and calls its one view method again in apply.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ResponseListContact;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AutoDepositView$$State extends MvpViewState<AutoDepositView> implements AutoDepositView {

    /**
     * beforeApply must run before the hasNotView check so that the command is already queued when
     * the method returns early.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        // With no view attached this returns without afterApply, so the command stays pending and
        // the loading indicator appears when a screen attaches.
        if (hasNotView()) return;

        for (AutoDepositView view : views) {
            view.showLoading();
        }

        // Takes the command out of the queue now that every attached view has run it, so a view
        // attaching afterwards does not show loading a second time.
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays showLoading into a late-attaching view; the string given to super is the command's
     * tag, and the strategy class decides that it runs only once.
     */
    public class ShowLoadingCommand extends ViewCommand<AutoDepositView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AutoDepositView view) {
            view.showLoading();
        }
    }

    /**
     * Follows the same order as showLoading, and both use the same strategy. If showLoading and
     * then hideLoading are called while no view is attached, both stay queued. A later view then
     * receives show followed by hide, in call order.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (AutoDepositView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<AutoDepositView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AutoDepositView view) {
            view.hideLoading();
        }
    }

    /**
     * The command keeps the caller's list reference without copying it, so a late view receives
     * the list as it stands when the replay happens.
     */
    @Override
    public void onContactListAutoDepositSuccess(List<ResponseListContact> responseListContact) {
        OnContactListAutoDepositSuccessCommand onContactListAutoDepositSuccessCommand = new OnContactListAutoDepositSuccessCommand(responseListContact);
        this.viewCommands.beforeApply(onContactListAutoDepositSuccessCommand);

        if (hasNotView()) return;

        for (AutoDepositView view : views) {
            view.onContactListAutoDepositSuccess(responseListContact);
        }

        this.viewCommands.afterApply(onContactListAutoDepositSuccessCommand);
    }

    public class OnContactListAutoDepositSuccessCommand extends ViewCommand<AutoDepositView> {

        public final List<ResponseListContact> responseListContact;

        OnContactListAutoDepositSuccessCommand(List<ResponseListContact> responseListContact) {
            super("onContactListAutoDepositSuccess", OneExecutionStateStrategy.class);
            this.responseListContact = responseListContact;
        }

        @Override
        public void apply(AutoDepositView view) {
            view.onContactListAutoDepositSuccess(responseListContact);
        }
    }

    /**
     * The message and the ErrorObj are stored as a pair so a replay delivers both together.
     * Neither is checked here, so a null passed in is replayed as null.
     */
    @Override
    public void onContactListAutoDepositFailed(String errorMessage, ErrorObj errorObj) {
        OnContactListAutoDepositFailedCommand onContactListAutoDepositFailedCommand = new OnContactListAutoDepositFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onContactListAutoDepositFailedCommand);

        if (hasNotView()) return;

        for (AutoDepositView view : views) {
            view.onContactListAutoDepositFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onContactListAutoDepositFailedCommand);
    }

    public class OnContactListAutoDepositFailedCommand extends ViewCommand<AutoDepositView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        OnContactListAutoDepositFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onContactListAutoDepositFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AutoDepositView view) {
            view.onContactListAutoDepositFailed(errorMessage, errorObj);
        }
    }

    /**
     * The delete result object is queued by reference, like the contact list above, and reaches
     * each current view directly or a late view through apply.
     */
    @Override
    public void onDeleteReceivedSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        OnDeleteReceivedSuccessCommand onDeleteReceivedSuccessCommand = new OnDeleteReceivedSuccessCommand(responseObjectResultDefault);
        this.viewCommands.beforeApply(onDeleteReceivedSuccessCommand);

        if (hasNotView()) return;

        for (AutoDepositView view : views) {
            view.onDeleteReceivedSuccess(responseObjectResultDefault);
        }

        this.viewCommands.afterApply(onDeleteReceivedSuccessCommand);
    }

    public class OnDeleteReceivedSuccessCommand extends ViewCommand<AutoDepositView> {

        public final ResponseObjectResultDefault responseObjectResultDefault;

        OnDeleteReceivedSuccessCommand(ResponseObjectResultDefault responseObjectResultDefault) {
            super("onDeleteReceivedSuccess", OneExecutionStateStrategy.class);
            this.responseObjectResultDefault = responseObjectResultDefault;
        }

        @Override
        public void apply(AutoDepositView view) {
            view.onDeleteReceivedSuccess(responseObjectResultDefault);
        }
    }

    /**
     * A delete failure keeps its message and ErrorObj until a view has received them, just as the
     * contact-list failure does.
     */
    @Override
    public void onDeleteReceivedFailed(String errorMessage, ErrorObj errorObj) {
        OnDeleteReceivedFailedCommand onDeleteReceivedFailedCommand = new OnDeleteReceivedFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onDeleteReceivedFailedCommand);

        if (hasNotView()) return;

        for (AutoDepositView view : views) {
            view.onDeleteReceivedFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onDeleteReceivedFailedCommand);
    }

    /**
     * Holds the failure arguments for a deferred delivery, and apply calls onDeleteReceivedFailed
     * with exactly the values captured at construction.
     */
    public class OnDeleteReceivedFailedCommand extends ViewCommand<AutoDepositView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        OnDeleteReceivedFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteReceivedFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AutoDepositView view) {
            view.onDeleteReceivedFailed(errorMessage, errorObj);
        }
    }
}

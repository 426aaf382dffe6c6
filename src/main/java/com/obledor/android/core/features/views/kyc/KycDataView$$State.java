/*
 * Forwards the KYC data fetch and update results and the loading toggles from a presenter to
 * attached screens, and buffers them while none is attached. Two flows share this state: the get
 * flow succeeds with KycGetDataOutput and the update flow with GenericTransactionOutput. Each flow
 * has its own failure command, and both use the same loading commands. Every method registers its
 * command with viewCommands, returns early with no attached view, and otherwise calls each
 * attached view and unregisters the command. OneExecutionStateStrategy delivers each call to a
 * screen once, immediately or on its next attach.
 */
package com.obledor.android.core.features.views.kyc;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of KycDataView: each call is queued as a command and passed to the attached views.
 */
public class KycDataView$$State extends MvpViewState<KycDataView> implements KycDataView {

    public class HideLoadingCommand extends ViewCommand<KycDataView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The get-data failure keeps its message and ErrorObj. It is a separate type from the update
     * failure, so a replay reaches the right callback.
     */
    public class OnKycGetDataFailedCommand extends ViewCommand<KycDataView> {
        public final String message;
        public final ErrorObj errorObj;

        OnKycGetDataFailedCommand(String message, ErrorObj errorObj) {
            super("onKycGetDataFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycGetDataFailed(message, errorObj);
        }
    }

    public class OnKycGetDataSuccessCommand extends ViewCommand<KycDataView> {
        public final KycGetDataOutput kycGetDataOutput;

        OnKycGetDataSuccessCommand(KycGetDataOutput kycGetDataOutput) {
            super("onKycGetDataSuccess", OneExecutionStateStrategy.class);
            this.kycGetDataOutput = kycGetDataOutput;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycGetDataSuccess(kycGetDataOutput);
        }
    }

    /**
     * The update failure's text arrives as a String named serverException and is passed through
     * unchanged along with the ErrorObj.
     */
    public class OnKycUpdateDataFailedCommand extends ViewCommand<KycDataView> {
        public final String serverException;
        public final ErrorObj errorObj;

        OnKycUpdateDataFailedCommand(String serverException, ErrorObj errorObj) {
            super("onKycUpdateDataFailed", OneExecutionStateStrategy.class);
            this.serverException = serverException;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycUpdateDataFailed(serverException, errorObj);
        }
    }

    /**
     * Update success carries a GenericTransactionOutput rather than the KycGetDataOutput of the
     * get flow.
     */
    public class OnKycUpdateDataSuccessCommand extends ViewCommand<KycDataView> {
        public final GenericTransactionOutput genericTransactionOutput;

        OnKycUpdateDataSuccessCommand(GenericTransactionOutput genericTransactionOutput) {
            super("onKycUpdateDataSuccess", OneExecutionStateStrategy.class);
            this.genericTransactionOutput = genericTransactionOutput;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycUpdateDataSuccess(genericTransactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<KycDataView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the attach check, so a hide issued with no screen present
        // still reaches the next screen that attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (KycDataView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onKycGetDataFailed(String message, ErrorObj errorObj) {
        OnKycGetDataFailedCommand command = new OnKycGetDataFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // With no attached view, the get failure stays queued for the next attach instead of being
        // lost.
        if (this.hasNotView()) return;

        for (KycDataView view : this.views) {
            view.onKycGetDataFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onKycGetDataSuccess(KycGetDataOutput kycGetDataOutput) {
        OnKycGetDataSuccessCommand command = new OnKycGetDataSuccessCommand(kycGetDataOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (KycDataView view : this.views) {
            view.onKycGetDataSuccess(kycGetDataOutput);
        }

        // The one-shot strategy removes the command here, after every attached view received the
        // data, so reattaching does not deliver it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onKycUpdateDataFailed(String serverException, ErrorObj errorObj) {
        OnKycUpdateDataFailedCommand command = new OnKycUpdateDataFailedCommand(serverException, errorObj);
        this.viewCommands.beforeApply(command);
        // With no screen attached the update failure stays queued. Queued commands replay in call
        // order, so a fetch result queued earlier is applied first.
        if (this.hasNotView()) return;

        for (KycDataView view : this.views) {
            view.onKycUpdateDataFailed(serverException, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onKycUpdateDataSuccess(GenericTransactionOutput genericTransactionOutput) {
        OnKycUpdateDataSuccessCommand command = new OnKycUpdateDataSuccessCommand(genericTransactionOutput);
        this.viewCommands.beforeApply(command);
        // A success that arrives while detached stays queued. A second success before an attach is
        // queued as well, since this strategy keeps every queued command.
        if (this.hasNotView()) return;

        for (KycDataView view : this.views) {
            view.onKycUpdateDataSuccess(genericTransactionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (KycDataView view : this.views) {
            view.showLoading();
        }

        // Unregistering only after the loop ties removal to actual delivery. A return at the
        // attach check skips this step and keeps the command queued.
        this.viewCommands.afterApply(command);
    }
}

/*
 * Stands between UpdateContactInfoPresenter and its attached views as the Moxy view state. Each of
 * the four view methods wraps its arguments in a command, registers it with viewCommands, calls
 * the method directly on every attached view, and then marks the command applied. Every command
 * uses OneExecutionStateStrategy. So a call made while no view is attached is held and delivered
 * once to the next view that attaches, and a call already delivered is not replayed.
 */
package ca.com.melvono.celero.pbc.passwordRecovery.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UpdateContactInfoView$$State extends MvpViewState<UpdateContactInfoView> implements UpdateContactInfoView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Registering before the view check is what keeps the command queued when no view is
        // attached; the early return below then skips afterApply, so the command waits for a view.
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }
        for(Object hasNotView : this.views) {
            ((UpdateContactInfoView)hasNotView).hideLoading();
        }
        // Under the one-execution strategy this removes the command, so a view attaching later
        // does not receive it again.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replayed form of hideLoading; the string passed to super is the command's tag.
     */
    public class HideLoadingCommand extends ViewCommand<UpdateContactInfoView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateContactInfoView updateContactInfoView) {
            updateContactInfoView.hideLoading();
        }
    }

    @Override
    public void onUpdateContactInfoFailed(String message, ErrorObj errorObj) {
        OnUpdateContactInfoFailedCommand onUpdateContactInfoFailedCommand = new OnUpdateContactInfoFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(onUpdateContactInfoFailedCommand);

        if (this.hasNotView()) {
            return;
        }
        // Same order as hideLoading: register, deliver to each attached view, then mark applied.
        for(Object hasNotView : this.views) {
            ((UpdateContactInfoView)hasNotView).onUpdateContactInfoFailed(message, errorObj);
        }
        this.viewCommands.afterApply(onUpdateContactInfoFailedCommand);
    }

    /**
     * Keeps the message and error object so the failure can still reach a view that attaches after
     * the call.
     */
    public class OnUpdateContactInfoFailedCommand extends ViewCommand<UpdateContactInfoView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        OnUpdateContactInfoFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onUpdateContactInfoFailed", OneExecutionStateStrategy .class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UpdateContactInfoView updateContactInfoView) {
            updateContactInfoView.onUpdateContactInfoFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onUpdateContactInfoSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        OnUpdateContactInfoSuccessCommand updateContactInfoListenerOnUpdateContactInfoSuccessCommand =
                new OnUpdateContactInfoSuccessCommand(responseObjectResultDefault);
        this.viewCommands.beforeApply(updateContactInfoListenerOnUpdateContactInfoSuccessCommand);

        if (this.hasNotView()) {
            return;
        }
        for(Object hasNotView : this.views) {
            ((UpdateContactInfoView)hasNotView).onUpdateContactInfoSuccess(responseObjectResultDefault);
        }
        this.viewCommands.afterApply(updateContactInfoListenerOnUpdateContactInfoSuccessCommand);
    }

    /**
     * Holds the response object until apply hands it to a view.
     */
    public class OnUpdateContactInfoSuccessCommand extends ViewCommand<UpdateContactInfoView> {

        public final ResponseObjectResultDefault response;

        OnUpdateContactInfoSuccessCommand(ResponseObjectResultDefault responseObjectResultDefault) {
            super("onUpdateContactInfoSuccess", OneExecutionStateStrategy .class);

            this.response = responseObjectResultDefault;
        }

        @Override
        public void apply(UpdateContactInfoView updateContactInfoListener) {
            updateContactInfoListener.onUpdateContactInfoSuccess(response);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }
        for(Object hasNotView : this.views) {
            ((UpdateContactInfoView)hasNotView).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replayed form of showLoading; like the others, it is applied once and then dropped.
     */
    public class ShowLoadingCommand extends ViewCommand<UpdateContactInfoView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy .class);
        }

        @Override
        public void apply(UpdateContactInfoView baseView) {
            baseView.showLoading();
        }
    }
}

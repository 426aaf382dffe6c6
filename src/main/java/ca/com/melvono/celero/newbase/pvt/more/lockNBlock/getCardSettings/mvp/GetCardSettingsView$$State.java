/*
 * Relays GetCardSettingsView calls from the presenter to the attached views, storing each call as
 * a ViewCommand in viewCommands. Each method builds its command, passes it to beforeApply, returns
 * early when no view is attached, and otherwise calls every attached view and then afterApply.
 * With OneExecutionStateStrategy, under Moxy's rules, a command queued while no view is attached
 * is replayed once when a view attaches, and a command applied at once is removed again by
 * afterApply.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetCardSettingsView$$State extends MvpViewState<GetCardSettingsView> implements GetCardSettingsView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queued before the view check, so a call made while no view is attached is kept rather
        // than lost.
        viewCommands.beforeApply(showLoadingCommand);
        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if(hasNotView()) {
            return;
        }
        // Every attached view gets the call, not only the first.
        for (GetCardSettingsView it : views) {
            it.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // A queued hide follows any queued show in the same order, so a view that attaches late
        // ends up hidden.
        viewCommands.beforeApply(hideLoadingCommand);
        if(hasNotView()) {
            return;
        }
        for (GetCardSettingsView it : views) {
            it.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The name string identifies the command in the queue, and the strategy class decides when it
     * is removed.
     */
    public class ShowLoadingCommand extends ViewCommand<GetCardSettingsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetCardSettingsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GetCardSettingsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetCardSettingsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetCardSettingsSuccess(int componentTag, ResponseObjectResult<GetCardSettingsResponse> response) {
        // The command stores componentTag and the response, so a later replay delivers the same
        // values.
        OnGetCardSettingsSuccessCommand onGetCardSettingsSuccessCommand = new OnGetCardSettingsSuccessCommand(componentTag, response);
        viewCommands.beforeApply(onGetCardSettingsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (GetCardSettingsView it : views) {
            it.onGetCardSettingsSuccess(componentTag, response);
        }

        viewCommands.afterApply(onGetCardSettingsSuccessCommand);
    }

    public class OnGetCardSettingsSuccessCommand extends ViewCommand<GetCardSettingsView> {

        /**
         * The fields are final and set once in the constructor, so a replay always matches the
         * original call.
         */
        public final int componentTag;
        public final ResponseObjectResult<GetCardSettingsResponse> response;

        OnGetCardSettingsSuccessCommand(int componentTag,
                                          ResponseObjectResult<GetCardSettingsResponse> response) {
            super("onGetCardSettingsSuccess", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.response = response;
        }

        @Override
        public void apply(GetCardSettingsView mvpView) {
            mvpView.onGetCardSettingsSuccess(componentTag, response);
        }
    }

    @Override
    public void onGetCardSettingsFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        // Queued like the success call, so a failure that arrives while no view is attached still
        // reaches the next view once.
        OnGetCardSettingsFailedCommand onGetCardSettingsFailedCommand = new OnGetCardSettingsFailedCommand(componentTag, errorMessage, errorObj);
        viewCommands.beforeApply(onGetCardSettingsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (GetCardSettingsView it : views) {
            it.onGetCardSettingsFailed(componentTag, errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetCardSettingsFailedCommand);
    }

    /**
     * Keeps the message and ErrorObj exactly as they were passed in, so the replayed failure
     * matches the original.
     */
    public class OnGetCardSettingsFailedCommand extends ViewCommand<GetCardSettingsView> {

        public final int componentTag;
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCardSettingsFailedCommand(int componentTag, String errorMessage, ErrorObj errorObj) {
            super("onGetCardSettingsFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GetCardSettingsView mvpView) {
            mvpView.onGetCardSettingsFailed(componentTag, errorMessage, errorObj);
        }
    }
}

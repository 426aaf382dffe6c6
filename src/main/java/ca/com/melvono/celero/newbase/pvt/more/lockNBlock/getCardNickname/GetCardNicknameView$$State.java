/*
 * Sits between the presenter and any attached GetCardNicknameView and turns each view call into a
 * ViewCommand held in viewCommands. Every method follows the same steps: build the command, pass
 * it to beforeApply, return early if no view is attached, otherwise call each attached view
 * directly, then pass the command to afterApply. All four commands use OneExecutionStateStrategy.
 * Under Moxy's rules, a command kept while no view is attached is replayed once to the next view
 * that attaches and then dropped, and one delivered at once is removed by afterApply.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetCardNicknameView$$State extends MvpViewState<GetCardNicknameView> implements GetCardNicknameView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // beforeApply has to run before the early return; otherwise a call made while no view is
        // attached would be lost instead of kept for later.
        viewCommands.beforeApply(showLoadingCommand);
        // When there is no view, afterApply is skipped, so the command stays queued until a view
        // attaches.
        if(hasNotView()) {
            return;
        }
        // views may hold more than one attached view, and each one gets the call.
        for (GetCardNicknameView it : views) {
            it.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        // A hide that arrives with no view attached is queued the same way, so a view that
        // attaches later gets the queued show and hide in the order they were called.
        if(hasNotView()) {
            return;
        }
        for (GetCardNicknameView it : views) {
            it.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replays showLoading; the string names the command in the queue, and the strategy class
     * decides how long it stays there.
     */
    public class ShowLoadingCommand extends ViewCommand<GetCardNicknameView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetCardNicknameView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GetCardNicknameView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetCardNicknameView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetCardNicknameSuccess(int componentTag, ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult> responseObjectResult) {
        // The command captures componentTag and the response, so the same arguments can be
        // replayed to a view that attaches later.
        OnGetCardNicknameSuccessCommand onGetCardNicknameSuccessCommand = new OnGetCardNicknameSuccessCommand(componentTag, responseObjectResult);
        viewCommands.beforeApply(onGetCardNicknameSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (GetCardNicknameView it : views) {
            it.onGetCardNicknameSuccess(componentTag, responseObjectResult);
        }

        viewCommands.afterApply(onGetCardNicknameSuccessCommand);
    }

    public class OnGetCardNicknameSuccessCommand extends ViewCommand<GetCardNicknameView> {

        /**
         * The fields are final and set once, so a replayed command delivers exactly the values
         * from the original call.
         */
        public final int componentTag;
        public final ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult> response;

        OnGetCardNicknameSuccessCommand(int componentTag, ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult> response) {
            super("onGetCardNicknameSuccess", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.response = response;
        }

        @Override
        public void apply(GetCardNicknameView mvpView) {
            mvpView.onGetCardNicknameSuccess(componentTag, response);
        }
    }

    @Override
    public void onGetCardNicknameFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        OnGetCardNicknameFailedCommand onGetCardNicknameFailedCommand = new OnGetCardNicknameFailedCommand(componentTag, errorMessage, errorObj);
        viewCommands.beforeApply(onGetCardNicknameFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (GetCardNicknameView it : views) {
            it.onGetCardNicknameFailed(componentTag, errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetCardNicknameFailedCommand);
    }

    /**
     * Works like the success command but keeps the message and ErrorObj, both stored exactly as
     * they were passed in.
     */
    public class OnGetCardNicknameFailedCommand extends ViewCommand<GetCardNicknameView> {

        public final int componentTag;
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCardNicknameFailedCommand(int componentTag, String errorMessage, ErrorObj errorObj) {
            super("onGetCardNicknameFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GetCardNicknameView mvpView) {
            mvpView.onGetCardNicknameFailed(componentTag, errorMessage, errorObj);
        }
    }
}

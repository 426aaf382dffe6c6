/*
 * Stands between UserCredentialPresenter and its attached views in Moxy. Each view method wraps
 * its arguments in a command and records it in viewCommands. If views are attached, it calls the
 * same method on each of them and then marks the command applied. All four commands use
 * OneExecutionStateStrategy, so a call made while no view is attached stays queued, is replayed
 * once to the next view that attaches, and is then dropped.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.otp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UserCredentialView$$State extends MvpViewState<UserCredentialView> implements UserCredentialView{
    public UserCredentialView$$State() {
    }

    /**
     * beforeApply must run before the hasNotView check so the command is recorded even when no
     * view is attached. The early return then skips afterApply, which keeps the command queued for
     * replay.
     */
    public void onUserCredentialSuccess(UserCredentialResponse userCredentialResponse) {
        UserCredentialView$$State.OnUserCredentialSuccessCommand onUserCredentialSuccessCommand = new UserCredentialView$$State.OnUserCredentialSuccessCommand(userCredentialResponse);
        this.viewCommands.beforeApply(onUserCredentialSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        // Every attached view receives the same response object, not a separate one.
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            UserCredentialView userCredentialView = (UserCredentialView)iterator.next();
            userCredentialView.onUserCredentialSuccess(userCredentialResponse);
        }
        // afterApply lets the strategy remove the command once it has reached the current views,
        // so the command is not replayed when a view reattaches.
        this.viewCommands.afterApply(onUserCredentialSuccessCommand);
    }

    /**
     * Follows the same order as onUserCredentialSuccess: record, dispatch, release. When the model
     * had no usable body, the error text is empty and errorObj is null.
     */
    public void onUserCredentialFailed(String errorMessage, ErrorObj errorObj) {
        UserCredentialView$$State.OnUserCredentialFailedCommand onUserCredentialFailedCommand = new UserCredentialView$$State.OnUserCredentialFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onUserCredentialFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            UserCredentialView userCredentialView = (UserCredentialView)iterator.next();
            userCredentialView.onUserCredentialFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onUserCredentialFailedCommand);
    }

    /**
     * A showLoading and a hideLoading issued while no view is attached are both queued. They
     * replay in the order they were issued, so the view ends in the state of the later call.
     */
    public void showLoading() {
        UserCredentialView$$State.ShowLoadingCommand showLoadingCommand = new UserCredentialView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            UserCredentialView userCredentialView = (UserCredentialView)iterator.next();
            userCredentialView.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    public void hideLoading() {
        UserCredentialView$$State.HideLoadingCommand hideLoadingCommand = new UserCredentialView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            UserCredentialView userCredentialView = (UserCredentialView)iterator.next();
            userCredentialView.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the response so that apply can replay onUserCredentialSuccess to a view that attaches
     * later. The first constructor argument is the tag Moxy's strategies use to identify the
     * command.
     */
    public class OnUserCredentialSuccessCommand extends ViewCommand<UserCredentialView> {
        public final UserCredentialResponse userCredentialResponse;

        OnUserCredentialSuccessCommand(UserCredentialResponse userCredentialResponse) {
            super("onUserCredentialSuccess", OneExecutionStateStrategy.class);
            this.userCredentialResponse = userCredentialResponse;
        }

        public void apply(UserCredentialView userCredentialView) {
            userCredentialView.onUserCredentialSuccess(this.userCredentialResponse);
        }
    }

    /**
     * Keeps both failure arguments for replay; either may be null.
     */
    public class OnUserCredentialFailedCommand extends ViewCommand<UserCredentialView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnUserCredentialFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onUserCredentialFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(UserCredentialView userCredentialView) {
            userCredentialView.onUserCredentialFailed(this.errorMessage, this.errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UserCredentialView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(UserCredentialView userCredentialView) {
            userCredentialView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<UserCredentialView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(UserCredentialView userCredentialView) {
            userCredentialView.hideLoading();
        }
    }
}

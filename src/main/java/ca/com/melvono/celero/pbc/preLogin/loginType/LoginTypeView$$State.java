/*
 * Sits between LoginTypePresenter and its attached views. Each LoginTypeView call is wrapped in a
 * ViewCommand, handed to the command queue, applied to every attached view, and then marked as
 * applied. All four commands use OneExecutionStateStrategy. A command issued while no view is
 * attached therefore waits in the queue, runs once when a view attaches, and is not replayed after
 * that.
 */
package ca.com.melvono.celero.pbc.preLogin.loginType;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginTypeView$$State extends MvpViewState<LoginTypeView> implements LoginTypeView {
	@Override
	public void onAllowedLoginSuccess(int loginType) {
		LoginTypeView$$State.OnAllowedLoginSuccessCommand onAllowedLoginSuccessCommand = new LoginTypeView$$State.OnAllowedLoginSuccessCommand(loginType);
		// The command is queued before the view check, so it is kept even when no view is attached
		// and can be applied later.
		viewCommands.beforeApply(onAllowedLoginSuccessCommand);

		// With no view attached, the method returns before afterApply, which leaves the command
		// pending in the queue.
		if (hasNotView()) {
			return;
		}
		for(LoginTypeView view : views) {
			view.onAllowedLoginSuccess(loginType);
		}

		// Tells the strategy that the command ran, so the one-execution strategy can drop it and a
		// re-attached view does not get it again.
		viewCommands.afterApply(onAllowedLoginSuccessCommand);
	}
	@Override
	public void onAllowedLoginFailed(String errorMessage, ErrorObj errorObj) {
		LoginTypeView$$State.OnAllowedLoginFailedCommand onAllowedLoginFailedCommand = new LoginTypeView$$State.OnAllowedLoginFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onAllowedLoginFailedCommand);

		if (hasNotView()) {
			return;
		}
		for(LoginTypeView view : views) {
			view.onAllowedLoginFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onAllowedLoginFailedCommand);
	}
	@Override
	public void showLoading() {
		LoginTypeView$$State.ShowLoadingCommand showLoadingCommand = new LoginTypeView$$State.ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) {
			return;
		}
		for(LoginTypeView view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}
	@Override
	public void hideLoading() {
		LoginTypeView$$State.HideLoadingCommand hideLoadingCommand = new LoginTypeView$$State.HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

		if (hasNotView()) {
			return;
		}
		for(LoginTypeView view : views) {
			view.hideLoading();
		}

		viewCommands.afterApply(hideLoadingCommand);
	}

	/**
	 * Holds the login type so the queue can replay onAllowedLoginSuccess to a view that attaches
	 * later; apply calls the view method with the stored value.
	 */
	public class OnAllowedLoginSuccessCommand extends ViewCommand<LoginTypeView> {
		public final int loginTypeResult;

		OnAllowedLoginSuccessCommand(int loginTypeResult) {
			super("onAllowedLoginSuccess", OneExecutionStateStrategy.class);
			this.loginTypeResult = loginTypeResult;
		}

		@Override
		public void apply(LoginTypeView mvpView) {
			mvpView.onAllowedLoginSuccess(loginTypeResult);
		}
	}

	/**
	 * Stores both the message and the ErrorObj, so a deferred replay reports the same failure.
	 */
	public class OnAllowedLoginFailedCommand extends ViewCommand<LoginTypeView> {
		public final String errorMessage;
		public final ErrorObj errorObj;

		OnAllowedLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
			super("onAllowedLoginFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(LoginTypeView mvpView) {
			mvpView.onAllowedLoginFailed(errorMessage, errorObj);
		}
	}

	public class ShowLoadingCommand extends ViewCommand<LoginTypeView> {
		ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(LoginTypeView mvpView) {
			mvpView.showLoading();
		}
	}

	public class HideLoadingCommand extends ViewCommand<LoginTypeView> {
		HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(LoginTypeView mvpView) {
			mvpView.hideLoading();
		}
	}
}

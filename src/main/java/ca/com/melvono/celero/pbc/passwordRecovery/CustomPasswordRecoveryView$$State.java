/*
 * Sits between CustomPasswordRecoveryPresenter and its views: each of the seven view methods
 * builds a command, records it in viewCommands, forwards the call to every attached view, then
 * releases the command. Every command uses OneExecutionStateStrategy, so a result produced while
 * no view is attached is held and applied once to the next view, not replayed on each attach.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomPasswordRecoveryView$$State extends MvpViewState<CustomPasswordRecoveryView> implements CustomPasswordRecoveryView {
	@Override
	public void onEmailTokenSendSuccess() {
		OnEmailTokenSendSuccessCommand onEmailTokenSendSuccessCommand
				= new OnEmailTokenSendSuccessCommand();
		// Queued before the view check, so the early return below leaves the command waiting for a
		// view.
		viewCommands.beforeApply(onEmailTokenSendSuccessCommand);

		if (hasNotView()) return;

		// Each attached view gets the call directly; the queue is only read for views that attach
		// later.
		for(CustomPasswordRecoveryView view : views) {
			view.onEmailTokenSendSuccess();
		}

		// Reached only after delivery; the strategy then drops the command so a reattached view
		// does not see it again.
		viewCommands.afterApply(onEmailTokenSendSuccessCommand);
	}

	/**
	 * Takes no arguments, so it needs only the method name tag and the strategy.
	 */
	public class OnEmailTokenSendSuccessCommand extends ViewCommand<CustomPasswordRecoveryView> {
		OnEmailTokenSendSuccessCommand() {
			super("onEmailTokenSendSuccess", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CustomPasswordRecoveryView mvpView) {
			mvpView.onEmailTokenSendSuccess();
		}
	}

	@Override
	public void onEmailTokenSendFailed(String errorMessage, ErrorObj errorObj) {
		OnEmailTokenSendFailedCommand onEmailTokenSendFailedCommand
				= new OnEmailTokenSendFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onEmailTokenSendFailedCommand);

		if (hasNotView()) return;

		for(CustomPasswordRecoveryView view : views) {
			view.onEmailTokenSendFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onEmailTokenSendFailedCommand);
	}

	/**
	 * Holds the message and ErrorObj so a deferred apply passes the same values the presenter
	 * gave.
	 */
	public class OnEmailTokenSendFailedCommand extends ViewCommand<CustomPasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;

		OnEmailTokenSendFailedCommand(String errorMessage, ErrorObj errorObj) {
			super("onEmailTokenSendFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(CustomPasswordRecoveryView mvpView) {
			mvpView.onEmailTokenSendFailed(errorMessage, errorObj);
		}
	}

	@Override
	public void onLoginRecoverySuccess(ResponseObjectResultDefault response) {
		OnLoginRecoverySuccessCommand onLoginRecoverySuccessCommand
				= new OnLoginRecoverySuccessCommand(response);
		viewCommands.beforeApply(onLoginRecoverySuccessCommand);

		// With no view attached, the success response waits in the queue and is delivered once on
		// attach.
		if (hasNotView()) return;

		for(CustomPasswordRecoveryView view : views) {
			view.onLoginRecoverySuccess(response);
		}

		viewCommands.afterApply(onLoginRecoverySuccessCommand);
	}

	/**
	 * Holds the whole response, which stays referenced until the command is applied or dropped.
	 */
	public class OnLoginRecoverySuccessCommand extends ViewCommand<CustomPasswordRecoveryView> {
		public final ResponseObjectResultDefault response;

		OnLoginRecoverySuccessCommand(ResponseObjectResultDefault response) {
			super("onLoginRecoverySuccess", OneExecutionStateStrategy.class);
			this.response = response;
		}

		@Override
		public void apply(CustomPasswordRecoveryView mvpView) {
			mvpView.onLoginRecoverySuccess(response);
		}
	}

	@Override
	public void onLoginRecoveryFailed(String errorMessage, ErrorObj errorObj) {
		OnLoginRecoveryFailedCommand onLoginRecoveryFailedCommand
				= new OnLoginRecoveryFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onLoginRecoveryFailedCommand);

		if (hasNotView()) return;

		for(CustomPasswordRecoveryView view : views) {
			view.onLoginRecoveryFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onLoginRecoveryFailedCommand);
	}

	/**
	 * Same shape as the email failure command, but sent to onLoginRecoveryFailed.
	 */
	public class OnLoginRecoveryFailedCommand extends ViewCommand<CustomPasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;

		OnLoginRecoveryFailedCommand(String errorMessage, ErrorObj errorObj) {
			super("onLoginRecoveryFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(CustomPasswordRecoveryView mvpView) {
			mvpView.onLoginRecoveryFailed(errorMessage, errorObj);
		}
	}

	@Override
	public void onLoginRecoveryWrongOTP() {
		// Sent by the presenter when the server answered but its result was not a success.
		OnLoginRecoveryWrongOTPCommand onLoginRecoveryWrongOTPCommand
				= new OnLoginRecoveryWrongOTPCommand();
		viewCommands.beforeApply(onLoginRecoveryWrongOTPCommand);

		if (hasNotView()) return;

		for(CustomPasswordRecoveryView view : views) {
			view.onLoginRecoveryWrongOTP();
		}

		viewCommands.afterApply(onLoginRecoveryWrongOTPCommand);
	}

	/**
	 * Carries no data: the view only learns that the token was wrong.
	 */
	public class OnLoginRecoveryWrongOTPCommand extends ViewCommand<CustomPasswordRecoveryView> {
		OnLoginRecoveryWrongOTPCommand() {
			super("onLoginRecoveryWrongOTP", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CustomPasswordRecoveryView mvpView) {
			mvpView.onLoginRecoveryWrongOTP();
		}
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand
				= new ShowLoadingCommand();
		// A queued showLoading is applied on attach, so a view that attaches while a request is
		// running still shows loading.
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) return;

		for(CustomPasswordRecoveryView view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	public class ShowLoadingCommand extends ViewCommand<CustomPasswordRecoveryView> {
		ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CustomPasswordRecoveryView mvpView) {
			mvpView.showLoading();
		}
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand
				= new HideLoadingCommand();
		// If a view attaches late, this hideLoading is applied after the showLoading queued before
		// it, so loading ends cleared.
		viewCommands.beforeApply(hideLoadingCommand);

		if (hasNotView()) return;

		for(CustomPasswordRecoveryView view : views) {
			view.hideLoading();
		}

		viewCommands.afterApply(hideLoadingCommand);
	}

	public class HideLoadingCommand extends ViewCommand<CustomPasswordRecoveryView> {
		HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CustomPasswordRecoveryView mvpView) {
			mvpView.hideLoading();
		}
	}
}

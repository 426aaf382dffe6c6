/*
 * Sits between the presenter and the legacy login views: each method wraps its call in a command,
 * records it in viewCommands and forwards it to every attached view. All five commands use
 * OneExecutionStateStrategy, so a call made while no view is attached waits in the queue, is
 * applied once when a view attaches, and is then dropped.
 */
package ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OnBoardingLegacyLoginView$$State extends MvpViewState<OnBoardingLegacyLoginView> implements OnBoardingLegacyLoginView {
	@Override
	public void onLegacyLoginFailed(String errorMessage, ErrorObj errorObj) {
		OnLegacyLoginFailedCommand onLegacyLoginFailedCommand
				= new OnLegacyLoginFailedCommand(errorMessage, errorObj);
		// Recording comes first so the command survives the early return below; with no view
		// attached it stays queued for the next view.
		viewCommands.beforeApply(onLegacyLoginFailedCommand);

		if (hasNotView()) return;

		// Every attached view receives the same arguments.
		for(OnBoardingLegacyLoginView view : views) {
			view.onLegacyLoginFailed(errorMessage, errorObj);
		}

		// Runs only after delivery, letting the strategy remove the command so it is not shown
		// again when a view reattaches.
		viewCommands.afterApply(onLegacyLoginFailedCommand);
	}

	/**
	 * Keeps the call's arguments so Moxy can apply the call later to a view that attaches after it
	 * was made.
	 */
	public class OnLegacyLoginFailedCommand extends ViewCommand<OnBoardingLegacyLoginView> {
		public final String errorMessage;
		public final ErrorObj errorObj;

		OnLegacyLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
			// The first argument tags the command with the view method's name; the second sets how
			// long the command stays in the queue.
			super("onLegacyLoginFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(OnBoardingLegacyLoginView mvpView) {
			mvpView.onLegacyLoginFailed(errorMessage, errorObj);
		}
	}

	@Override
	public void onLegacyLoginSuccess(ResponseObjectResultDefault response) {
		OnLegacyLoginSuccessCommand onLegacyLoginSuccessCommand
				= new OnLegacyLoginSuccessCommand(response);
		// Same order as above: queue the command, return if there is no view, deliver it, then
		// release it.
		viewCommands.beforeApply(onLegacyLoginSuccessCommand);

		if (hasNotView()) return;

		for(OnBoardingLegacyLoginView view : views) {
			view.onLegacyLoginSuccess(response);
		}

		viewCommands.afterApply(onLegacyLoginSuccessCommand);
	}

	/**
	 * The response stays referenced by this command until the command is applied.
	 */
	public class OnLegacyLoginSuccessCommand extends ViewCommand<OnBoardingLegacyLoginView> {
		public final ResponseObjectResultDefault response;

		OnLegacyLoginSuccessCommand(ResponseObjectResultDefault response) {
			super("onLegacyLoginSuccess", OneExecutionStateStrategy.class);
			this.response = response;
		}

		@Override
		public void apply(OnBoardingLegacyLoginView mvpView) {
			mvpView.onLegacyLoginSuccess(response);
		}
	}

	@Override
	public void showErrorMessage(String errorMessage) {
		ShowErrorMessageCommand showErrorMessageCommand
				= new ShowErrorMessageCommand(errorMessage);
		viewCommands.beforeApply(showErrorMessageCommand);

		if (hasNotView()) return;

		for(OnBoardingLegacyLoginView view : views) {
			view.showErrorMessage(errorMessage);
		}

		viewCommands.afterApply(showErrorMessageCommand);
	}

	/**
	 * Carries only the message, with no ErrorObj, unlike the failure command.
	 */
	public class ShowErrorMessageCommand extends ViewCommand<OnBoardingLegacyLoginView> {
		public final String errorMessage;

		ShowErrorMessageCommand(String errorMessage) {
			super("showErrorMessage", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
		}

		@Override
		public void apply(OnBoardingLegacyLoginView mvpView) {
			mvpView.showErrorMessage(errorMessage);
		}
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand
				= new ShowLoadingCommand();
		// A showLoading sent with no view attached is applied on attach, so loading still appears
		// on a view that attaches later.
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) return;

		for(OnBoardingLegacyLoginView view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	public class ShowLoadingCommand extends ViewCommand<OnBoardingLegacyLoginView> {
		ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OnBoardingLegacyLoginView mvpView) {
			mvpView.showLoading();
		}
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand
				= new HideLoadingCommand();
		// Since each command here is applied once and in queue order, a hideLoading queued while
		// no view is attached still clears a showLoading queued before it.
		viewCommands.beforeApply(hideLoadingCommand);

		if (hasNotView()) return;

		for(OnBoardingLegacyLoginView view : views) {
			view.hideLoading();
		}

		viewCommands.afterApply(hideLoadingCommand);
	}

	public class HideLoadingCommand extends ViewCommand<OnBoardingLegacyLoginView> {
		HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OnBoardingLegacyLoginView mvpView) {
			mvpView.hideLoading();
		}
	}
}

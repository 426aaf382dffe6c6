/*
 * Sits between DeletePayeePresenter and the attached views. Each DeletePayeeView call is wrapped
 * in a command, recorded in viewCommands, sent to every attached view and then marked applied. All
 * four commands use OneExecutionStateStrategy: a command issued while no view is attached stays
 * queued until one attaches, and it is dropped once applied, so a background result is delivered
 * once.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.deletePayee;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeletePayeeView$$State extends MvpViewState<DeletePayeeView> implements DeletePayeeView {

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

		// With no view the method returns before afterApply, which leaves the command queued for a
		// view that attaches later.
		if (hasNotView()) {
			return;
		}

		for (DeletePayeeView delegated : views) {
			delegated.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

		if (hasNotView()) {
			return;
		}

		for (DeletePayeeView delegated : views) {
			delegated.hideLoading();
		}

		viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
	public void onDeleteSuccess(ResponseObjectResultCredentials response) {
		OnDeleteSuccessCommand onDeleteSuccessCommand = new OnDeleteSuccessCommand(response);
		viewCommands.beforeApply(onDeleteSuccessCommand);

		if (hasNotView()) {
			return;
		}

		for (DeletePayeeView delegated : views) {
			delegated.onDeleteSuccess(response);
		}

		viewCommands.afterApply(onDeleteSuccessCommand);
	}

	@Override
	public void onDeleteFailed(String message, ErrorObj error) {
		OnDeleteFailedCommand onDeleteFailedCommand = new OnDeleteFailedCommand(message, error);
		viewCommands.beforeApply(onDeleteFailedCommand);

		if (hasNotView()) {
			return;
		}

		for (DeletePayeeView delegated : views) {
			delegated.onDeleteFailed(message, error);
		}

		viewCommands.afterApply(onDeleteFailedCommand);
	}

	/**
	 * Each command keeps the call's arguments so apply can replay the call later. The string tags
	 * the command with its method name.
	 */
	public class ShowLoadingCommand extends ViewCommand<DeletePayeeView> {
		ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DeletePayeeView mvpView) {
			mvpView.showLoading();
		}
	}

	public class HideLoadingCommand extends ViewCommand<DeletePayeeView> {
		HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DeletePayeeView mvpView) {
			mvpView.hideLoading();
		}
	}

	public class OnDeleteSuccessCommand extends ViewCommand<DeletePayeeView> {
		/**
		 * Kept so that a delayed replay delivers the same response the presenter received.
		 */
		public final ResponseObjectResultCredentials response;

		OnDeleteSuccessCommand(ResponseObjectResultCredentials response) {
			super("onDeleteSuccess", OneExecutionStateStrategy.class);
			this.response = response;
		}

		@Override
		public void apply(DeletePayeeView mvpView) {
			mvpView.onDeleteSuccess(response);
		}
	}

	public class OnDeleteFailedCommand extends ViewCommand<DeletePayeeView> {
		/**
		 * The message and the error are kept together, so a replayed failure matches the original
		 * call.
		 */
		public final String message;

		public final ErrorObj error;

		OnDeleteFailedCommand(String message, ErrorObj error) {
			super("onDeleteFailed", OneExecutionStateStrategy.class);
			this.message = message;
			this.error = error;
		}

		@Override
		public void apply(DeletePayeeView mvpView) {
			mvpView.onDeleteFailed(message, error);
		}
	}
}

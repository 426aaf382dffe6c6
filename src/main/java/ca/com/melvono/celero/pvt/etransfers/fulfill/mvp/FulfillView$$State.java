/*
 * Implements FulfillView by turning each call into a command object and sending it to every
 * attached view. Each method records its command with viewCommands.beforeApply. If no view is
 * attached it returns early, leaving the command queued. Otherwise it applies the command to each
 * view and then calls afterApply. Every command uses OneExecutionStateStrategy, so under Moxy a
 * command queued with no view present is delivered once when a view attaches, and one already
 * delivered is not replayed.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ExecuteFulfillETransferResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ReceiveFulfillDetailsResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FulfillView$$State extends MvpViewState<FulfillView> implements FulfillView {

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		// Must come before the view check so the command is queued even when no view is attached.
		viewCommands.beforeApply(hideLoadingCommand);

		// The early return skips afterApply, so the command stays in the queue for the next view
		// that attaches.
		if (hasNotView()) {
			return;
		}

		for (FulfillView view : views) {
			view.hideLoading();
		}

		// Runs only after delivery, letting the strategy drop the command so a reattached view
		// does not see it again.
		viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
	public void onExecuteFulfillEtransferFailed(String errorMessage, ErrorObj customObj) {
		OnExecuteFulfillEtransferFailedCommand onExecuteFulfillEtransferFailedCommand = new OnExecuteFulfillEtransferFailedCommand(errorMessage, customObj);
		// Error message and ErrorObj are captured in the command, so a view attached later gets
		// the same values.
		viewCommands.beforeApply(onExecuteFulfillEtransferFailedCommand);

		if (hasNotView()) {
			return;
		}

		for (FulfillView view : views) {
			view.onExecuteFulfillEtransferFailed(errorMessage, customObj);
		}

		viewCommands.afterApply(onExecuteFulfillEtransferFailedCommand);
	}

	@Override
	public void onExecuteFulfillEtransferSuccess(ResponseObjectResult<ExecuteFulfillETransferResult> receiveFulfillDetailsResult) {
		OnExecuteFulfillEtransferSuccessCommand onExecuteFulfillEtransferSuccessCommand = new OnExecuteFulfillEtransferSuccessCommand(receiveFulfillDetailsResult);
		viewCommands.beforeApply(onExecuteFulfillEtransferSuccessCommand);

		if (hasNotView()) {
			return;
		}

		for (FulfillView view : views) {
			view.onExecuteFulfillEtransferSuccess(receiveFulfillDetailsResult);
		}

		viewCommands.afterApply(onExecuteFulfillEtransferSuccessCommand);
	}

	@Override
	public void onReceiveEtransferFailed(String errorMessage, ErrorObj customObj) {
		OnReceiveEtransferFailedCommand onReceiveEtransferFailedCommand = new OnReceiveEtransferFailedCommand(errorMessage, customObj);
		// Same queue-then-deliver order as the other methods; a failure reported with no view is
		// shown once on reattach.
		viewCommands.beforeApply(onReceiveEtransferFailedCommand);

		if (hasNotView()) {
			return;
		}

		for (FulfillView view : views) {
			view.onReceiveEtransferFailed(errorMessage, customObj);
		}

		viewCommands.afterApply(onReceiveEtransferFailedCommand);
	}

	@Override
	public void onReceiveEtransferSuccess(ReceiveFulfillDetailsResult details) {
		OnReceiveEtransferSuccessCommand onReceiveEtransferSuccessCommand = new OnReceiveEtransferSuccessCommand(details);
		viewCommands.beforeApply(onReceiveEtransferSuccessCommand);

		if (hasNotView()) {
			return;
		}

		for (FulfillView view : views) {
			view.onReceiveEtransferSuccess(details);
		}

		viewCommands.afterApply(onReceiveEtransferSuccessCommand);
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) {
			return;
		}

		for (FulfillView view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	/**
	 * Carries no data; its apply just repeats hideLoading on the target view.
	 */
	public class HideLoadingCommand extends ViewCommand<FulfillView> {
		HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(FulfillView mvpView) {
			mvpView.hideLoading();
		}
	}

	/**
	 * Fields are final and public, fixed when the presenter reports the failure.
	 */
	public class OnExecuteFulfillEtransferFailedCommand extends ViewCommand<FulfillView> {
		public final String errorMessage;

		public final ErrorObj customObj;

		/**
		 * The string passed to super is the command's tag, which matches the view method it
		 * replays.
		 */
		OnExecuteFulfillEtransferFailedCommand(String errorMessage, ErrorObj customObj) {
			super("onExecuteFulfillEtransferFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.customObj = customObj;
		}

		@Override
		public void apply(FulfillView mvpView) {
			mvpView.onExecuteFulfillEtransferFailed(errorMessage, customObj);
		}
	}

	public class OnExecuteFulfillEtransferSuccessCommand extends ViewCommand<FulfillView> {
		/**
		 * Holds the full ResponseObjectResult from the model, not only the inner result.
		 */
		public final ResponseObjectResult<ExecuteFulfillETransferResult> receiveFulfillDetailsResult;

		OnExecuteFulfillEtransferSuccessCommand(ResponseObjectResult<ExecuteFulfillETransferResult> receiveFulfillDetailsResult) {
			super("onExecuteFulfillEtransferSuccess", OneExecutionStateStrategy.class);
			this.receiveFulfillDetailsResult = receiveFulfillDetailsResult;
		}

		@Override
		public void apply(FulfillView mvpView) {
			mvpView.onExecuteFulfillEtransferSuccess(receiveFulfillDetailsResult);
		}
	}

	public class ShowLoadingCommand extends ViewCommand<FulfillView> {
		ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(FulfillView mvpView) {
			mvpView.showLoading();
		}
	}
    /**
     * Stores its ErrorObj in a field named errorObj, unlike customObj in the execute failure
     * command.
     */
    public class OnReceiveEtransferFailedCommand extends ViewCommand<FulfillView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        OnReceiveEtransferFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onReceiveEtransferFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(FulfillView mvpView) {
            mvpView.onReceiveEtransferFailed(errorMessage, errorObj);
        }
    }

    public class OnReceiveEtransferSuccessCommand extends ViewCommand<FulfillView> {
        /**
         * Holds only the inner details result that the model took out of the response.
         */
        public final ReceiveFulfillDetailsResult receiveFulfillDetailsResult;

        OnReceiveEtransferSuccessCommand(ReceiveFulfillDetailsResult receiveFulfillDetailsResult) {
            super("onReceiveEtransferSuccess", OneExecutionStateStrategy.class);
            this.receiveFulfillDetailsResult = receiveFulfillDetailsResult;
        }

        @Override
        public void apply(FulfillView mvpView) {
            mvpView.onReceiveEtransferSuccess(receiveFulfillDetailsResult);
        }
    }


}

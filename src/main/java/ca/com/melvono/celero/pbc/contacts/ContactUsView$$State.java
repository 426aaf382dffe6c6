/*
 * Moxy view state that stands between ContactUsPresenter and its attached ContactUsView instances.
 * Each view method wraps its arguments in a command and records it with viewCommands.beforeApply.
 * When at least one view is attached, it calls that method on every attached view and then reports
 * the command with afterApply. All four commands use OneExecutionStateStrategy. A command sent
 * while no view is attached waits in the queue and runs once when a view attaches, while one
 * already delivered is dropped rather than replayed.
 */
package ca.com.melvono.celero.pbc.contacts;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ContactUsView$$State extends MvpViewState<ContactUsView> implements ContactUsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand ocHideLoading = new HideLoadingCommand();
        // Recording happens before the view check, so the command is kept even when no view is
        // attached.
        viewCommands.beforeApply(ocHideLoading);

        // With no view attached the method returns early and skips afterApply, so the command
        // stays queued for the next view.
        if (hasNotView())
            return;

        // Attached views are called directly, not through the command's apply.
        for (ContactUsView view : views) {
            view.hideLoading();
        }

        // afterApply lets the strategy take the command out of the queue, now that the views have
        // received it.
        viewCommands.afterApply(ocHideLoading);
    }


    /**
     * Hide progress view.
     */
    public class HideLoadingCommand extends ViewCommand<ContactUsView> {
        HideLoadingCommand() {
            // The name and strategy class given here decide how the queue treats this command.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Apply command to a view.
         *
         * @param mvpView A view to be applied.
         */
        @Override
        public void apply(@NonNull ContactUsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onContactUsFailed(String errorMessage, ErrorObj errorObj) {
        OnContactUsFailedCommand ocOnContactUsFailed = new OnContactUsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(ocOnContactUsFailed);

        if (hasNotView())
            return;

        for (ContactUsView view : views) {
            view.onContactUsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(ocOnContactUsFailed);
    }


    /**
     * Common method for failed requests.
     */
    public class OnContactUsFailedCommand extends ViewCommand<ContactUsView> {
        /**
         * The arguments are kept in final fields, so a later replay passes the same values as the
         * original call.
         */
        @SuppressWarnings("WeakerAccess")
        public final String errorMessage;
        @SuppressWarnings("WeakerAccess")
        public final ErrorObj errorObj;

        OnContactUsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onContactUsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        /**
         * Apply command to a view.
         *
         * @param mvpView A view to be applied.
         */
        @Override
        public void apply(@NonNull ContactUsView mvpView) {
            mvpView.onContactUsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onContactUsSuccess(ResponseObjectResultDefault response_object_result) {
        OnContactUsSuccessCommand ocOnContactUsSuccess = new OnContactUsSuccessCommand(response_object_result);
        viewCommands.beforeApply(ocOnContactUsSuccess);

        if (hasNotView())
            return;

        for (ContactUsView view : views) {
            view.onContactUsSuccess(response_object_result);
        }

        viewCommands.afterApply(ocOnContactUsSuccess);
    }


    /**
     * Common method for successful requests.
     */
    public class OnContactUsSuccessCommand extends ViewCommand<ContactUsView> {
        /**
         * Holds the response so that a view attaching later still receives it.
         */
        @SuppressWarnings("WeakerAccess")
        public final ResponseObjectResultDefault response;

        OnContactUsSuccessCommand(ResponseObjectResultDefault response) {
            super("onContactUsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        /**
         * Apply command to a view.
         *
         * @param mvpView A view to be applied.
         */
        @Override
        public void apply(@NonNull ContactUsView mvpView) {
            mvpView.onContactUsSuccess(response);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand ocShowLoading = new ShowLoadingCommand();
        viewCommands.beforeApply(ocShowLoading);

        if (hasNotView())
            return;

        for (ContactUsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(ocShowLoading);
    }


    /**
     * Show progress view.
     */
    public class ShowLoadingCommand extends ViewCommand<ContactUsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Apply command to a view.
         *
         * @param mvpView A view to be applied.
         */
        @Override
        public void apply(@NonNull ContactUsView mvpView) {
            mvpView.showLoading();
        }
    }
}

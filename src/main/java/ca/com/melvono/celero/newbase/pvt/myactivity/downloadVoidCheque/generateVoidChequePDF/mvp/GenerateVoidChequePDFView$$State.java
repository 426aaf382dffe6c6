/*
 * Moxy view state that stands between the presenter and any attached views. Each view method wraps
 * its arguments in a ViewCommand and records it with viewCommands.beforeApply. If views are
 * attached, it then calls the same method on each one and reports completion with afterApply.
 * Every command uses OneExecutionStateStrategy, so a call made while no view is attached is held
 * and replayed once when a view attaches, and a call already delivered is not replayed.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GenerateVoidChequePDFView$$State extends MvpViewState<GenerateVoidChequePDFView> implements GenerateVoidChequePDFView {

    @Override
    public void onGenerateVoidChequePDFSuccess(int typeRequest, ResponseBase64 response) {
        OnGenerateVoidChequePDFSuccessCommand onGenerateVoidChequePDFSuccessCommand = new OnGenerateVoidChequePDFSuccessCommand(typeRequest, response);
        // beforeApply runs before the view check so the command is recorded even with no view
        // attached and can be replayed later.
        viewCommands.beforeApply(onGenerateVoidChequePDFSuccessCommand);

        // Returning here skips afterApply, which leaves the command queued; under
        // OneExecutionStateStrategy, afterApply is what removes it.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same arguments, in the order the views collection
        // yields them.
        for (GenerateVoidChequePDFView view : views) {
            view.onGenerateVoidChequePDFSuccess(typeRequest, response);
        }

        // After this call the command is dropped, so a view that attaches later will not see this
        // success a second time.
        viewCommands.afterApply(onGenerateVoidChequePDFSuccessCommand);
    }

    @Override
    public void onGenerateVoidChequePDFFailed(int typeRequest, String message, ErrorObj error) {
        OnGenerateVoidChequePDFFailedCommand onGenerateVoidChequePDFFailedCommand = new OnGenerateVoidChequePDFFailedCommand(typeRequest, message, error);
        viewCommands.beforeApply(onGenerateVoidChequePDFFailedCommand);

        // Same early return as the success path: the failure stays queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (GenerateVoidChequePDFView view : views) {
            view.onGenerateVoidChequePDFFailed(typeRequest, message, error);
        }

        viewCommands.afterApply(onGenerateVoidChequePDFFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateVoidChequePDFView view : views) {
            view.showLoading();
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

        for (GenerateVoidChequePDFView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the success arguments so the call can be replayed on a view that attaches later; the
     * fields are final, so a replay passes exactly the original values.
     */
    public class OnGenerateVoidChequePDFSuccessCommand extends ViewCommand<GenerateVoidChequePDFView> {
        public final int typeRequest;
        public final ResponseBase64 response;

        OnGenerateVoidChequePDFSuccessCommand(int typeRequest, ResponseBase64 response) {
            // The first argument tags the command with its method name; the strategy class decides
            // that the command is removed once it has been applied.
            super("onGenerateVoidChequePDFSuccess", OneExecutionStateStrategy.class);
            this.typeRequest = typeRequest;
            this.response = response;
        }

        @Override
        public void apply(GenerateVoidChequePDFView mvpView) {
            mvpView.onGenerateVoidChequePDFSuccess(typeRequest, response);
        }
    }

    /**
     * Replays a failure with the same message and ErrorObj, including null values, exactly as they
     * were passed in.
     */
    public class OnGenerateVoidChequePDFFailedCommand extends ViewCommand<GenerateVoidChequePDFView> {
        public final int typeRequest;
        public final String message;
        public final ErrorObj error;

        OnGenerateVoidChequePDFFailedCommand(int typeRequest, String message, ErrorObj error) {
            super("onGenerateVoidChequePDFFailed", OneExecutionStateStrategy.class);
            this.typeRequest = typeRequest;
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(GenerateVoidChequePDFView mvpView) {
            mvpView.onGenerateVoidChequePDFFailed(typeRequest, message, error);
        }
    }

    /**
     * These commands carry no arguments. If showLoading and hideLoading are both issued while
     * detached, both are queued and replayed in that order.
     */
    public class ShowLoadingCommand extends ViewCommand<GenerateVoidChequePDFView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateVoidChequePDFView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GenerateVoidChequePDFView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateVoidChequePDFView mvpView) {
            mvpView.hideLoading();
        }
    }
}

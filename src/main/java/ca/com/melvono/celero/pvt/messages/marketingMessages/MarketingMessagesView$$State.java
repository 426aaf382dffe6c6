/*
 * Moxy view state for MarketingMessagesView. Each view method becomes a ViewCommand that is
 * recorded in viewCommands, applied to every attached view, then marked as applied. Every command
 * uses OneExecutionStateStrategy, so a command issued while no view is attached waits in the
 * queue. It runs once for the next view that attaches and is then dropped, not replayed again.
 */
package ca.com.melvono.celero.pvt.messages.marketingMessages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MarketingMessagesView$$State extends MvpViewState<MarketingMessagesView> implements MarketingMessagesView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The command is recorded before the view check so it is kept for later delivery when no
        // view is attached. Returning early skips afterApply, which leaves the command queued.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same call.
        for (MarketingMessagesView view : views) {
            view.hideLoading();
        }

        // Tells the strategy the command has reached the views, so it is removed from the queue
        // and not replayed when a view reattaches.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetMarketingMessagesFailed(String message, ErrorObj errorObj) {
        OnGetMarketingMessagesFailedCommand onGetMarketingMessagesFailedCommand = new OnGetMarketingMessagesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetMarketingMessagesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MarketingMessagesView view : views) {
            view.onGetMarketingMessagesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetMarketingMessagesFailedCommand);
    }

    @Override
    public void onGetMarketingMessagesSuccess(MessageListOutput messageListOutput) {
        OnGetMarketingMessagesSuccessCommand onGetMarketingMessagesSuccessCommand = new OnGetMarketingMessagesSuccessCommand(messageListOutput);
        viewCommands.beforeApply(onGetMarketingMessagesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (MarketingMessagesView view : views) {
            view.onGetMarketingMessagesSuccess(messageListOutput);
        }

        viewCommands.afterApply(onGetMarketingMessagesSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MarketingMessagesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the MessageListOutput so a queued success can be delivered to a view that attaches
     * later. The name passed to super is the view method the command stands for.
     */
    public class OnGetMarketingMessagesSuccessCommand extends ViewCommand<MarketingMessagesView> {
        public final MessageListOutput response;

        OnGetMarketingMessagesSuccessCommand(MessageListOutput messageListOutput) {
            super("onGetMarketingMessagesSuccess", OneExecutionStateStrategy.class);
            this.response = messageListOutput;
        }

        @Override
        public void apply(MarketingMessagesView mvpView) {
            mvpView.onGetMarketingMessagesSuccess(response);
        }
    }

    /**
     * Carries the failure message and ErrorObj for later delivery. The constructor's message
     * argument is stored as errorMessage.
     */
    public class OnGetMarketingMessagesFailedCommand extends ViewCommand<MarketingMessagesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetMarketingMessagesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetMarketingMessagesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MarketingMessagesView mvpView) {
            mvpView.onGetMarketingMessagesFailed(errorMessage, errorObj);
        }
    }

    /**
     * This command and HideLoadingCommand carry no data. When applied, each only calls the
     * matching view method.
     */
    public class ShowLoadingCommand extends ViewCommand<MarketingMessagesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MarketingMessagesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MarketingMessagesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MarketingMessagesView mvpView) {
            mvpView.hideLoading();
        }
    }
}

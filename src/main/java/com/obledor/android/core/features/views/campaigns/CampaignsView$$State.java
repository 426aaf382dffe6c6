/*
 * Forwards campaign content and campaign position results, plus loading changes, from a presenter
 * to screens implementing CampaignsView. Each method wraps its arguments in a command, queues it
 * through the inherited viewCommands, calls each attached view directly and then lets the strategy
 * remove it. With OneExecutionStateStrategy, a call made while detached stays queued and reaches
 * the next attaching view exactly once, in the order the calls were made. For example, if
 * positions load before campaigns while no screen is attached, the screen receives
 * onGetCampaignPositionsSuccess first.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CampaignsView: each call is queued as a command and passed to the attached views.
 */
public class CampaignsView$$State extends MvpViewState<CampaignsView> implements CampaignsView {

    /**
     * No data; on replay it restores hideLoading at its queued position among the campaign
     * results.
     */
    public class HideLoadingCommand extends ViewCommand<CampaignsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetCampaignPositionsFailedCommand extends ViewCommand<CampaignsView> {
        /**
         * Message and ErrorObj are kept by reference as passed, null included, for an identical
         * replay.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCampaignPositionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCampaignPositionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignPositionsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCampaignPositionsSuccessCommand extends ViewCommand<CampaignsView> {
        /**
         * Held by reference, so a late view receives the presenter's output instance and sees any
         * changes made to it since.
         */
        public final GetCampaignPositionsOutput getCampaignPositionsOutput;

        OnGetCampaignPositionsSuccessCommand(GetCampaignPositionsOutput getCampaignPositionsOutput) {
            super("onGetCampaignPositionsSuccess", OneExecutionStateStrategy.class);
            this.getCampaignPositionsOutput = getCampaignPositionsOutput;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignPositionsSuccess(getCampaignPositionsOutput);
        }
    }

    public class OnGetCampaignsFailedCommand extends ViewCommand<CampaignsView> {
        /**
         * Separate from the positions failure, so both failing while detached queue two commands
         * replayed in order.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCampaignsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCampaignsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCampaignsSuccessCommand extends ViewCommand<CampaignsView> {
        /**
         * The success is replayed once and then removed, so a screen attaching afterwards does not
         * get the content again.
         */
        public final GetCampaignContentOutput getCampaignContentOutput;

        OnGetCampaignsSuccessCommand(GetCampaignContentOutput getCampaignContentOutput) {
            super("onGetCampaignsSuccess", OneExecutionStateStrategy.class);
            this.getCampaignContentOutput = getCampaignContentOutput;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignsSuccess(getCampaignContentOutput);
        }
    }

    /**
     * Each showLoading adds its own command; repeated calls while detached are all replayed.
     */
    public class ShowLoadingCommand extends ViewCommand<CampaignsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The same steps as every method below: queue, return if detached, call views, remove.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which keeps the command for a view that attaches later.
        if (this.hasNotView()) return;

        for (CampaignsView view : this.views) {
            view.hideLoading();
        }

        // Not reached if a view throws, leaving the command queued for the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCampaignPositionsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCampaignPositionsFailedCommand command = new OnGetCampaignPositionsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignsView view : this.views) {
            view.onGetCampaignPositionsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput getCampaignPositionsOutput) {
        // Live views are called directly, not through apply, so edits to apply change only the
        // replay path.
        OnGetCampaignPositionsSuccessCommand command = new OnGetCampaignPositionsSuccessCommand(getCampaignPositionsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignsView view : this.views) {
            view.onGetCampaignPositionsSuccess(getCampaignPositionsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCampaignsFailed(String errorMessage, ErrorObj errorObj) {
        // A failure after an earlier success while detached is queued behind it; the strategy
        // never drops the success.
        OnGetCampaignsFailedCommand command = new OnGetCampaignsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignsView view : this.views) {
            view.onGetCampaignsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput getCampaignContentOutput) {
        // Queued before the view check, so the result is recorded whether or not a screen exists.
        OnGetCampaignsSuccessCommand command = new OnGetCampaignsSuccessCommand(getCampaignContentOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignsView view : this.views) {
            view.onGetCampaignsSuccess(getCampaignContentOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Runs the same steps as hideLoading; show and hide calls while detached are replayed in
        // the order they were made.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

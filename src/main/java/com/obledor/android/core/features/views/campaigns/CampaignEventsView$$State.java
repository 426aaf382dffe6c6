/*
 * Forwards results of three campaign-event requests (response types, response codes and setting a
 * campaign response), plus loading changes, from a presenter to screens implementing
 * CampaignEventsView. Each method wraps its arguments in a command and queues it through the
 * inherited viewCommands before calling every attached view directly. All commands use
 * OneExecutionStateStrategy, so calls made while no view is attached are kept in arrival order and
 * replayed once on attach, then removed. If response types succeed and response codes then fail
 * while detached, a new view first gets onGetResponseTypesSuccess, then onGetResponseCodesFailed.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CampaignEventsView: each call is queued as a command and passed to the attached views.
 */
public class CampaignEventsView$$State extends MvpViewState<CampaignEventsView> implements CampaignEventsView {

    /**
     * No arguments; on replay it restores hideLoading at its place in the queue relative to the
     * request results.
     */
    public class HideLoadingCommand extends ViewCommand<CampaignEventsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The failure commands for each request keep message and ErrorObj as separate references,
     * exactly as passed, so each replay reports the same pair.
     */
    public class OnGetResponseCodesFailedCommand extends ViewCommand<CampaignEventsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetResponseCodesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetResponseCodesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onGetResponseCodesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the output by reference; a replayed success shows whatever state that object has at
     * replay time.
     */
    public class OnGetResponseCodesSuccessCommand extends ViewCommand<CampaignEventsView> {
        public final CampaignEventResponseCodesOutput campaignEventResponseCodesOutput;

        OnGetResponseCodesSuccessCommand(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput) {
            super("onGetResponseCodesSuccess", OneExecutionStateStrategy.class);
            this.campaignEventResponseCodesOutput = campaignEventResponseCodesOutput;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onGetResponseCodesSuccess(campaignEventResponseCodesOutput);
        }
    }

    /**
     * Separate from the codes failure so a screen can react to each request on its own even when
     * both fail while detached.
     */
    public class OnGetResponseTypesFailedCommand extends ViewCommand<CampaignEventsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetResponseTypesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetResponseTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onGetResponseTypesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Queued independently of the codes results; the strategy never merges commands of different
     * requests.
     */
    public class OnGetResponseTypesSuccessCommand extends ViewCommand<CampaignEventsView> {
        public final CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput;

        OnGetResponseTypesSuccessCommand(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput) {
            super("onGetResponseTypesSuccess", OneExecutionStateStrategy.class);
            this.campaignEventsResponseTypesOutput = campaignEventsResponseTypesOutput;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onGetResponseTypesSuccess(campaignEventsResponseTypesOutput);
        }
    }

    /**
     * Two failed attempts to set a response while detached both stay queued, because the strategy
     * appends without replacing.
     */
    public class OnSetCampaignResponseFailedCommand extends ViewCommand<CampaignEventsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnSetCampaignResponseFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSetCampaignResponseFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onSetCampaignResponseFailed(errorMessage, errorObj);
        }
    }

    /**
     * Held by reference and replayed once; after afterApply removes it, later views do not receive
     * it.
     */
    public class OnSetCampaignResponseSuccessCommand extends ViewCommand<CampaignEventsView> {
        public final SetCampaignResponseOutput setCampaignResponseOutput;

        OnSetCampaignResponseSuccessCommand(SetCampaignResponseOutput setCampaignResponseOutput) {
            super("onSetCampaignResponseSuccess", OneExecutionStateStrategy.class);
            this.setCampaignResponseOutput = setCampaignResponseOutput;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onSetCampaignResponseSuccess(setCampaignResponseOutput);
        }
    }

    /**
     * Each call adds a new command, so unmatched show and hide calls while detached are replayed
     * in full.
     */
    public class ShowLoadingCommand extends ViewCommand<CampaignEventsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queue, stop if detached, call each view, then remove: the same order as every method below.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning before afterApply leaves the command queued, which is how a detached screen
        // still learns of the call.
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.hideLoading();
        }

        // Removes the command only after every view returned; an exception from a view leaves it
        // queued for the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetResponseCodesFailed(String errorMessage, ErrorObj errorObj) {
        OnGetResponseCodesFailedCommand command = new OnGetResponseCodesFailedCommand(errorMessage, errorObj);
        // Queued first so the command is recorded even when no view exists to receive it.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.onGetResponseCodesFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput) {
        // Live views are called directly, not through apply; changing apply alters only the replay
        // path.
        OnGetResponseCodesSuccessCommand command = new OnGetResponseCodesSuccessCommand(campaignEventResponseCodesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.onGetResponseCodesSuccess(campaignEventResponseCodesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetResponseTypesFailed(String errorMessage, ErrorObj errorObj) {
        // The types failure follows the same steps; its command stays queued only while no view is
        // attached.
        OnGetResponseTypesFailedCommand command = new OnGetResponseTypesFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.onGetResponseTypesFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput) {
        // Delivered to all views before removal, so several attached screens each receive the same
        // output.
        OnGetResponseTypesSuccessCommand command = new OnGetResponseTypesSuccessCommand(campaignEventsResponseTypesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.onGetResponseTypesSuccess(campaignEventsResponseTypesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetCampaignResponseFailed(String errorMessage, ErrorObj errorObj) {
        // A failed set is reported even with no screen attached, since the queued command survives
        // until one attaches.
        OnSetCampaignResponseFailedCommand command = new OnSetCampaignResponseFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.onSetCampaignResponseFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput) {
        // If a view attaches between two successes, the first is replayed to it and the second
        // reaches it directly.
        OnSetCampaignResponseSuccessCommand command = new OnSetCampaignResponseSuccessCommand(setCampaignResponseOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.onSetCampaignResponseSuccess(setCampaignResponseOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Each showLoading is queued separately; the strategy does not collapse repeated calls.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CampaignEventsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Routes the SocialBankingTransferView calls of several flows (adding a contact, loading
 * international codes, loading cross-contact subscriptions, denied mandatory permissions and the
 * transfer itself) to the attached views, alongside the shared loading toggles. Every method
 * follows one order: build the command, queue it on the inherited viewCommands with beforeApply,
 * return if hasNotView reports no view, call each view in views, then remove the command with
 * afterApply. All commands use OneExecutionStateStrategy, so whatever arrives while detached is
 * replayed once, in arrival order, on the next attach, and whatever was delivered is not replayed.
 */
package com.obledor.android.core.features.views.transfer.socialBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.countryCodes.SocialBankingInternationalCodesOutput;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SocialBankingTransferView: each call is queued as a command and passed to the attached views.
 */
public class SocialBankingTransferView$$State extends MvpViewState<SocialBankingTransferView> implements SocialBankingTransferView {

    /**
     * Replay form of hideLoading; it carries no data and uses the method name as its tag.
     */
    public class HideLoadingCommand extends ViewCommand<SocialBankingTransferView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure of adding a contact; the message and the ErrorObj are kept in final fields for
     * delivery now or on the next attach.
     */
    public class OnAddContactErrorCommand extends ViewCommand<SocialBankingTransferView> {
        public final String message;
        public final ErrorObj errorObj;

        OnAddContactErrorCommand(String message, ErrorObj errorObj) {
            super("onAddContactError", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onAddContactError(message, errorObj);
        }
    }

    /**
     * Carries a SocialBankingContactsWithCrossContactOutput, the same type as
     * OnSocialBankingCrossContactSubscriptionsSuccessCommand; the separate tag and target method
     * keep an add-contact result from reaching the subscriptions callback.
     */
    public class OnAddContactSuccessCommand extends ViewCommand<SocialBankingTransferView> {
        public final SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput;

        OnAddContactSuccessCommand(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput) {
            super("onAddContactSuccess", OneExecutionStateStrategy.class);
            this.socialBankingContactsWithCrossContactOutput = socialBankingContactsWithCrossContactOutput;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onAddContactSuccess(socialBankingContactsWithCrossContactOutput);
        }
    }

    /**
     * Failure of the international codes request, stored the same way as the other failures.
     */
    public class OnGetInternationalCodesErrorCommand extends ViewCommand<SocialBankingTransferView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetInternationalCodesErrorCommand(String message, ErrorObj errorObj) {
            super("onGetInternationalCodesError", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onGetInternationalCodesError(message, errorObj);
        }
    }

    /**
     * Holds the SocialBankingInternationalCodesOutput reference for immediate or replayed
     * delivery.
     */
    public class OnGetInternationalCodesSuccessCommand extends ViewCommand<SocialBankingTransferView> {
        public final SocialBankingInternationalCodesOutput socialBankingInternationalCodesOutput;

        OnGetInternationalCodesSuccessCommand(SocialBankingInternationalCodesOutput socialBankingInternationalCodesOutput) {
            super("onGetInternationalCodesSuccess", OneExecutionStateStrategy.class);
            this.socialBankingInternationalCodesOutput = socialBankingInternationalCodesOutput;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onGetInternationalCodesSuccess(socialBankingInternationalCodesOutput);
        }
    }

    /**
     * The only command here with three values. The deniedMandatoryPermissions list is stored as
     * given, not copied, so if the caller changes the list before a replay, the view receives the
     * changed contents.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<SocialBankingTransferView> {
        public final String message;
        public final ErrorObj error;
        public final List<String> deniedMandatoryPermissions;

        OnMandatoryPermissionsFailedCommand(String message, ErrorObj error, List<String> deniedMandatoryPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
            this.deniedMandatoryPermissions = deniedMandatoryPermissions;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onMandatoryPermissionsFailed(message, error, deniedMandatoryPermissions);
        }
    }

    /**
     * Failure of the cross-contact subscriptions request, with the message and the ErrorObj.
     */
    public class OnSocialBankingCrossContactSubscriptionsFailedCommand extends ViewCommand<SocialBankingTransferView> {
        public final String message;
        public final ErrorObj errorObj;

        OnSocialBankingCrossContactSubscriptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onSocialBankingCrossContactSubscriptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onSocialBankingCrossContactSubscriptionsFailed(message, errorObj);
        }
    }

    /**
     * Success of the subscriptions request; it shares its payload type with
     * OnAddContactSuccessCommand.
     */
    public class OnSocialBankingCrossContactSubscriptionsSuccessCommand extends ViewCommand<SocialBankingTransferView> {
        public final SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput;

        OnSocialBankingCrossContactSubscriptionsSuccessCommand(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput) {
            super("onSocialBankingCrossContactSubscriptionsSuccess", OneExecutionStateStrategy.class);
            this.socialBankingContactsWithCrossContactOutput = socialBankingContactsWithCrossContactOutput;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onSocialBankingCrossContactSubscriptionsSuccess(socialBankingContactsWithCrossContactOutput);
        }
    }

    /**
     * Transfer failure; the fields are named message and error here.
     */
    public class OnSocialBankingTransferFailedCommand extends ViewCommand<SocialBankingTransferView> {
        public final String message;
        public final ErrorObj error;

        OnSocialBankingTransferFailedCommand(String message, ErrorObj error) {
            super("onSocialBankingTransferFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onSocialBankingTransferFailed(message, error);
        }
    }

    /**
     * The BaseTransactionOutput is held in a field named accountsTransferOutput and passed
     * unchanged to onSocialBankingTransferSuccess.
     */
    public class OnSocialBankingTransferSuccessCommand extends ViewCommand<SocialBankingTransferView> {
        public final BaseTransactionOutput accountsTransferOutput;

        OnSocialBankingTransferSuccessCommand(BaseTransactionOutput accountsTransferOutput) {
            super("onSocialBankingTransferSuccess", OneExecutionStateStrategy.class);
            this.accountsTransferOutput = accountsTransferOutput;
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.onSocialBankingTransferSuccess(accountsTransferOutput);
        }
    }

    /**
     * Replay form of showLoading, with no data.
     */
    public class ShowLoadingCommand extends ViewCommand<SocialBankingTransferView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialBankingTransferView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the check, so a hide sent while detached is still replayed.
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped and the command stays queued until a view
        // attaches.
        if (this.hasNotView()) return;

        // Views are called directly, not through command.apply; an exception from one view skips
        // the remaining views and afterApply.
        for (SocialBankingTransferView view : this.views) {
            view.hideLoading();
        }

        // Removes the delivered command so a later attach does not repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAddContactError(String message, ErrorObj errorObj) {
        OnAddContactErrorCommand command = new OnAddContactErrorCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onAddContactError(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAddContactSuccess(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput) {
        OnAddContactSuccessCommand command = new OnAddContactSuccessCommand(socialBankingContactsWithCrossContactOutput);
        // Example: an add-contact success arriving while detached is queued; if a subscriptions
        // success follows, both are replayed on attach, add-contact first, and each reaches its
        // own callback.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onAddContactSuccess(socialBankingContactsWithCrossContactOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInternationalCodesError(String message, ErrorObj errorObj) {
        OnGetInternationalCodesErrorCommand command = new OnGetInternationalCodesErrorCommand(message, errorObj);
        // International codes failures follow the same path; several arriving while detached are
        // each replayed separately.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onGetInternationalCodesError(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetInternationalCodesSuccess(SocialBankingInternationalCodesOutput socialBankingInternationalCodesOutput) {
        OnGetInternationalCodesSuccessCommand command = new OnGetInternationalCodesSuccessCommand(socialBankingInternationalCodesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onGetInternationalCodesSuccess(socialBankingInternationalCodesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> deniedMandatoryPermissions) {
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(message, error, deniedMandatoryPermissions);
        // Queues the command together with the list reference; with no view attached, the denied
        // permissions reach the view only when one attaches, as the list stands at that time.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onMandatoryPermissionsFailed(message, error, deniedMandatoryPermissions);
        }

        // Dropped once delivered, so the permission failure is not shown again on a later attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingCrossContactSubscriptionsFailed(String message, ErrorObj errorObj) {
        OnSocialBankingCrossContactSubscriptionsFailedCommand command = new OnSocialBankingCrossContactSubscriptionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onSocialBankingCrossContactSubscriptionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingCrossContactSubscriptionsSuccess(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput) {
        OnSocialBankingCrossContactSubscriptionsSuccessCommand command = new OnSocialBankingCrossContactSubscriptionsSuccessCommand(socialBankingContactsWithCrossContactOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onSocialBankingCrossContactSubscriptionsSuccess(socialBankingContactsWithCrossContactOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingTransferFailed(String message, ErrorObj error) {
        OnSocialBankingTransferFailedCommand command = new OnSocialBankingTransferFailedCommand(message, error);
        // A transfer failure is kept for one replay if no view is attached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onSocialBankingTransferFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSocialBankingTransferSuccess(BaseTransactionOutput accountsTransferOutput) {
        OnSocialBankingTransferSuccessCommand command = new OnSocialBankingTransferSuccessCommand(accountsTransferOutput);
        // A transfer result arriving with no view attached waits in the queue; it is shown once on
        // attach and, after afterApply, is not replayed.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.onSocialBankingTransferSuccess(accountsTransferOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Same queue-first order, so a loader shown while detached still appears when a view
        // attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SocialBankingTransferView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

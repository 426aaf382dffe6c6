/*
 * Forwards loyalty-card and card-category results to every attached LoyaltyCardsView. These cover
 * add, update and delete outcomes, fetched lists with their filter, a category looked up by id,
 * and loading toggles. Each public method wraps its arguments in the matching inner command and
 * registers it with viewCommands. It returns early if no view is attached; otherwise it calls the
 * same method on each attached view and then afterApply. Every command uses
 * OneExecutionStateStrategy, so a result produced while detached is delivered once to the next
 * attached view and is not replayed after it has been shown.
 */
package com.obledor.android.core.features.views.loyaltyCards;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import java.util.ArrayList;
import java.util.UUID;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoyaltyCardsView: each call is queued as a command and passed to the attached views.
 */
public class LoyaltyCardsView$$State extends MvpViewState<LoyaltyCardsView> implements LoyaltyCardsView {

    /**
     * Carries no arguments, so every queued instance replays the same hideLoading call.
     */
    public class HideLoadingCommand extends ViewCommand<LoyaltyCardsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The add, update and delete failure commands in this class all store a serverError string
     * with an ErrorObj and replay them in that order; this one targets
     * onAddLoyaltyCardCategoryFailed.
     */
    public class OnAddLoyaltyCardCategoryFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String serverError;
        public final ErrorObj errorObj;

        OnAddLoyaltyCardCategoryFailedCommand(String serverError, ErrorObj errorObj) {
            super("onAddLoyaltyCardCategoryFailed", OneExecutionStateStrategy.class);
            this.serverError = serverError;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardCategoryFailed(serverError, errorObj);
        }
    }

    /**
     * Stores the ArrayList of categories passed to onAddLoyaltyCardCategorySuccess; apply hands
     * that same list instance to the view.
     */
    public class OnAddLoyaltyCardCategorySuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> loyaltyCardCategories;

        OnAddLoyaltyCardCategorySuccessCommand(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
            super("onAddLoyaltyCardCategorySuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardCategories = loyaltyCardCategories;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardCategorySuccess(loyaltyCardCategories);
        }
    }

    /**
     * Mirrors OnAddLoyaltyCardCategoryFailedCommand but targets onAddLoyaltyCardFailed, so card
     * and category failures stay separate commands with separate tags.
     */
    public class OnAddLoyaltyCardFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String serverError;
        public final ErrorObj errorObj;

        OnAddLoyaltyCardFailedCommand(String serverError, ErrorObj errorObj) {
            super("onAddLoyaltyCardFailed", OneExecutionStateStrategy.class);
            this.serverError = serverError;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardFailed(serverError, errorObj);
        }
    }

    /**
     * Keeps the caller's ArrayList of LoyaltyCard without copying it, so a replayed call shows the
     * list's contents at replay time.
     */
    public class OnAddLoyaltyCardSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> cards;

        OnAddLoyaltyCardSuccessCommand(ArrayList<LoyaltyCard> cards) {
            super("onAddLoyaltyCardSuccess", OneExecutionStateStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardSuccess(cards);
        }
    }

    /**
     * The tag onDeleteLoyaltyCardCategoryFailed identifies this command in viewCommands; apply
     * calls the delete-category failure callback.
     */
    public class OnDeleteLoyaltyCardCategoryFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String serverError;
        public final ErrorObj errorObj;

        OnDeleteLoyaltyCardCategoryFailedCommand(String serverError, ErrorObj errorObj) {
            super("onDeleteLoyaltyCardCategoryFailed", OneExecutionStateStrategy.class);
            this.serverError = serverError;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardCategoryFailed(serverError, errorObj);
        }
    }

    /**
     * Replays the category ArrayList given after a category delete; an empty list is stored and
     * passed on unchanged.
     */
    public class OnDeleteLoyaltyCardCategorySuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> loyaltyCardCategories;

        OnDeleteLoyaltyCardCategorySuccessCommand(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
            super("onDeleteLoyaltyCardCategorySuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardCategories = loyaltyCardCategories;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardCategorySuccess(loyaltyCardCategories);
        }
    }

    /**
     * Captures the serverError and errorObj of a failed card deletion for delivery to a view that
     * attaches later.
     */
    public class OnDeleteLoyaltyCardFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String serverError;
        public final ErrorObj errorObj;

        OnDeleteLoyaltyCardFailedCommand(String serverError, ErrorObj errorObj) {
            super("onDeleteLoyaltyCardFailed", OneExecutionStateStrategy.class);
            this.serverError = serverError;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardFailed(serverError, errorObj);
        }
    }

    /**
     * Holds the card list given after a card delete; apply hands the same instance back.
     */
    public class OnDeleteLoyaltyCardSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> cards;

        OnDeleteLoyaltyCardSuccessCommand(ArrayList<LoyaltyCard> cards) {
            super("onDeleteLoyaltyCardSuccess", OneExecutionStateStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardSuccess(cards);
        }
    }

    /**
     * The field named cards holds LoyaltyCardCategory items; it is kept together with the Filters
     * value so both arguments replay together.
     */
    public class OnGetLoyaltyCardCategoriesSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> cards;
        public final LoyaltyCardsPresenter.Filters filter;

        OnGetLoyaltyCardCategoriesSuccessCommand(ArrayList<LoyaltyCardCategory> cards, LoyaltyCardsPresenter.Filters filter) {
            super("onGetLoyaltyCardCategoriesSuccess", OneExecutionStateStrategy.class);
            this.cards = cards;
            this.filter = filter;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardCategoriesSuccess(cards, filter);
        }
    }

    /**
     * Holds one LoyaltyCardCategory rather than a list; a null category is stored and replayed as
     * is, since nothing here checks it.
     */
    public class OnGetLoyaltyCardCategoryByCategoryIdCommand extends ViewCommand<LoyaltyCardsView> {
        public final LoyaltyCardCategory loyaltyCardCategory;

        OnGetLoyaltyCardCategoryByCategoryIdCommand(LoyaltyCardCategory loyaltyCardCategory) {
            super("onGetLoyaltyCardCategoryByCategoryId", OneExecutionStateStrategy.class);
            this.loyaltyCardCategory = loyaltyCardCategory;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardCategoryByCategoryId(loyaltyCardCategory);
        }
    }

    /**
     * Unlike the add, update and delete failures, its string field is named message, but it is
     * replayed in the same position that serverError takes elsewhere.
     */
    public class OnGetLoyaltyCardsFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetLoyaltyCardsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetLoyaltyCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardsFailed(message, errorObj);
        }
    }

    /**
     * The only command with three fields, the card list, the Filters value and a categoryUUID,
     * replayed in the order onGetLoyaltyCardsSuccess declares them.
     */
    public class OnGetLoyaltyCardsSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> cards;
        public final LoyaltyCardsPresenter.Filters filter;
        public final UUID categoryUUID;

        OnGetLoyaltyCardsSuccessCommand(ArrayList<LoyaltyCard> cards, LoyaltyCardsPresenter.Filters filter, UUID categoryUUID) {
            super("onGetLoyaltyCardsSuccess", OneExecutionStateStrategy.class);
            this.cards = cards;
            this.filter = filter;
            this.categoryUUID = categoryUUID;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardsSuccess(cards, filter, categoryUUID);
        }
    }

    public class OnUpdateLoyaltyCardCategoryFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String serverError;
        public final ErrorObj errorObj;

        OnUpdateLoyaltyCardCategoryFailedCommand(String serverError, ErrorObj errorObj) {
            super("onUpdateLoyaltyCardCategoryFailed", OneExecutionStateStrategy.class);
            this.serverError = serverError;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardCategoryFailed(serverError, errorObj);
        }
    }

    /**
     * Category list after an update, stored by reference and replayed unchanged.
     */
    public class OnUpdateLoyaltyCardCategorySuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> loyaltyCardCategories;

        OnUpdateLoyaltyCardCategorySuccessCommand(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
            super("onUpdateLoyaltyCardCategorySuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardCategories = loyaltyCardCategories;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardCategorySuccess(loyaltyCardCategories);
        }
    }

    /**
     * Failed card update, replayed with the same serverError and errorObj through
     * onUpdateLoyaltyCardFailed.
     */
    public class OnUpdateLoyaltyCardFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String serverError;
        public final ErrorObj errorObj;

        OnUpdateLoyaltyCardFailedCommand(String serverError, ErrorObj errorObj) {
            super("onUpdateLoyaltyCardFailed", OneExecutionStateStrategy.class);
            this.serverError = serverError;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardFailed(serverError, errorObj);
        }
    }

    /**
     * Card list after an update; the view receives it exactly as it was passed here.
     */
    public class OnUpdateLoyaltyCardSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> cards;

        OnUpdateLoyaltyCardSuccessCommand(ArrayList<LoyaltyCard> cards) {
            super("onUpdateLoyaltyCardSuccess", OneExecutionStateStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardSuccess(cards);
        }
    }

    /**
     * Like HideLoadingCommand it stores nothing; if both are pending, the order in which they were
     * queued decides which state the view ends in.
     */
    public class ShowLoadingCommand extends ViewCommand<LoyaltyCardsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing before the attachment check means a hide request made while detached still
        // reaches the next attached view.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; the method then ends with the command left
        // in viewCommands.
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.hideLoading();
        }

        // afterApply runs only when views existed, letting the one-execution strategy remove the
        // command once it has been delivered.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAddLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj) {
        // serverError and errorObj are captured before any view is checked, so the failure is kept
        // even with no screen attached.
        OnAddLoyaltyCardCategoryFailedCommand command = new OnAddLoyaltyCardCategoryFailedCommand(serverError, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onAddLoyaltyCardCategoryFailed(serverError, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
        OnAddLoyaltyCardCategorySuccessCommand command = new OnAddLoyaltyCardCategorySuccessCommand(loyaltyCardCategories);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            // Each attached view gets the same list instance; changes one view makes to it are
            // visible to the others and to the queued command.
            view.onAddLoyaltyCardCategorySuccess(loyaltyCardCategories);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAddLoyaltyCardFailed(String serverError, ErrorObj errorObj) {
        // Card add failures are queued under their own command even when a category failure is
        // already pending.
        OnAddLoyaltyCardFailedCommand command = new OnAddLoyaltyCardFailedCommand(serverError, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onAddLoyaltyCardFailed(serverError, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards) {
        OnAddLoyaltyCardSuccessCommand command = new OnAddLoyaltyCardSuccessCommand(cards);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onAddLoyaltyCardSuccess(cards);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj) {
        OnDeleteLoyaltyCardCategoryFailedCommand command = new OnDeleteLoyaltyCardCategoryFailedCommand(serverError, errorObj);
        this.viewCommands.beforeApply(command);
        // For a detached screen the delete-category failure waits in viewCommands until a view
        // attaches.
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onDeleteLoyaltyCardCategoryFailed(serverError, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
        // Handled exactly like the add and update category results; only the command tag and the
        // target method differ.
        OnDeleteLoyaltyCardCategorySuccessCommand command = new OnDeleteLoyaltyCardCategorySuccessCommand(loyaltyCardCategories);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onDeleteLoyaltyCardCategorySuccess(loyaltyCardCategories);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteLoyaltyCardFailed(String serverError, ErrorObj errorObj) {
        OnDeleteLoyaltyCardFailedCommand command = new OnDeleteLoyaltyCardFailedCommand(serverError, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Views are called one after another; an exception from one view stops the loop before the
        // remaining views and before afterApply.
        for (LoyaltyCardsView view : this.views) {
            view.onDeleteLoyaltyCardFailed(serverError, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards) {
        OnDeleteLoyaltyCardSuccessCommand command = new OnDeleteLoyaltyCardSuccessCommand(cards);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onDeleteLoyaltyCardSuccess(cards);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoyaltyCardCategoriesSuccess(ArrayList<LoyaltyCardCategory> cards, LoyaltyCardsPresenter.Filters filter) {
        // The categories and the Filters value go into one command, so a replayed call cannot
        // separate the list from the filter it came with.
        OnGetLoyaltyCardCategoriesSuccessCommand command = new OnGetLoyaltyCardCategoriesSuccessCommand(cards, filter);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onGetLoyaltyCardCategoriesSuccess(cards, filter);
        }

        // Runs once all attached views have the categories and filter, clearing the pending
        // command.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoyaltyCardCategoryByCategoryId(LoyaltyCardCategory loyaltyCardCategory) {
        // A single category found by id follows the same queue-then-deliver path as the list
        // results.
        OnGetLoyaltyCardCategoryByCategoryIdCommand command = new OnGetLoyaltyCardCategoryByCategoryIdCommand(loyaltyCardCategory);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onGetLoyaltyCardCategoryByCategoryId(loyaltyCardCategory);
        }

        // After direct delivery the looked-up category is not kept for later attaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoyaltyCardsFailed(String message, ErrorObj errorObj) {
        // For a failed card-list fetch, the message and errorObj are queued together so a late
        // view still gets both.
        OnGetLoyaltyCardsFailedCommand command = new OnGetLoyaltyCardsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onGetLoyaltyCardsFailed(message, errorObj);
        }

        // Releases the pending failure once every attached view has been told.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetLoyaltyCardsSuccess(ArrayList<LoyaltyCard> cards, LoyaltyCardsPresenter.Filters filter, UUID categoryUUID) {
        // The categoryUUID is captured with the list and filter, so a view attaching later
        // receives the same three values the attached views would have.
        OnGetLoyaltyCardsSuccessCommand command = new OnGetLoyaltyCardsSuccessCommand(cards, filter, categoryUUID);
        this.viewCommands.beforeApply(command);
        // Returning early here keeps all three values pending rather than dropping them.
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onGetLoyaltyCardsSuccess(cards, filter, categoryUUID);
        }

        // Closing with afterApply after the loop means the card list is not replayed to a view
        // that attaches later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj) {
        // Queued first so a failed category update is not lost while the screen is detached.
        OnUpdateLoyaltyCardCategoryFailedCommand command = new OnUpdateLoyaltyCardCategoryFailedCommand(serverError, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onUpdateLoyaltyCardCategoryFailed(serverError, errorObj);
        }

        // The category update failure leaves the queue only here, after direct delivery.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
        OnUpdateLoyaltyCardCategorySuccessCommand command = new OnUpdateLoyaltyCardCategorySuccessCommand(loyaltyCardCategories);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Attached views receive the list directly, in the iteration order of views.
        for (LoyaltyCardsView view : this.views) {
            view.onUpdateLoyaltyCardCategorySuccess(loyaltyCardCategories);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateLoyaltyCardFailed(String serverError, ErrorObj errorObj) {
        // Same pattern for a failed card update: the command is recorded before the check for
        // attached views.
        OnUpdateLoyaltyCardFailedCommand command = new OnUpdateLoyaltyCardFailedCommand(serverError, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onUpdateLoyaltyCardFailed(serverError, errorObj);
        }

        // Skipped on the early return, so a detached screen still sees the update failure later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards) {
        // The updated card list is wrapped before delivery so it can be replayed if no view is
        // attached yet.
        OnUpdateLoyaltyCardSuccessCommand command = new OnUpdateLoyaltyCardSuccessCommand(cards);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.onUpdateLoyaltyCardSuccess(cards);
        }

        // Only reached when views received the call directly; the pending command is then
        // released.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading is queued like every other call, so a view attaching during a request can be
        // put into the loading state.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (LoyaltyCardsView view : this.views) {
            view.showLoading();
        }

        // Without this call a loading request already shown would be replayed to the next view
        // that attaches.
        this.viewCommands.afterApply(command);
    }
}

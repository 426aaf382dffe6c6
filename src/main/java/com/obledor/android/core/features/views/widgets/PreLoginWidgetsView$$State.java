/*
 * Stands between the presenter and any PreLoginWidgetsView screens so results of pre-login widget
 * requests survive a moment with no screen attached. Each method builds its command, queues it
 * with beforeApply, and when views exist calls the method on each and then afterApply. Under
 * OneExecutionStateStrategy a command queued while no view is present is delivered through apply
 * to the next view that attaches and then removed.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import java.util.ArrayList;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PreLoginWidgetsView: each call is queued as a command and passed to the attached views.
 */
public class PreLoginWidgetsView$$State extends MvpViewState<PreLoginWidgetsView> implements PreLoginWidgetsView {

    /**
     * Empty command; a queued hideLoading is replayed even if the attaching view never received
     * the matching showLoading.
     */
    public class HideLoadingCommand extends ViewCommand<PreLoginWidgetsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetFavouritesIdWidgetsSuccessCommand extends ViewCommand<PreLoginWidgetsView> {
        /**
         * Kept by reference: if the caller clears this list after onGetFavouritesIdWidgetsSuccess
         * while no view is attached, the view that attaches later receives the cleared list.
         */
        public final ArrayList<String> favouritesInOrder;

        OnGetFavouritesIdWidgetsSuccessCommand(ArrayList<String> favouritesInOrder) {
            // The tag is only the method name; this strategy appends every instance, so repeated
            // calls all replay.
            super("onGetFavouritesIdWidgetsSuccess", OneExecutionStateStrategy.class);
            this.favouritesInOrder = favouritesInOrder;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            // Used only on replay; the same ArrayList object is passed, so the view gets the
            // elements in whatever order the list holds at that moment.
            mvpView.onGetFavouritesIdWidgetsSuccess(favouritesInOrder);
        }
    }

    /**
     * Failure of the favourites widget request; it is separate from
     * OnGetPreLoginWidgetsFailedCommand so replay calls the matching callback.
     */
    public class OnGetPreLoginFavouritesWidgetsFailedCommand extends ViewCommand<PreLoginWidgetsView> {
        public final String message;
        public final ErrorObj error;

        OnGetPreLoginFavouritesWidgetsFailedCommand(String message, ErrorObj error) {
            super("onGetPreLoginFavouritesWidgetsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.onGetPreLoginFavouritesWidgetsFailed(message, error);
        }
    }

    public class OnGetPreLoginFavouritesWidgetsSuccessCommand extends ViewCommand<PreLoginWidgetsView> {
        /**
         * Holds the ArrayList<Favourite> the presenter passed; no copy is made here.
         */
        public final ArrayList<Favourite> favourites;

        OnGetPreLoginFavouritesWidgetsSuccessCommand(ArrayList<Favourite> favourites) {
            super("onGetPreLoginFavouritesWidgetsSuccess", OneExecutionStateStrategy.class);
            this.favourites = favourites;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.onGetPreLoginFavouritesWidgetsSuccess(favourites);
        }
    }

    /**
     * Two-field failure command; message and error replay as given, null included.
     */
    public class OnGetPreLoginWidgetsFailedCommand extends ViewCommand<PreLoginWidgetsView> {
        public final String message;
        public final ErrorObj error;

        OnGetPreLoginWidgetsFailedCommand(String message, ErrorObj error) {
            super("onGetPreLoginWidgetsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.onGetPreLoginWidgetsFailed(message, error);
        }
    }

    public class OnGetPreLoginWidgetsSuccessCommand extends ViewCommand<PreLoginWidgetsView> {
        /**
         * Holds the widgets list for replay; an empty list is replayed as empty, just like a full
         * one.
         */
        public final ArrayList<PreLoginWidgets> preLoginWidgets;

        OnGetPreLoginWidgetsSuccessCommand(ArrayList<PreLoginWidgets> preLoginWidgets) {
            super("onGetPreLoginWidgetsSuccess", OneExecutionStateStrategy.class);
            this.preLoginWidgets = preLoginWidgets;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.onGetPreLoginWidgetsSuccess(preLoginWidgets);
        }
    }

    /**
     * The only command here with three values; apply passes message, error and failedPermissions
     * in the interface's parameter order.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<PreLoginWidgetsView> {
        public final String message;
        public final ErrorObj error;
        /**
         * The permission names that failed, held as the List passed in.
         */
        public final List<String> failedPermissions;

        OnMandatoryPermissionsFailedCommand(String message, ErrorObj error, List<String> failedPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
            this.failedPermissions = failedPermissions;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.onMandatoryPermissionsFailed(message, error, failedPermissions);
        }
    }

    public class OnStoredFavouritesIdWidgetsInDatabaseResultCommand extends ViewCommand<PreLoginWidgetsView> {
        /**
         * result is a boxed Boolean, so null travels through the queue unchanged rather than
         * becoming false.
         */
        public final Boolean result;

        OnStoredFavouritesIdWidgetsInDatabaseResultCommand(Boolean result) {
            super("onStoredFavouritesIdWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.onStoredFavouritesIdWidgetsInDatabaseResult(result);
        }
    }

    /**
     * Same as the favourites-id command but for products; keeping them apart means a replay
     * reports which store finished.
     */
    public class OnStoredProductsIdWidgetsInDatabaseResultCommand extends ViewCommand<PreLoginWidgetsView> {
        public final Boolean result;

        OnStoredProductsIdWidgetsInDatabaseResultCommand(Boolean result) {
            super("onStoredProductsIdWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.onStoredProductsIdWidgetsInDatabaseResult(result);
        }
    }

    /**
     * Queued independently of HideLoadingCommand, so after show then hide with no screen attached,
     * replay ends with loading hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<PreLoginWidgetsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PreLoginWidgetsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queues first, so a hideLoading that cannot be delivered now is not lost.
        this.viewCommands.beforeApply(command);
        // No views: return before delivery and before afterApply, leaving the command for replay.
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.hideLoading();
        }

        // Removes the command once every attached view got it, so it is never replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> favouritesInOrder) {
        OnGetFavouritesIdWidgetsSuccessCommand command = new OnGetFavouritesIdWidgetsSuccessCommand(favouritesInOrder);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.onGetFavouritesIdWidgetsSuccess(favouritesInOrder);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) {
        OnGetPreLoginFavouritesWidgetsFailedCommand command = new OnGetPreLoginFavouritesWidgetsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.onGetPreLoginFavouritesWidgetsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favourites) {
        // Built before the view check, so favourites that arrive while detached are kept for the
        // next screen.
        OnGetPreLoginFavouritesWidgetsSuccessCommand command = new OnGetPreLoginFavouritesWidgetsSuccessCommand(favourites);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.onGetPreLoginFavouritesWidgetsSuccess(favourites);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj error) {
        OnGetPreLoginWidgetsFailedCommand command = new OnGetPreLoginWidgetsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.onGetPreLoginWidgetsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> preLoginWidgets) {
        // A widgets list reported while detached replays once; if two lists arrive, both replay in
        // order and the view ends with the second.
        OnGetPreLoginWidgetsSuccessCommand command = new OnGetPreLoginWidgetsSuccessCommand(preLoginWidgets);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.onGetPreLoginWidgetsSuccess(preLoginWidgets);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> failedPermissions) {
        // All three arguments go into one command, so a replay delivers them together even if some
        // were null.
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(message, error, failedPermissions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            // Each attached view gets the same List object, not a per-view copy.
            view.onMandatoryPermissionsFailed(message, error, failedPermissions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {
        OnStoredFavouritesIdWidgetsInDatabaseResultCommand command = new OnStoredFavouritesIdWidgetsInDatabaseResultCommand(result);
        this.viewCommands.beforeApply(command);
        // Stored-id results follow the same queue, check and drop path, so one arriving with no
        // screen is delivered on attach.
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.onStoredFavouritesIdWidgetsInDatabaseResult(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {
        OnStoredProductsIdWidgetsInDatabaseResultCommand command = new OnStoredProductsIdWidgetsInDatabaseResultCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            view.onStoredProductsIdWidgetsInDatabaseResult(result);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (PreLoginWidgetsView view : this.views) {
            // With several views attached, all of them receive showLoading before the command is
            // dropped.
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

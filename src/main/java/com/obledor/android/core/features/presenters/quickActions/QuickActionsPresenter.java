/*
 * Manages a user's chosen quick actions, capped at four, against a catalogue built from the
 * customer's favourites plus any extras the caller supplies. A load call asks QuickActionsModel
 * for the saved selection and FavoritesModel for the favourites. Their callbacks may arrive in
 * either order; each sets its own flag, and validateQuickActions reports both lists to the view
 * only once both flags are set. Add and remove requests first check that the action serialises
 * with Gson, then edit the selection and persist it through the model. The selection is kept in a
 * static field, so every presenter instance shares it.
 */
package com.obledor.android.core.features.presenters.quickActions;

import com.google.gson.Gson;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.quickActions.QuickActionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import core.FavoritesModel;
import core.QuickActionsModel;

import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class QuickActionsPresenter<T extends QuickActionsView> extends BasePresenter<T> implements QuickActionsModel.QuickActionsListener, FavoritesModel.FavoritesListener {

    private final String TAG = QuickActionsPresenter.class.getSimpleName();

    private QuickActionsModel quickActionsModel;
    private FavoritesModel favoritesModel;
    private ArrayList<QuickAction> extraQuickActions = null;
    /**
     * Null until a selection is loaded or a first action is added; static, so shared by all
     * instances of this presenter.
     */
    private static ArrayList<QuickAction> selectedQuickActions;
    /**
     * Both flags must be true before validateQuickActions reports anything: this one is set by the
     * selection callback, the other by generateAllQuickActions.
     */
    private boolean selectedQuickActionsReceived = false;
    private ArrayList<QuickAction> allQuickActions;
    private boolean allQuickActionsGenerated = false;
    /**
     * Upper bound enforced only by addQuickAction when appending to an existing selection.
     */
    private static final int quickActionsMax = 4;
    /**
     * Gates validation from the selection callback; every load method sets it to true before
     * loading.
     */
    private boolean makeValidateQuickActions = true;

    /**
     * Drops the cached response stored under the customer favourites path, so the stored copy is
     * not reused.
     */
    public void cleanCacheCustomerFavorites() {
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }

    /**
     * Starts both loads; the loading indicator is shown only when BaseModel reports no pending
     * tasks for this tag.
     */
    public void getQuickActions(Integer componentTag) {
        makeValidateQuickActions = true;
        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        quickActionsModel.loadSelectedQuickActions();
        BaseInput baseInput = new BaseInput(componentTag, null);
        favoritesModel.getFavorites(true, baseInput);
    }

    /**
     * Same flow as the single-argument load, but also keeps the extra actions on the instance so
     * generateAllQuickActions appends them after the favourites.
     */
    public void getQuickActions(Integer componentTag, ArrayList<QuickAction> extraQuickActions) {
        makeValidateQuickActions = true;
        this.extraQuickActions = extraQuickActions;
        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        quickActionsModel.loadSelectedQuickActions();
        BaseInput baseInput = new BaseInput(componentTag, null);
        favoritesModel.getFavorites(true, baseInput);
    }

    /**
     * Loads only the selection; the view is updated only if this instance already built the
     * catalogue in an earlier load, otherwise validation waits.
     */
    public void getEnabledQuickActions(Integer componentTag) {
        makeValidateQuickActions = true;
        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        quickActionsModel.loadSelectedQuickActions();
    }

    /**
     * The action's own state picks the operation: true adds it to the selection, false removes it.
     */
    public void updateQuickAction(QuickAction quickAction) {
        if (quickAction.getQuickActionState()) {
            addQuickAction(quickAction);
        } else {
            removeQuickAction(quickAction);
        }
    }

    /**
     * The Gson call is only a trial whose output is discarded; any exception is reported as a
     * failure and nothing is saved. Success arrives later through onSetSelectedQuickActionsResult,
     * and the shared selection field is not changed here.
     */
    public void setSelectedQuickActions(ArrayList<QuickAction> quickActions) {
        quickActionsModel = new QuickActionsModel(this);
        try {
            Gson jsonSerializer = new Gson();
            jsonSerializer.toJson(quickActions);
            quickActionsModel.saveSelectedQuickActions(quickActions);
        } catch (Exception e) {
            getViewState().onSetQuickActionsListResult(false, "The QuickAction object must be serializable.");
        }
    }

    private void addQuickAction(QuickAction quickAction) {
        quickActionsModel = new QuickActionsModel(this);
        try {
            // Trial serialisation: an action that Gson cannot serialise is rejected before the
            // selection is touched.
            Gson jsonSerializer = new Gson();
            jsonSerializer.toJson(quickAction);
        } catch (Exception e) {
            getViewState().onUpdateQuickActionResult(false, "The QuickAction object must be serializable.");
            return;
        }

        // When no selection exists yet, a new list is created with this action, saved and
        // reported to the view.
        if (selectedQuickActions == null) {
            selectedQuickActions = new ArrayList<>();
            selectedQuickActions.add(quickAction);
            quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
            getViewState().onUpdateQuickActionResult(true, "Quick action add.");
        } else if (selectedQuickActions.size() < quickActionsMax) {
            selectedQuickActions.add(quickAction);
            quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
            getViewState().onUpdateQuickActionResult(true, "Quick action add.");
            return;
        } else {
            getViewState().onUpdateQuickActionResult(false, "The maximum number of quick actions is: " + quickActionsMax);
            return;
        }
    }

    /**
     * Matches by id rather than by object, then removes the stored instance that matched, so a
     * different object carrying the same id still removes the entry.
     */
    private void removeQuickAction(QuickAction quickAction) {
        quickActionsModel = new QuickActionsModel(this);
        try {
            Gson jsonSerializer = new Gson();
            jsonSerializer.toJson(quickAction);
        } catch (Exception e) {
            getViewState().onUpdateQuickActionResult(false, "The QuickAction object must be serializable.");
            return;
        }
        boolean quickActionExist = false;
        QuickAction quickActionToRemove = null;
        if(selectedQuickActions != null && selectedQuickActions.size() != 0) {
            for (QuickAction selectedQuickAction : selectedQuickActions) {
                if (selectedQuickAction.getQuickActionId().equals(quickAction.getQuickActionId())) {
                    quickActionExist = true;
                    quickActionToRemove = selectedQuickAction;
                    break;
                }
            }
            if (quickActionExist) {
                selectedQuickActions.remove(quickActionToRemove);
                quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
                getViewState().onUpdateQuickActionResult(true, "Quick action removed.");
                return;
            } else {
                getViewState().onUpdateQuickActionResult(false, "Quick action not found. Nothing was removed.");
                return;
            }
        }

        // Reached only when the selection is null or empty.
        getViewState().onUpdateQuickActionResult(false, "The are no quick actions stored or initialized to be removed. You must use getQuickActions(Context context, String customerNumber) before you can remove Quick Actions.");
    }

    /**
     * Rebuilds the catalogue from scratch on every call: each favourite becomes an unselected
     * action whose id is its ID parsed by Integer.parseInt, which throws on non-numeric text.
     * Extras follow the favourites; a null list, as passed on failure, leaves only the extras.
     */
    private void generateAllQuickActions(ArrayList<Favourite> favourites) {
        allQuickActions = new ArrayList<>();
        if (favourites != null) {
            for (Favourite favourite : favourites) {
                QuickAction quickAction = new QuickAction(
                        Integer.parseInt(favourite.getiD()),
                        favourite.getName(),
                        false,
                        favourite);
                allQuickActions.add(quickAction);
            }
        }

        if (extraQuickActions != null) {
            for (QuickAction quickAction : extraQuickActions) {
                allQuickActions.add(quickAction);
            }
        }

        allQuickActionsGenerated = true;
        validateQuickActions();
    }

    private void validateQuickActions() {
        // Unmatched entries are collected and removed after the loop, because removing from
        // selectedQuickActions while iterating it would throw ConcurrentModificationException.
        ArrayList<QuickAction> actionsToDelete = new ArrayList<>();
        if (allQuickActionsGenerated && selectedQuickActionsReceived) {

            if (allQuickActions != null && selectedQuickActions != null) {
                for (QuickAction quickAction : selectedQuickActions) {
                    boolean plzForGodSake = false;
                    // Every catalogue entry with a matching id is marked selected, not just the
                    // first one found.
                    for (QuickAction aQuickAction : allQuickActions) {
                        if (quickAction.getQuickActionId().equals(aQuickAction.getQuickActionId())) {
                            aQuickAction.setQuickActionState(true);
                            plzForGodSake = true;
                        }
                    }
                    if (!plzForGodSake) {
                        actionsToDelete.add(quickAction);
                    }
                }
            }

            if (actionsToDelete.size() > 0) {
                for (QuickAction quickActionToDelete : actionsToDelete) {
                    selectedQuickActions.remove(quickActionToDelete);
                }
            }
            // Example: selection ids {3, 9} against catalogue ids {1, 3, 5} marks 3 as selected
            // and drops 9, so the view gets all three actions and a selection of [3].
            getViewState().onGetAllQuickActions(allQuickActions);
            getViewState().onGetSelectedQuickActions(selectedQuickActions);
        }
    }

    @Override
    public void onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> quickActions) {
        // Replaces the shared selection with the loaded list before validating.
        selectedQuickActions = quickActions;
        selectedQuickActionsReceived = true;
        if (makeValidateQuickActions)
            validateQuickActions();
    }

    public void onGetSelectedQuickActionsFailed() {
        // Reports a null selection without setting the received flag.
        getViewState().onGetSelectedQuickActions(null);
    }

    @Override
    public void onSetSelectedQuickActionsResult(boolean result) {
        getViewState().onSetQuickActionsListResult(result, "");
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        // If the response, body or result is null, no catalogue is built, so validation is not
        // triggered from this path.
        if (response != null && response.body() != null && response.body().getResult() != null) {
            generateAllQuickActions(response.body().getResult().getItems());
        }
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        // Favourites failing still builds a catalogue from the extras alone, so the selection can
        // still be validated and reported.
        generateAllQuickActions(null);
    }
}

/*
 * Shows up to three visible favourites in a horizontal carousel and opens a favourite's operation
 * details when it is tapped. Each onResume shows the loading view and asks favoritesPresenter for
 * favourites; onFavoritesSuccess or onFavoritesFailed hides it and fills either the list or the
 * state view, the error state offering a retry that repeats the request. A tap stores the
 * favourite in selectedFavourite and asks operationDetailPresenter for its operation, and
 * onGetOperationDetailsSuccess pairs the stored favourite with the returned details in a dialog.
 * onActivityResult passes a favourite returned from another screen to
 * FavouriteOperationsUtils.useFavourite.
 */
package ca.com.melvono.celero.newbase.components.shortcutWidgets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.genericDetails.objects.GenericTransactionDetailObject;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;
import ca.com.melvono.celero.newbase.interfaces.FavouritesInterface;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsConstants;
import ca.com.melvono.celero.utils.FavouriteDetailsHelper;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class FavouritesWidgetFragment extends NewBaseFragment implements FavouritesInterface, OperationDetailView, FavoritesView {

    // Constants
    private static final Integer COMPONENT_TAG = FavouritesWidgetFragment.class.hashCode();
    private static final int MAX_FAVOURITES_IN_CAROUSEL = 3;

    // Controls
    private SuperRelativeLayout mLoadingView;
    private RecyclerView mFavouritesRecycler;
    private LinearLayout mStateView;

    // Variables
    private List<Favourite> favouritesList;
    private Favourite selectedFavourite;

    // Presenters
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    // Local Methods
    private List<Favourite> filterOnlyVisibleFavourites() {
        List<Favourite> filteredList = new ArrayList<>();
        int counter = 0;
        for (Favourite favourite : favouritesList) {
            if (favourite.getVisible()) {
                counter++;
                filteredList.add(favourite);
            }
            if (counter >= MAX_FAVOURITES_IN_CAROUSEL) {
                return filteredList;
            }
        }
        return filteredList;
    }

    private void getFavourites() {
        showLoading();
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        favoritesPresenter.getFavorites(input);
    }

    private void setupFavouritesList() {
        // The state view is reset first because either branch below may show or hide it.
        cleanStateView();
        List<Favourite> filteredList = filterOnlyVisibleFavourites();
        // filterOnlyVisibleFavourites always returns a list, so this branch is taken when no
        // favourite is visible or the list is empty.
        if (filteredList == null || filteredList.isEmpty()) {
            mStateView.setVisibility(View.VISIBLE);
            String title = ApplicationStatesUtils.getCustomizeFavouritesEmptyState().getTitle();
            String description = ApplicationStatesUtils.getCustomizeFavouritesEmptyState().getDescription();
            // The accessibility description is built from the customize-favourites empty state,
            // while the state drawn is the favourites-widget empty state.
            mStateView.setContentDescription(title + " " + description);
            showStateView(ApplicationStatesUtils.getFavouritesWidgetEmptyState());
        } else {
            mStateView.setVisibility(View.GONE);
            // A new adapter is built on every load, with this fragment as its callback so taps
            // reach onFavouriteSelect.
            FavouriteListAdapter adapter = new FavouriteListAdapter(filteredList, this);
            mFavouritesRecycler.setAdapter(adapter);
        }
    }

    private void showMoreAction() {
        goToPage(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_FAVOURITES, null, null);
    }

    // Life Cycle Methods

    @Override
    public void hideLoading() {
        // Does nothing before onCreateView has found the loading view.
        if (mLoadingView != null) {
            mLoadingView.hideLoadingView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair is handled; the favourite and the extra object
        // come from the result extras, and the extra is passed on under the key "other".
        if (requestCode == 465 && resultCode == 1) {
            Favourite favouriteToUse = (Favourite) data.getExtras().getSerializable("use");
            Serializable otherObj = data.getExtras().getSerializable("otherDataTag");
            HashMap<String, Object> otherDataMap = new HashMap<>();
            otherDataMap.put("other", otherObj);
            FavouriteOperationsUtils.useFavourite(favouriteToUse, (NewBaseActivity) getActivity(), otherDataMap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites_widget, container, false);
        mLoadingView = view.findViewById(R.id.loadingView);
        mFavouritesRecycler = view.findViewById(R.id.favouritesList);
        mStateView = view.findViewById(R.id.favoritesStateView);
        // Horizontal layout for the carousel, with nested scrolling turned off on the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mFavouritesRecycler.setLayoutManager(layoutManager);
        mFavouritesRecycler.setNestedScrollingEnabled(false);
        TextView showMoreTv = view.findViewById(R.id.showMoreTv);
        showMoreTv.setOnClickListener((view1) -> {
            showMoreAction();
        });
        return view;
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        hideLoading();
        mStateView.setVisibility(View.VISIBLE);
        ((NewBaseActivity) requireActivity()).showDialogTopErrorMessage(message, errorObj);
        // The retry action reruns getFavourites, which shows the loading view again.
        showErrorState(R.string.dashboard_favorites_error, () -> getFavourites());
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        hideLoading();
        // A response missing its result or items only hides loading and leaves the list and state
        // view as they were.
        if (response != null && response.getResult() != null && response.getResult().getItems() != null) {
            favouritesList = response.getResult().getItems();
            setupFavouritesList();
        }
    }

    @Override
    public void onFavouriteDelete() {
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        // Kept because the details callback receives only the response, not the favourite it
        // belongs to.
        selectedFavourite = favourite;
        OperationDetailsInput input = new OperationDetailsInput(COMPONENT_TAG, null, favourite.getOperationId());
        operationDetailPresenter.getOperationDetails(input);
    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // Any update reloads the whole list from the presenter.
        getFavourites();
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        // Shows a fixed message; the presenter's message and error object are not displayed.
        showDialogTopErrorMessage("Could not get the operation details", null);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        // Uses the favourite from the latest tap; a second tap before the first response arrives
        // replaces selectedFavourite.
        FavouriteDetailsHelper helper = new FavouriteDetailsHelper(selectedFavourite, false, response.getResult());
        Bundle bundle = new Bundle();
        bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, helper);
        bundle.putString(GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE, getResources().getString(R.string.generic_transactions_details_title));
        showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE, bundle, GenericTransactionDetailObject.class);
    }

    @Override
    public void onGetRelatedOperationsFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput relatedOperationsOutput) {
    }

    @Override
    public void onMenuFavouriteClose(boolean needToRefresh) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so favourites changed on other screens are fetched again on
        // return.
        getFavourites();
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.showLoadingView();
        }
    }
}

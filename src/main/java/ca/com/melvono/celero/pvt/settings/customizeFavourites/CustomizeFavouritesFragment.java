/*
 * Shows the customer's saved favourites in a list where they can be edited, used or deleted. Each
 * onResume empties the adapter and asks favoritesPresenter for the list; onFavoritesSuccess builds
 * the adapter, or shows the empty view, and onFavoritesFailed makes the root view a retry target.
 * Tapping a row opens the detail activity for a result, and onActivityResult handles its deleted
 * and use outcomes. Deletes go through a confirm dialog to favoritesManagementPresenter, and a
 * successful delete or update drops the cached favourites response and reloads.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import android.content.Intent;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.customizeFavourites.FavouritesCustomizationListViewAdapter;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.FavouriteDetailInterface;
import ca.com.melvono.celero.interfaces.FavouritesInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.RecyclerUtils;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class CustomizeFavouritesFragment extends NewBaseFragment implements FavoritesView,
        FavouritesInterface, FavouriteDetailInterface, FavoritesManagementView {

    /**
     * Extra keys read from the detail screen's result Intent in onActivityResult.
     */
    public final static String OTHER_DATA_TAG = "otherDataTag";
    public final static String USE_TAG = "use";
    public final static String DELETE_TAG = "delete";
    private static final String TAG = CustomizeFavouritesFragment.class.getSimpleName();

    /**
     * Hash of the class object, used as the component tag in both the fetch and the delete inputs
     * built here.
     */
    private static final Integer COMPONENT_TAG = CustomizeFavouritesFragment.class.hashCode();

    /**
     * Assigned by the generated binder, not by this class, so it is set before onResume calls
     * getFavourites.
     */
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    /**
     * Backs the adapter and the position lookup in onFavouriteClick; each successful fetch
     * replaces it, with an empty list when the response has no items.
     */
    public ArrayList<Favourite> favourites;

    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;

    private SuperRelativeLayout fragmentView;
    private SuperRecyclerView favouritesListView;

    private RecyclerView.Adapter adapter;
    /**
     * Kept in a field so the dialog's positive listener deletes the item chosen when the dialog
     * opened.
     */
    private Favourite selectedFavourite;

    /**
     * Set by each fetch result; the retry tap on the root view only refetches while it is true.
     */
    private boolean serviceError = false;

    /**
     * A row tap opens the detail screen for favourites.get(position) with request code 465, which
     * onActivityResult checks.
     */
    RecyclerUtils.RecyclerItemClickListener onFavouriteClick = new RecyclerUtils.RecyclerItemClickListener(getContext(),
            new RecyclerUtils.RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), CustomizeFavouritesDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CustomizeFavouritesDetailActivity.FAVOURITE_TAG, favourites.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 465);
                }
            });

    public CustomizeFavouritesFragment() {

    }

    public static CustomizeFavouritesFragment newInstance() {
        return new CustomizeFavouritesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout, because showLoading and hideLoading call
        // its loading-view methods.
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites, container, false);
        favouritesListView = fragmentView.findViewById(R.id.favourites_list);
        favouritesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        favouritesListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarTitle(getString(R.string.edit_favorite_list_title));

        // The adapter exists only after a first successful fetch; when it does, it is emptied
        // before each refetch.
        if (adapter != null) {
            ((FavouritesCustomizationListViewAdapter) adapter).clear();
        }

        getFavourites();
    }

    private void getFavourites() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        // The answer arrives later in onFavoritesSuccess or onFavoritesFailed.
        favoritesPresenter.getFavorites(baseInput);
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites) {
        serviceError = false;
        favouritesListView.setVisibility(View.VISIBLE);
        // A null response, a null result, null items or an empty list are all handled the same
        // way: an empty list is stored, the empty view is shown and no adapter is built.
        if (responseCustomerFavorites == null || responseCustomerFavorites.getResult() == null ||
                responseCustomerFavorites.getResult().getItems() == null ||
                responseCustomerFavorites.getResult().getItems().isEmpty()) {
            favourites = new ArrayList<>();
            showWarningMessage(fragmentView);
        } else {
            favourites = responseCustomerFavorites.getResult().getItems();
            generateFavourites();
        }
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        serviceError = true;
        showDialogTopErrorMessage(message, errorObj);

        // A tap anywhere on the root refetches and hides the empty view only while serviceError is
        // true. After a later success, the listener stays attached but does nothing.
        fragmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getFavourites();
                    fragmentView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    /**
     * Takes the root as a parameter and looks up the empty view inside it, so it works with any
     * root that holds that id.
     */
    public void showWarningMessage(View rootView) {
        View warningView = rootView.findViewById(R.id.empty_view);
        warningView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUseButtonClick(Favourite result) {
        // The host activity must be a NewBaseActivity, or this cast throws.
        FavouriteOperationsUtils.useFavourite(result, (NewBaseActivity) getActivity());
    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric response) {

    }

    @Override
    public void onUpdateFavoriteFailed(String stringCallback, ErrorObj errorObj) {

    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric responseGeneric) {
        // After the message, the same cache-drop-and-reload path as an update runs.
        showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_delete_success));

        clearAdaptersOnDeleteUpdateActions();
    }

    @Override
    public void onDeleteFavoriteFailed(String stringCallback, ErrorObj errorObj) {
        showDialogTopErrorMessage(stringCallback, errorObj);
    }

    @Override
    public void onFavouriteSelect(Favourite value) {

    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // An edit made elsewhere is picked up by dropping the cached list and fetching again.
        showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_edit_success));
        clearAdaptersOnDeleteUpdateActions();
    }

    @Override
    public void onEditButtonClick(Favourite favourite) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the row-tap launch are handled; any other request code is ignored.
        if (requestCode == 465) {
            if (resultCode == 2) {
                // favourite was deleted in the detail screen
                showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_delete_success));
                // Both the cached favourites response and the whole cache are cleared. onResume
                // runs after this and refetches, so the deleted entry is not served from cache.
                NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
                NetworkService.cleanCache();
            } else if (resultCode == NewBaseActivity.RESULT_FIRST_USER) {
                Serializable passedFavourite = data.getExtras().getSerializable(CustomizeFavouritesFragment.USE_TAG);
                Serializable other = data.getExtras().getSerializable(CustomizeFavouritesFragment.OTHER_DATA_TAG);

                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("other", other);

                FavouriteOperationsUtils.useFavourite((Favourite) passedFavourite, (NewBaseActivity) getActivity(), parameters);
            }
        }
    }

    @Override
    public void onMenuFavouriteClose(boolean isAnyOpen) {

    }

    private void generateFavourites() {
        // Any favourite whose currency StringUtils2.isEmpty reports as empty is set to CAD before
        // the adapter sees it, changing those objects in place.
        for (Favourite item : favourites) {
            if (StringUtils2.isEmpty(item.getCurrency())) {
                item.setCurrency("CAD");
            }
        }

        // A new adapter is built on every successful fetch over the current favourites list.
        adapter = new FavouritesCustomizationListViewAdapter((NewBaseActivity) getActivity(),
                R.layout.adapter_customize_favourites_listview, favourites);

        favouritesListView.setAdapter(adapter);
        // The listener is taken off and put on again so that it is registered once; taps on a row open
        // the detail screen.
        favouritesListView.removeOnItemTouchListener(onFavouriteClick);
        favouritesListView.addOnItemTouchListener(onFavouriteClick);
    }

    @Override
    public void onFavouriteDelete() {

    }

    @Override
    public void onDeleteButtonClick(Favourite selectedItem) {
        deleteFavourite(selectedItem);
    }

    /**
     * Stores the item, then shows a confirm dialog. Only the positive button sends the delete,
     * using the stored item's getiD(), and the reply comes back in onDeleteFavoriteSuccess or
     * onDeleteFavoriteFailed.
     */
    public void deleteFavourite(Favourite selectedFavourite) {
        this.selectedFavourite = selectedFavourite;
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getResources().getString(R.string.edit_favorite_delete_question));
        dialogBuilder.setPositiveButtonText(getResources().getString(R.string.general_yesDelete));
        dialogBuilder.setNegativeButtonText(getResources().getString(R.string.celero_cancel));
        dialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the parameter, so it uses whichever item was stored
                // when this dialog was opened.
                DeleteCustomerFavoriteInput deleteCustomerFavoriteInput = new DeleteCustomerFavoriteInput(COMPONENT_TAG,
                        null, CustomizeFavouritesFragment.this.selectedFavourite.getiD());

                favoritesManagementPresenter.deleteCustomerFavorite(deleteCustomerFavoriteInput);
            }
        });
        // The cancel button sends no request.
        dialogBuilder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        CeleroDialog dialog = dialogBuilder.build();
        // The dialog is shown with the class's simple name as its fragment tag.
        dialog.show(getFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    /**
     * Used by delete success and update: drops the cached favourites response, empties the
     * adapter, then refetches. The adapter must exist, which it does only after a successful fetch
     * has built it.
     */
    private void clearAdaptersOnDeleteUpdateActions() {
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
        ((FavouritesCustomizationListViewAdapter) adapter).clear();
        getFavourites();
    }
}

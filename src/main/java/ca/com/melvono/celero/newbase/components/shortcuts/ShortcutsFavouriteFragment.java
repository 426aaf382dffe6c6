/*
 * Shows the customer's favourites as a list in the shared bottom-tabs menu layout and serves as
 * the view of a FavoritesPresenter. When the view is built with no cached list, it asks the
 * presenter for favourites. onFavoritesSuccess stores the returned items and renders them, while
 * an empty result or onFavoritesFailed shows a configured empty state instead. The
 * FavouriteDetailInterface given to newInstance is read back from the arguments in onCreate and
 * handed to each adapter, so item actions reach the caller. showLoading and hideLoading toggle the
 * layout's loading view.
 */
package ca.com.melvono.celero.newbase.components.shortcuts;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.MenuOperationsFavouritesAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.FavouriteDetailInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;
import ca.com.melvono.celero.newbase.genericfragment.statehandling.StateViewInfo;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import ca.com.melvono.celero.components.SimpleDividerItemDecoration;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class ShortcutsFavouriteFragment extends NewBaseFragment implements FavoritesView {


    //region Constants
    private static final Integer COMPONENT_TAG = ShortcutsFavouriteFragment.class.hashCode();
    /**
     * Bundle key under which newInstance stores the listener and from which onCreate reads it
     * back.
     */
    private static final String FAVOURITES_INTERFACE_TAG = "FAVOURITES_INTERFACE_TAG";

    //endregion Constants

    //region Fields

    private ArrayList<Favourite> favouritesList;

    /**
     * Assigned in onCreateView. An adapter is attached only when at least one favourite exists.
     */
    private SuperRecyclerView superRecyclerView;

    private View emptyView;

    private SuperRelativeLayout rootView;

    /**
     * Stays null when the fragment has no arguments, and is then passed to the adapter as null.
     */
    private FavouriteDetailInterface favouritesInterface;

    //endregion Fields

    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    //region Methods

    public static ShortcutsFavouriteFragment newInstance(@NonNull FavouriteDetailInterface favouriteDetailInterface) {
        // The listener travels in the arguments bundle so onCreate can recover it. putSerializable
        // accepts it only because the interface type is Serializable.
        ShortcutsFavouriteFragment fragment = new ShortcutsFavouriteFragment();
        Bundle args = new Bundle();
        args.putSerializable(FAVOURITES_INTERFACE_TAG, favouriteDetailInterface);
        fragment.setArguments(args);
        return fragment;
    }

    //region Private Methods

    private void setMenuFavouritesUI() {
        // A list that was never loaded and a loaded empty list both end here. No adapter is set,
        // so the recycler keeps whatever it last showed.
        if (favouritesList == null || favouritesList.isEmpty()) {
            showEmptyView();
            return;
        }
        MenuOperationsFavouritesAdapter adapter = new MenuOperationsFavouritesAdapter(getContext(), R.layout.adapter_menu_operations, favouritesList, favouritesInterface);
        superRecyclerView.setAdapter(adapter);
    }

    /**
     * Uses rootView and emptyView, so it must run after onCreateView. The icon, title and
     * description come from the favourites empty state in ApplicationStatesUtils.
     */
    private void showEmptyView() {
        View mEmptyView;
        emptyView.setVisibility(View.VISIBLE);
        View view = rootView.findViewById(R.id.empty_view);
        mEmptyView = view.findViewById(R.id.empty_view);
        mEmptyView.setVisibility(View.VISIBLE);
        StateViewInfo stateViewInfo = ApplicationStatesUtils.getCustomizeFavouritesEmptyState();

        ((ImageView) view.findViewById(R.id.acu_empty_view_image)).setImageResource(stateViewInfo.getIcon().getIconDrawable());
        view.findViewById(R.id.acu_empty_view_image).setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.acu_empty_view_title)).setText(stateViewInfo.getTitle());

        ((TextView) view.findViewById(R.id.acu_empty_view_description)).setText(stateViewInfo.getDescription());
    }

    //endregion

    //region Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            favouritesInterface = (FavouriteDetailInterface) getArguments().getSerializable(FAVOURITES_INTERFACE_TAG);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_bottom_tabs_menu, container, false);
        // Starts with the loading view hidden; showLoading turns it on later.
        rootView.hideLoadingView();
        superRecyclerView = rootView.findViewById(R.id.recycler_view);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        emptyView = rootView.findViewById(R.id.empty_view);
        // Hidden until a result decides between the list and the empty state.
        emptyView.setVisibility(View.GONE);
        // The list lives on the fragment instance. If the view is built again after a load, for
        // example when returning from the back stack, the cached items render without a second
        // request.
        if (favouritesList == null) {
            // The tag is this class's hash code, so it is the same for every instance.
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            favoritesPresenter.getFavorites(baseInput);
        } else {
            setMenuFavouritesUI();
        }

        return rootView;
    }

    //endregion

    //region Favourites Override Methods

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {

        // A null result leaves favouritesList unchanged. On a first load it therefore stays null
        // and the empty state shows.
        if (response.getResult() != null) {
            favouritesList = response.getResult().getItems();
        }
        setMenuFavouritesUI();
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        // Neither the message nor the error is displayed; the user sees the same empty state as
        // for no favourites.
        showEmptyView();
    }

    //endregion

    //region BaseView Methods

    @Override
    public void showLoading() {
        // rootView is assigned in onCreateView, so both loading callbacks need the view to exist.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    //endregion

    //endregion

}

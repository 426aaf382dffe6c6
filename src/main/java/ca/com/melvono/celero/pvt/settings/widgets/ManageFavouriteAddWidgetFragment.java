/*
 * Lists the customer's favourites that are not yet widgets and saves the ticked ones through the
 * parent WidgetsSettingsManagerFragment. onCreateView requests the favourites, and
 * onFavoritesSuccess filters them against the manager's widgets into availableFavourites, which
 * FavouritesAdapter renders. Taps go through toggle, which enforces the limit. Saving hands the
 * selection to the manager; because onResume registers this fragment as its listener, a successful
 * save reaches onFavouritesSaved and returns to the first page.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Widget settings page 1: lists the customer's favourites that are not widgets yet; the ticked ones
 * are added to the stored widget order, up to FAVOURITE_LIMIT widgets in all.
 */
public class ManageFavouriteAddWidgetFragment extends NewBaseFragment implements FavoritesView, WidgetsSettingsManagerFragment.OnWidgetStateListeners {

    /**
     * Tag for both the favourites request and the save call, taken from this class's hashCode.
     */
    private static final int COMPONENT_TAG = ManageFavouriteAddWidgetFragment.class.hashCode();
    /**
     * Same limit as the add button of WidgetsSettingsFragment.
     */
    private static final int FAVOURITE_LIMIT = 4;

    /**
     * Filled by Moxy through ManageFavouriteAddWidgetFragment$$PresentersBinder, which is why the
     * field is package-private.
     */
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    private SuperRelativeLayout rootView;
    /**
     * Parent fragment, cast in onCreate: the cast throws ClassCastException under any other parent
     * type, and the field is null when there is no parent.
     */
    private WidgetsSettingsManagerFragment managerFragment;
    /**
     * Favourites from the last response minus those already widgets; its order is the row order.
     */
    private final List<Favourite> availableFavourites = new ArrayList<>();
    /**
     * Ticked favourites in tick order. Membership depends on Favourite's equals and hashCode, and
     * the set is cleared on every new response.
     */
    private final LinkedHashSet<Favourite> selectedFavourites = new LinkedHashSet<>();
    private FavouritesAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = (WidgetsSettingsManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_favourite_add_widget, container, false);
        RecyclerView favouritesList = rootView.findViewById(R.id.manage_favourite_add_widget_list);
        favouritesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FavouritesAdapter();
        favouritesList.setAdapter(adapter);

        Button saveButton = rootView.findViewById(R.id.manage_favourite_add_widget_save_button);
        saveButton.setOnClickListener(v -> saveSelection());

        // Sent each time the view is created, so coming back to this page reloads the list and
        // drops the selection.
        favoritesPresenter.getFavorites(new BaseInput(COMPONENT_TAG, null));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume so that onFavouritesSaved and the loading callbacks
        // reach this page; skipped when there is no manager.
        if (managerFragment != null) {
            managerFragment.setOnWidgetStateListeners(this);
        }
    }

    private void saveSelection() {
        // An empty selection shows a warning and sends nothing.
        if (selectedFavourites.isEmpty()) {
            showDialogTopWarningMessage(getString(R.string.widgets_add_top_error_message));
            return;
        }
        // Copied into a plain HashSet, so the tick order kept by the LinkedHashSet is not passed
        // on.
        managerFragment.storeFavouritesIdDb(new HashSet<>(selectedFavourites), COMPONENT_TAG);
    }

    /**
     * Matches by id, not by equals: a widget with a null id never matches, and a favourite with a
     * null id matches no widget.
     */
    private boolean isWidget(Favourite favourite) {
        for (Favourite widget : managerFragment.getFavouritesWidgets()) {
            if (widget.getiD() != null && widget.getiD().equals(favourite.getiD())) {
                return true;
            }
        }
        return false;
    }

    private void toggle(Favourite favourite, int position) {
        if (selectedFavourites.contains(favourite)) {
            selectedFavourites.remove(favourite);
        } else if (managerFragment.getFavouritesWidgets().size() + selectedFavourites.size() >= FAVOURITE_LIMIT) {
            showDialogTopWarningMessage(getString(R.string.settings_private_favourite_exceed_number_warning));
            return;
        } else {
            selectedFavourites.add(favourite);
        }
        // Only the tapped row is rebound, which re-reads its tick from selectedFavourites.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites) {
        // Both collections are reset before refilling; a null response, result or item list leaves
        // the page empty.
        availableFavourites.clear();
        selectedFavourites.clear();
        if (responseCustomerFavorites != null && responseCustomerFavorites.getResult() != null
                && responseCustomerFavorites.getResult().getItems() != null) {
            for (Favourite favourite : responseCustomerFavorites.getResult().getItems()) {
                // Compared against the manager's widget list as it stands when the response
                // arrives.
                if (!isWidget(favourite)) {
                    availableFavourites.add(favourite);
                }
            }
        }
        // A full refresh, since the row count may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onFavouritesSaved(boolean result) {
        // On a failed save nothing changes and the selection is kept.
        if (result) {
            managerFragment.goToFirstPage();
        }
    }

    @Override
    public void onShowLoading() {
        showLoading();
    }

    @Override
    public void onHideLoading() {
        hideLoading();
    }

    /**
     * This page ignores the manager's widget-list events.
     */
    @Override
    public void onRequestFavouritesWidgetsList() {
    }

    @Override
    public void onFormatFavouritesWidgetsList() {
    }

    @Override
    public void onFormatProductsWidgetsList() {
    }

    @Override
    public void showLoading() {
        // Needs onCreateView to have run, since rootView is assigned there.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Renders rows as multiple-choice items; the tick always comes from selectedFavourites at bind
     * time, so recycled rows show the right state.
     */
    private class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            final CheckedTextView nameView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The platform layout simple_list_item_multiple_choice has a CheckedTextView as
                // its root, so this cast holds.
                nameView = (CheckedTextView) itemView;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Favourite favourite = availableFavourites.get(position);
            holder.nameView.setText(favourite.getName());
            holder.nameView.setChecked(selectedFavourites.contains(favourite));
            // The favourite is captured at bind time, but the position is read at click time, so
            // the refresh targets the row where the favourite now sits.
            holder.nameView.setOnClickListener(v -> toggle(favourite, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return availableFavourites.size();
        }
    }
}

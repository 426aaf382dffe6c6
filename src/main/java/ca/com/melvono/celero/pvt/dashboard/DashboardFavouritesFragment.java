/*
 * Shows up to 15 visible favourites on the dashboard and opens a details screen for a tapped one.
 * onCreateView inflates the layout and asks FavoritesPresenter for the favourites.
 * onFavoritesSuccess stores them, and formatFavourites filters them and binds them to an adapter
 * that reports taps back through the interface callbacks. A tap asks OperationDetailPresenter for
 * the favourite's operation and, on success, starts GenericDetailsActivity with request code 465,
 * whose result onActivityResult handles. The list load uses the layout's own loading view, while
 * detail requests use a ProgressDialogFragment.
 */
package ca.com.melvono.celero.pvt.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.dashboard.DashboardFavouritesAdapterPhone;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.FavouriteDetailInterface;
import ca.com.melvono.celero.interfaces.FavouritesInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity;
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

import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class DashboardFavouritesFragment extends NewBaseFragment implements FavouritesInterface,
        FavouriteDetailInterface, FavoritesView, OperationDetailView {

    /**
     * This is the cap on how many visible favourites formatFavourites passes to the adapter.
     */
    public final static int MAXIMUM_CARROSEL_ITEMS = 15;

    private static final String TAG = "DashboardFavouritesFragment";

    /**
     * The value is the same for every instance and is passed as the first argument of each request
     * input this fragment builds.
     */
    private final static Integer COMPONENT_TAG = DashboardFavouritesFragment.class.hashCode();

    public static final String USE_TAG = "use";

    private ProgressDialogFragment progressDialogFragment;

    private SuperRelativeLayout rootView;

    private RecyclerView dashboardFavoritesLv;

    private ArrayList<Favourite> favourites = new ArrayList<>();

    /**
     * It is stored before the detail request goes out, so onGetOperationDetailsSuccess can pair
     * the response with the favourite that was tapped.
     */
    private Favourite selectedFavourite;

    /**
     * The presenters binder assigns this field directly, which is why it is package-visible rather
     * than private.
     */
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    /**
     * The retry listener set in onFavoritesFailed acts only while this is true, and it becomes
     * false again when a later load succeeds.
     */
    private boolean serviceError = false;

    public DashboardFavouritesFragment() {
        // Required empty public constructor
    }

    /**
     * Remembers the favourite first, then requests its operation details by operation id and shows
     * the blocking dialog. The answer arrives in onGetOperationDetailsSuccess or
     * onGetOperationDetailsFailed.
     */
    private void getFavouriteDetails(Favourite selectedFavourite) {
        this.selectedFavourite = selectedFavourite;
        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, selectedFavourite.getOperationId());
        operationDetailPresenter.getOperationDetails(operationDetailsInput);
        showProgressDialog();
    }

    /**
     * Loads the whole list and shows the in-layout loading view, which both favourites callbacks
     * hide.
     */
    private void getFavourites() {
        BaseInput favsInput = new BaseInput(COMPONENT_TAG, null);
        favoritesPresenter.getFavorites(favsInput);
        showProgressDialogOnFragment();
    }

    public static DashboardFavouritesFragment newInstance() {
        return new DashboardFavouritesFragment();
    }

    /**
     * There are three outcomes. An empty list shows the no-favourites warning, and a list with
     * nothing visible shows the no-visible-favourites warning. Otherwise a new adapter gets the
     * visible items in their original order, capped at 15. For example, 20 favourites with 18
     * visible gives the first 15 visible ones, and 3 favourites that are all hidden gives the
     * second warning.
     */
    public void formatFavourites() {
        ArrayList<Favourite> favouritesVisible = new ArrayList<>();
        boolean emptyVisible = true;

        if (favourites.isEmpty()) {
            showWarningMessageWithoutTitleAndIcon(rootView, getResources().getString(R.string.error_dashboard_no_favorites));
        } else {
            for (int i = 0; i < favourites.size(); i++) {
                if (favourites.get(i).getVisible()) {
                    // The flag below is cleared for every visible item, including those past the
                    // cap, so hitting the cap never produces a warning.
                    if (favouritesVisible.size() < MAXIMUM_CARROSEL_ITEMS) {
                        favouritesVisible.add(favourites.get(i));
                    }
                    emptyVisible = false;
                }
            }

            if (emptyVisible) {
                showWarningMessageWithoutTitleAndIcon(rootView, getResources().getString(R.string.error_dashboard_no_favorites_visible));
            } else {
                // Each call replaces the previous adapter, so a reload redraws the whole list.
                DashboardFavouritesAdapterPhone dashboardFavoritesAdapter = new DashboardFavouritesAdapterPhone(
                        (NewBaseActivity) getActivity(), favouritesVisible, this);
                dashboardFavoritesLv.setAdapter(dashboardFavoritesAdapter);
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    public void hideProgressDialog() {
        progressDialogFragment.dismiss();
    }

    public void hideProgressDialogOnFragment() {
        rootView.hideLoadingView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 465 is the request code used when GenericDetailsActivity is started in
        // onGetOperationDetailsSuccess. Results for other request codes are ignored.
        if (requestCode == 465) {
            switch (resultCode) {
                case 1: {
                    // Result code 1 reloads the favourites list from the server.
                    getFavourites();
                    break;
                }
                case 2: {
                    // Result code 2 reads the favourite stored under USE_TAG and a map stored
                    // under "otherDataTag" from the result extras. It passes both, together with
                    // the hosting activity, to FavouriteOperationsUtils.useFavourite.
                    Favourite use = (Favourite) data.getExtras().getSerializable(USE_TAG);
                    FavouriteOperationsUtils.useFavourite(use, (NewBaseActivity) getActivity(), (HashMap) data.getExtras().getSerializable("otherDataTag"));
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_dashboard_favourites, container, false);
        // It is created here so the dialog show and hide helpers have an instance whenever a
        // detail request runs.
        progressDialogFragment = ProgressDialogFragment.newInstance();

        dashboardFavoritesLv = rootView.findViewById(R.id.dashboard_favourites_lv);

        // The favourites are requested on every view creation, so coming back to this view reloads
        // them.
        getFavourites();

        return rootView;
    }

    @Override
    public void onDeleteButtonClick(Favourite favourite) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onEditButtonClick(Favourite favourite) {

    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        serviceError = true;
        hideProgressDialogOnFragment();
        showErrorMessage(rootView, getResources().getString(R.string.error_generic_server_error_message));
        // Tapping the root view retries the load and hides the empty view. The listener stays
        // attached, but once a load succeeds serviceError is false and taps do nothing.
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getFavourites();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        serviceError = false;
        hideProgressDialogOnFragment();
        // If the response, its result or its items are null, only the loading view is hidden, and
        // the previous favourites and screen stay unchanged with no message.
        if (response != null && response.getResult() != null && response.getResult().getItems() != null) {
            this.favourites = response.getResult().getItems();
            formatFavourites();
        }
    }

    @Override
    public void onFavouriteDelete() {

    }

    @Override
    public void onFavouriteSelect(Favourite selectedFavourite) {
        getFavouriteDetails(selectedFavourite);
    }

    @Override
    public void onFavouriteUpdate(Favourite selectedFavourite) {
        // An updated favourite triggers a full reload instead of a change to the single item.
        getFavourites();
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        hideProgressDialog();
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        hideProgressDialog();
        // Combines the favourite saved in getFavouriteDetails with the operation detail result to
        // form the extra for the details screen.
        FavouriteDetailsHelper favouritesDetailHelper = new FavouriteDetailsHelper(selectedFavourite, false, response.getResult());
        Intent quickUseIntent = new Intent(getActivity(), GenericDetailsActivity.class);
        quickUseIntent.putExtra("objectDetails", favouritesDetailHelper);
        // Starting it for a result is what sends the details screen's outcome to onActivityResult
        // under request code 465.
        startActivityForResult(quickUseIntent, 465);
    }

    @Override
    public void onGetRelatedOperationsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput response) {

    }

    @Override
    public void onMenuFavouriteClose(boolean isMenuOpen) {

    }

    @Override
    public void onUseButtonClick(Favourite selectedFavourite) {

    }

    @Override
    public void showLoading() {

    }

    public void showProgressDialog() {
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    public void showProgressDialogOnFragment() {
        rootView.showLoadingView();
    }
}

/*
 * Shows one saved favourite operation: its image, name and amount, plus a list of detail rows
 * fetched for its operation, and offers use, edit and delete actions. The favourite comes from
 * newInstance or setFavourite. When the parent is a WidgetsSettingsManagerFragment, onCreate
 * instead reads it from that parent's arguments, together with the widget flag. onCreateView draws
 * the header from the favourite, so the favourite must be set before then. onActivityCreated
 * either reuses detail rows it already holds or asks OperationDetailPresenter for them, and the
 * answer arrives in onGetOperationDetailsSuccess or onGetOperationDetailsFailed. Outside widget
 * mode, the actions come from a floating menu and finish the host activity with result code 1 for
 * use or 2 for delete. In widget mode, a delete button hands the favourite to the parent manager
 * fragment instead.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.DetailsGenericAdapter;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.settings.widgets.WidgetsSettingsManagerFragment;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;

import floatingmenu.FloatingShortcutItem;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class CustomizeFavouritesDetailContainerFragment extends NewBaseFragment implements OperationDetailView, WidgetsSettingsManagerFragment.OnWidgetStateListeners, FavoritesManagementView {

    private static final String TAG = "CustomizeFavouritesDetailContainerFragment";
    /**
     * Hashes the Class object, so every instance of this fragment gets the same value. It is
     * passed as the first argument of both presenter inputs.
     */
    private static final Integer COMPONENT_TAG = CustomizeFavouritesDetailContainerFragment.class.hashCode();


    /**
     * Filled through bind in the presenter binder, which is why the field is package-visible.
     */
    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;

    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    // views
    private SuperRelativeLayout rootView;
    private View emptyView;
    private ImageView imageDescriptionOperationTransaction;
    private TextView descriptionOperationTransaction;
    private TextView amountOperationTransaction;
    private SuperRecyclerView favouriteDetailsListView;

    // fields
    private boolean serviceError = false;
    /**
     * The favourite shown. populateScreen reads it without a null check.
     */
    private Favourite favourite;
    /**
     * Stays null until a successful detail response carries a non-empty list. onActivityCreated
     * uses that null to decide whether to fetch.
     */
    private ArrayList<ContactDetailValue> favouriteDetailsList;
    /**
     * Holds the favourite as it was when a delete dialog opened. The delete confirmation reads its
     * id.
     */
    private Favourite selectedFavourite;
    /**
     * Set by onCreate from the widget parent's arguments or by setIsWidget. It removes the
     * floating menu and reveals the delete button.
     */
    private boolean isWidget = false;
    /**
     * The parent fragment stored by onCreate. It is null when this fragment has no parent.
     */
    private NewBaseTransactionManagerFragment managerFragment;

    public CustomizeFavouritesDetailContainerFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a SuperRelativeLayout.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites_detail_container, container, false);
        rootView.hideLoadingView();
        emptyView = rootView.findViewById(R.id.empty_view);


        imageDescriptionOperationTransaction = (ImageView) rootView.findViewById(R.id.transaction_detail_description_image);
        descriptionOperationTransaction = (TextView) rootView.findViewById(R.id.transaction_detail_description);
        amountOperationTransaction = (TextView) rootView.findViewById(R.id.transaction_detail_amount);


        favouriteDetailsListView = (SuperRecyclerView) rootView.findViewById(R.id.favourite_details_list);
        favouriteDetailsListView.setLayoutManager(new LinearLayoutManager(getActivity()));


        //render views
        populateScreen();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rows from an earlier successful response of this same instance are shown again without a
        // new request.
        if (favouriteDetailsList != null) {
            DetailsGenericAdapter adapter = new DetailsGenericAdapter(getActivity(), generateFavouriteDetailsList());
            favouriteDetailsListView.setAdapter(adapter);
        } else {
            getOperationDetail();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // 645: edit favourite request started in editFavourite()
        if (requestCode == 645 && resultCode == 1 && data != null) {

            showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_edited_success));

            // The edited favourite arrives under the "result" extra. Only the header is redrawn;
            // the detail rows are not fetched again.
            Favourite editedFavourite = (Favourite) data.getExtras().get("result");
            setFavourite(editedFavourite);
            populateScreen();


        }
    }

    public void setFavourite(Favourite selectedFavourite) {
        this.favourite = selectedFavourite;
    }

    /**
     * The favourite is kept in the field, not in the fragment arguments.
     */
    public static Fragment newInstance(Favourite selectedFavourite) {
        CustomizeFavouritesDetailContainerFragment fragment = new CustomizeFavouritesDetailContainerFragment();
        fragment.setFavourite(selectedFavourite);

        return fragment;
    }

    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // A null return tells createFloatingBottomMenu to show no menu.
        if (isWidget) return null;
        else {
            List<FloatingShortcutItem> items = new ArrayList<>();

            //Use Favourite / Make Transaction
            items.add(new FloatingShortcutItem(R.drawable.ic_sc_float_favourite, R.string.general_use, this::useFavourite));


            if (!isWidget) {
                items.add(new FloatingShortcutItem(R.drawable.bb_edit_active, R.string.general_edit, this::editFavourite));
                items.add(new FloatingShortcutItem(R.drawable.sc_message_delete, R.string.general_delete, this::deleteFavourite));
            }

            // Wraps the items with a 90-degree main-button rotation and the details icon for the
            // main button.
            return FloatingActionShortcutsManager.newInstance(
                    new FloatingActionShortcutsManager.ListedShortcutsPageArgs(items, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90),
                    R.drawable.ic_sc_float_main_details);
        }
    }

    private void getOperationDetail() {
        // With no favourite, the screen backs out instead of sending a request. Otherwise the
        // request uses the favourite's operation id.
        if (favourite == null) getActivity().onBackPressed();
        else {
            OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, favourite.getOperationId());
            operationDetailPresenter.getOperationDetails(operationDetailsInput);
        }
    }

    /**
     * Keeps only rows that are marked customer-visible and have a non-empty label and value. A
     * null getCustomerVisible counts as not visible.
     */
    private ArrayList<Object> generateFavouriteDetailsList() {
        ArrayList<Object> mData = new ArrayList<>();

        // Callers reach this only once favouriteDetailsList is non-null. For example, a row
        // labelled "Account" with value "123" is kept when getCustomerVisible is TRUE and dropped
        // when it is null.
        for (ContactDetailValue cdv : favouriteDetailsList) {
            String title = cdv.getTransactionLabelDescription();
            String body = cdv.getLabelValue();
            Boolean visible = cdv.getCustomerVisible();
            if (StringUtils2.isNotEmpty(title) && StringUtils2.isNotEmpty(body) && Boolean.TRUE.equals(visible)) {
                ObjectDetailValue objectDetailValue = new ObjectDetailValue(title, body);
                mData.add(objectDetailValue);
            }
        }
        return mData;
    }


    private void populateScreen() {

        FavouriteOperationsUtils.setFavouriteImage(imageDescriptionOperationTransaction, getActivity(), favourite, false, false);

        // A present amount is formatted with the favourite's currency, then split into two text
        // sizes taken from the integer-part and decimal-part dimensions. With no amount, the
        // amount view is hidden and an error is logged.
        if (StringUtils2.isNotEmpty(favourite.getAmount())) {
            amountOperationTransaction.setText(
                    TextUtils.convertAmountInTwoSizesString(
                            MobileCurrencyUtils.formatAmountWithCurrency(favourite.getCurrency(), favourite.getAmount()),
                            MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountIntPartTextSize),
                            MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountDecimalPartTextSize)
                    )
            );
        } else {
            amountOperationTransaction.setVisibility(View.GONE);
            Log.e(TAG, "Favourite without amount");
        }
        descriptionOperationTransaction.setText(favourite.getName());

        // In widget mode, the delete button's parent container is made visible and the button
        // opens the widget delete confirmation.
        if (isWidget) {
            EbkButton buttonDelete = (EbkButton) rootView.findViewById(R.id.favourite_details_delete_button);
            ((View) buttonDelete.getParent()).setVisibility(View.VISIBLE);
            buttonDelete.setOnClickListener(v -> confirmDeleteFavouriteWidget());
        }

    }

    public void useFavourite() {
        // Sends the favourite under "use" and the detail rows under "otherDataTag". The rows are
        // null if no detail response has succeeded yet.
        Bundle bundle = new Bundle();
        bundle.putSerializable("use", favourite);
        bundle.putSerializable("otherDataTag", favouriteDetailsList);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Result code 1 marks "use" for the host activity, which is finished right away.
        getActivity().setResult(1, intent);
        getActivity().finish();
    }

    public void deleteFavourite() {
        selectedFavourite = favourite;

        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getResources().getString(R.string.edit_favorite_delete_question));
        dialogBuilder.setPositiveButtonText(getResources().getString(R.string.general_delete));
        dialogBuilder.setNegativeButtonText(getResources().getString(R.string.general_no));

        // Confirming sends the delete request with the favourite's id. The outcome arrives in
        // onDeleteFavoriteSuccess or onDeleteFavoriteFailed.
        dialogBuilder.setPositiveListener(v -> {
            DeleteCustomerFavoriteInput deleteCustomerFavoriteInput = new DeleteCustomerFavoriteInput(COMPONENT_TAG, null, selectedFavourite.getiD());
            favoritesManagementPresenter.deleteCustomerFavorite(deleteCustomerFavoriteInput);
        });
        dialogBuilder.setNegativeListener(v -> {
        });

        dialogBuilder.build().show(getFragmentManager(), getClass().getSimpleName());
    }

    public void confirmDeleteFavouriteWidget() {

        selectedFavourite = favourite;

        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getResources().getString(R.string.settings_private_widget_settings_delete_favourite_widget));
        dialogBuilder.setPositiveButtonText(getResources().getString(R.string.general_delete));
        dialogBuilder.setNegativeButtonText(getResources().getString(R.string.general_no));

        // Confirming here sends no request of its own; deleteFavouriteWidget passes the favourite
        // to the parent manager.
        dialogBuilder.setPositiveListener(v -> deleteFavouriteWidget());
        dialogBuilder.setNegativeListener(v -> {
        });

        dialogBuilder.build().show(getParentFragmentManager(), getClass().getSimpleName());
    }

    public void editFavourite() {
        Intent editFavoriteActivity = new Intent(getActivity(), CustomizeFavouritesEditActivity.class);
        Bundle editFavoriteBundle = new Bundle();
        editFavoriteBundle.putSerializable("favourite", favourite);
        editFavoriteActivity.putExtras(editFavoriteBundle);
        // 645 is the request code that onActivityResult matches to pick up the edited favourite.
        startActivityForResult(editFavoriteActivity, 645);

    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void onShowLoading() {
        showLoading();
    }

    /**
     * Left empty. The loading view is hidden only through hideLoading, for example in
     * onFavouritesSaved.
     */
    @Override
    public void onHideLoading() {
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {

        // The flag lets the empty-view tap retry only while the last fetch has failed. Each
        // failure installs the listener again.
        serviceError = true;
        showErrorMessage(rootView, errorMessage);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getOperationDetail();
                    // The retry requests the details again and hides the empty view.
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }

        });

    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        // Clearing the flag makes a retry listener left by an earlier failure do nothing.
        serviceError = false;

        if (responseOperationDetail != null) {
            ResponseOperationDetail.ResponseOperationsDetailResult result = responseOperationDetail.getResult();
            if (result != null && CollectionUtils.isNotEmpty(result.getContactDetailValues())) {
                // Only a non-empty list replaces the stored rows. The cast requires the returned
                // list to be an ArrayList.
                favouriteDetailsList = (ArrayList<ContactDetailValue>) result.getContactDetailValues();

                // Looks up the same recycler by id, gives it a layout manager again and makes it
                // visible before attaching the filtered rows.
                SuperRecyclerView recyclerDetails = (SuperRecyclerView) rootView.findViewById(R.id.favourite_details_list);
                recyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerDetails.setVisibility(View.VISIBLE);

                DetailsGenericAdapter recyclerAdapterDetails = new DetailsGenericAdapter(getActivity(), generateFavouriteDetailsList());
                recyclerDetails.setAdapter(recyclerAdapterDetails);
            } else {
                // A missing result or an empty row list clears the cached response stored under
                // the operation-detail path. A null response changes nothing.
                NetworkService.cleanResponseFromCache("private/operations/operationDetail");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The floating menu is rebuilt on every resume.
        createFloatingBottomMenu();
        // Inside a manager parent, the navigation icon returns to the manager's first page and the
        // title is set. A widget manager also registers this fragment for its widget state
        // callbacks.
        if (managerFragment != null) {
            setCustomNavigationIconClickListener(v -> managerFragment.goToFirstPage());
            managerFragment.setCustomTitle(getString(R.string.settings_private_widget_pre_login_edit));
            if (managerFragment instanceof WidgetsSettingsManagerFragment)
                ((WidgetsSettingsManagerFragment) managerFragment).setOnWidgetStateListeners(this);
        }
    }

    private void createFloatingBottomMenu() {
        FloatingActionShortcutsManager floatingMenu = getFloatingButtonOptions();
        // The menu is shown only when one exists and the fragment is attached to an activity.
        if (floatingMenu != null && getActivity() != null) {
            showFloatingActionButton(floatingMenu);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires any parent to be a NewBaseTransactionManagerFragment. A fragment with
        // no parent gets a null manager.
        NewBaseTransactionManagerFragment parentFragment = (NewBaseTransactionManagerFragment) getParentFragment();
        managerFragment = parentFragment;
        if (parentFragment != null) {
            if (parentFragment instanceof WidgetsSettingsManagerFragment) {
                Bundle bundle = ((WidgetsSettingsManagerFragment) parentFragment).getArguments();
                // Values from the widget parent's arguments replace any favourite already passed
                // to setFavourite. isWidget falls back to false when the key is absent.
                favourite = (Favourite) bundle.getSerializable(CustomizeFavouritesDetailActivity.FAVOURITE_TAG);
                isWidget = bundle.getBoolean("isWidget");
            }
        }
    }

    /**
     * The related-operations and widget-list callbacks below are required by the interfaces but do
     * nothing here.
     */
    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput output) {

    }

    @Override
    public void onGetRelatedOperationsFailed(String msg, ErrorObj error) {


    }

    @Override
    public void onFormatProductsWidgetsList() {
    }

    @Override
    public void onRequestFavouritesWidgetsList() {
    }

    @Override
    public void onFormatFavouritesWidgetsList() {
    }

    /**
     * Hides loading first. On success, only a widget manager parent is sent back to its first
     * page; on failure, a generic server error is shown.
     */
    @Override
    public void onFavouritesSaved(boolean success) {

        hideLoading();
        if (success) {
            if (managerFragment != null && managerFragment instanceof WidgetsSettingsManagerFragment) {
                managerFragment.goToFirstPage();
            }
        } else
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message), null);
    }

    /**
     * Called by the dialog host before the fragment is attached. onCreate may still overwrite it
     * from a widget parent's arguments.
     */
    public void setIsWidget(Boolean mIsWidget) {
        isWidget = mIsWidget;
    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric responseGeneric) {
        // Clears the cached favourites-list response. It then finishes the host activity with
        // result code 2 and the "result" extra set to "delete".
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "delete");
        getActivity().setResult(2, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onDeleteFavoriteFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(errorMessage, error);
    }

    /**
     * The update callbacks are required by FavoritesManagementView but do nothing here.
     */
    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric responseGeneric) {
    }

    @Override
    public void onUpdateFavoriteFailed(String errorMessage, ErrorObj error) {
    }

    private void deleteFavouriteWidget() {
        // The delete happens only when the parent is a widget manager; otherwise confirming does
        // nothing.
        if (managerFragment != null && managerFragment instanceof WidgetsSettingsManagerFragment)
            ((WidgetsSettingsManagerFragment) managerFragment).deleteFavouriteWidget(favourite);
    }

}

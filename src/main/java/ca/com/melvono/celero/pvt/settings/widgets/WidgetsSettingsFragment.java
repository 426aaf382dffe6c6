/*
 * Settings page that turns the favourites and products widgets on or off, lets the user reorder
 * them by dragging, and opens add or detail pages through the parent
 * WidgetsSettingsManagerFragment. The parent loads the widget data, stores order and enabled
 * flags, and calls back through OnWidgetStateListeners, for example onFormatProductsWidgetsList,
 * which rebuilds the matching RecyclerView. Turning a switch on needs a device-authentication
 * access code. If ConfigData shows none registered, the injected register presenter is called and
 * the group visibility is applied only in its success callback. When both switches end up off and
 * the watch is disabled, the delete presenter removes that credential.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.widgets.FavouritesWidgetListAdapter;
import ca.com.melvono.celero.adapters.widgets.ProductsWidgetListAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.settings.customizeFavourites.CustomizeFavouritesDetailActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import ca.com.melvono.celero.utils.draggablerecyclerviewhelper.OnStartDragListener;
import ca.com.melvono.celero.utils.draggablerecyclerviewhelper.SimpleItemTouchHelperCallback;
import ca.com.melvono.celero.widgetModule.WidgetProvider;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.DeleteBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;
import com.obledor.android.core.features.views.biometric.DeleteBiometricAccessCodeView;
import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class WidgetsSettingsFragment extends NewBaseFragment implements WidgetsSettingsManagerFragment.OnWidgetStateListeners,
        View.OnClickListener, OnStartDragListener,RegisterNewBiometricAccessCodeView, DeleteBiometricAccessCodeView,
        PreLoginWidgetsView {

    /**
     * The class hash code, the same value for every instance in a process; it is the tag passed in
     * every register and delete input and to the manager's load and sort calls.
     */
    private static final Integer COMPONENT_TAG = WidgetsSettingsFragment.class.hashCode();

    private SwitchCompat widgetProductsSwitch;
    private SwitchCompat widgetFavouritesSwitch;

    private RecyclerView widgetsProductsList;
    private RecyclerView widgetsFavouritesList;

    private Group widgetProductsGroup;
    private Group widgetFavouritesGroup;

    private View productsAfterSwitchDivider;
    private View favouritesAfterSwitchDivider;

    private SuperRelativeLayout rootView;

    public static final String WIDGET_OBJECT = "WIDGET_OBJECT";

    private WidgetsSettingsManagerFragment managerFragment;

    /**
     * Cap on products flagged visible in the system widget; the add icon refuses a new one once
     * that count reaches 3.
     */
    private static final int PRODUCT_LIMIT = 3;
    /**
     * Cap on favourites; the add icon warns instead of opening page 1 when the list already holds
     * 4 or more.
     */
    private static final int FAVOURITE_LIMIT = 4;

    private boolean productsUpdated;
    private boolean favoritesUpdated;
    /**
     * Mirror the switches' checked state. The listeners write them, and checkAndDeleteCredential
     * and the formatSwitch methods read them, possibly later from the register success callback.
     */
    private boolean isProductSwitchChecked = false;
    private boolean isFavouriteSwitchChecked = false;
    /**
     * Flips on every registration failure, so the error dialog appears only on alternating
     * failures.
     */
    private boolean isFirstSwitch = true;

    // Lists Adapters and properties
    private ItemTouchHelper mItemTouchHelperProduct;
    private ItemTouchHelper mItemTouchHelperFavourite;

    /**
     * Static, so they are shared across instances; both are reassigned each time the matching list
     * is formatted.
     */
    public static FavouritesWidgetListAdapter favouritesAdapter;
    public static ProductsWidgetListAdapter productsAdapter;

    public static final String UPDATE_PRODUCTS_WIDGET_LIST_INTENT_FILTER = "updateProductsWidgetListIntentFilter";
    public static final String UPDATE_FAVOURITES_WIDGET_LIST_INTENT_FILTER = "updateFavouritesWidgetListIntentFilter";

    public Favourite selectedFavourite;

    /**
     * Set in checkAndSetKeyStoreType; it picks the key used to encrypt the secret sent with a
     * registration request.
     */
    private KeyStoreType keyStoreTypeToUse;

    /**
     * Filled by the generated PresentersBinder in this package, which writes this package-private
     * field directly.
     */
    @InjectPresenter
    RegisterNewBiometricAccessCodePresenter registerNewBiometricAccessCodePresenter;

    @InjectPresenter
    DeleteBiometricAccessCodePresenter deleteBiometricAccessCodePresenter;

    /**
     * Pushes both switch states to the manager, then asks for the device-authentication credential
     * to be deleted only when nothing needs it: both switches off and the watch disabled. Example:
     * favourites off, products off, watch off gives a delete request; either switch on gives only
     * the manager update. A successful delete then clears the registered flag in
     * onDeleteBiometricAccessSuccess.
     */
    private void checkAndDeleteCredential(){

            managerFragment.setFavouritesWidgetsEnabled(isFavouriteSwitchChecked);
            managerFragment.setProductsWidgetsEnabled(isProductSwitchChecked);

            if(!isFavouriteSwitchChecked && !isProductSwitchChecked && !ConfigData.isWatchEnabled()) {
                deleteBiometricAccessCodePresenter.deleteBiometricAccessCode(new DeleteBiometricAccessCodeInput(COMPONENT_TAG,
                        null, ConfigData.getDeviceId(),
                        CredentialType.DEVICE_AUTHENTICATION.getTypeId()));
            }
    }

    /**
     * The existing authentication key is reused only when it exists and an access code is already
     * registered. Otherwise the device-authentication key is selected and created here, before any
     * registration encrypts with it.
     */
    private void checkAndSetKeyStoreType() {
            if (NewKeyStoreHelper.getInstance().keyExists(KeyStoreType.AUTHENTICATION_KEY) && ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
                keyStoreTypeToUse = KeyStoreType.AUTHENTICATION_KEY;
            } else {
                keyStoreTypeToUse = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
                NewKeyStoreHelper.getInstance().createKeys(keyStoreTypeToUse);
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void formatFavouritesWidgetsList() {
        // The same list object is read by the adapter and by onClick, so the clicked position
        // indexes directly into it.
        List<Favourite> favouritesWidgets = managerFragment.getFavouritesWidgets();

        // The divider under the switch is coloured only when at least one favourite exists; an
        // empty list leaves it transparent.
        favouritesAfterSwitchDivider.setBackgroundColor(favouritesWidgets.size() > 0 ? ContextCompat.getColor(getContext(), R.color.divider_background) : Color.TRANSPARENT);

        favouritesAdapter = new FavouritesWidgetListAdapter(getContext(),this, favouritesWidgets,
                new FavouritesWidgetListAdapter.OnItemActionPerformedInterface() {
                    // The actions depending on the item position clicked in the adapter
                    @Override
                    public void onClick(View v, int position) {
                        //Manually clicked widgets
                        Bundle bundle = new Bundle();
                        // The favourite is put into the bundle through a Serializable cast, along
                        // with an isWidget flag. The bundle is set on the manager before it moves
                        // to page 3.
                        bundle.putSerializable(CustomizeFavouritesDetailActivity.FAVOURITE_TAG, (Serializable) favouritesWidgets.get(position));
                        bundle.putBoolean("isWidget",true);
                        getManagerFragment(WidgetsSettingsFragment.this).setArguments(bundle);
                        getManagerFragment(WidgetsSettingsFragment.this).goToPage(3);
                    }

                    @Override
                    public void onItemMoved(int fromPosition, int toPosition) {
                        // Marks the change on the static adapter and on the manager. The adapter
                        // is then read back from the RecyclerView into a local that shadows the
                        // static field, and the manager sorts and stores the new favourite order
                        // under this page's tag.
                        favouritesAdapter.setHasDataChanged(true);
                        getManagerFragment(WidgetsSettingsFragment.this).setItemMoved(true);
                        FavouritesWidgetListAdapter favouritesAdapter = (FavouritesWidgetListAdapter) getWidgetsFavouritesList(WidgetsSettingsFragment.this).getAdapter();

                        if (getManagerFragment(WidgetsSettingsFragment.this) != null)
                            getManagerFragment(WidgetsSettingsFragment.this).sortAndStoreFavouritesIdWidgets(favouritesAdapter, getComponentTag());
                    }
                });

        // Set LayoutManager to the RecyclerView
        LinearLayoutManager favouritesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        widgetsFavouritesList.setLayoutManager(favouritesLayoutManager);

        // Set RecyclerView properties
        widgetsFavouritesList.setHasFixedSize(false);
        widgetsFavouritesList.setAdapter(favouritesAdapter);
        widgetsFavouritesList.setVisibility(View.VISIBLE);

        // Attach Item Touch Helper Callback to our Recycler View
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(favouritesAdapter);
        // Kept in a field because onStartDrag starts favourite drags through this helper;
        // SimpleItemTouchHelperCallback handles the moves on the adapter.
        mItemTouchHelperFavourite = new ItemTouchHelper(callback);
        mItemTouchHelperFavourite.attachToRecyclerView(widgetsFavouritesList);

        // Edit mode is switched on and the whole list is redrawn in one pass, which is why the
        // NotifyDataSetChanged lint warning is suppressed.
        if (favouritesAdapter != null) {
            favouritesAdapter.setIsInEditMode(true);
            favouritesAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void formatProductWidgetsList() {

        final List<PreLoginWidgets> productWidgets = managerFragment.getProductsWidgets();

        // Same rule as favourites: the divider shows only when at least one product widget exists.
        productsAfterSwitchDivider.setBackgroundColor(productWidgets.size() > 0 ? ContextCompat.getColor(getContext(), R.color.divider_background) : Color.TRANSPARENT);

        productsAdapter = new ProductsWidgetListAdapter(this, productWidgets,
                new ProductsWidgetListAdapter.OnItemActionPerformedInterface() {
                    // The actions depending on the item position clicked in the adapter
                    @Override
                    public void onClick(View v, int position) {
                        // The manager looks the widget up using the adapter position.
                        // WIDGET_OBJECT carries it to page 2, the page the add icon opens with no
                        // arguments.
                        PreLoginWidgets selectedProductWidget = getManagerFragment(WidgetsSettingsFragment.this).getProductWidgetById(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(WIDGET_OBJECT, selectedProductWidget);

                        getManagerFragment(WidgetsSettingsFragment.this).setArguments(bundle);
                        getManagerFragment(WidgetsSettingsFragment.this).goToPage(2);
                    }

                    @Override
                    public void onItemMoved(int fromPosition, int toPosition) {
                        // Mirrors the favourites move handler: it flags the change, re-reads the
                        // adapter from the RecyclerView, and has the manager sort and store the
                        // product order.
                        productsAdapter.setHasDataChanged(true);

                        getManagerFragment(WidgetsSettingsFragment.this).setItemMoved(true);
                        ProductsWidgetListAdapter productsAdapter = (ProductsWidgetListAdapter) getWidgetsProductsList(WidgetsSettingsFragment.this).getAdapter();

                        if (getManagerFragment(WidgetsSettingsFragment.this) != null)
                            getManagerFragment(WidgetsSettingsFragment.this).sortAndStoreProductsWidgets(productsAdapter, getComponentTag());
                    }
                });

        // Set LayoutManager to the RecyclerView
        LinearLayoutManager productsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        widgetsProductsList.setLayoutManager(productsLayoutManager);

        // Set RecyclerView properties
        widgetsProductsList.setHasFixedSize(false);
        widgetsProductsList.setAdapter(productsAdapter);
        // Unlike the favourites list, the products list is shown only while its switch is checked.
        widgetsProductsList.setVisibility(widgetProductsSwitch.isChecked() ? View.VISIBLE : View.GONE);

        // Attach Item Touch Helper Callback to our Recycler View
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(productsAdapter);
        mItemTouchHelperProduct = new ItemTouchHelper(callback);
        mItemTouchHelperProduct.attachToRecyclerView(widgetsProductsList);

        if (productsAdapter != null) {
            productsAdapter.setIsInEditMode(true);
            productsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Records the favourites switch state in the manager and shows or hides its group. It runs
     * directly when a code is already registered, or from the register success callback.
     */
    private void formatSwitchFavouritesUIBehaviour() {
        managerFragment.setFavouritesWidgetsEnabled(isFavouriteSwitchChecked);
        widgetFavouritesGroup.setVisibility(isFavouriteSwitchChecked ? View.VISIBLE : View.GONE);
    }

    private void formatSwitchProductsUIBehaviour() {
        managerFragment.setProductsWidgetsEnabled(isProductSwitchChecked);
        widgetProductsGroup.setVisibility(isProductSwitchChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Static accessors that the anonymous adapter callbacks use to reach this fragment's fields.
     */
    static WidgetsSettingsManagerFragment getManagerFragment(WidgetsSettingsFragment widgetsSettingsFragment) {
        return widgetsSettingsFragment.managerFragment;
    }

    @Deprecated()
    public static WidgetsSettingsFragment newInstance() {
        Bundle args = new Bundle();

        WidgetsSettingsFragment fragment = new WidgetsSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static RecyclerView getWidgetsFavouritesList(WidgetsSettingsFragment widgetsSettingsFragment) {
        return widgetsSettingsFragment.widgetsFavouritesList;
    }

    static RecyclerView getWidgetsProductsList(WidgetsSettingsFragment widgetsSettingsFragment) {
        return widgetsSettingsFragment.widgetsProductsList;
    }

    static Integer getComponentTag() {
        return COMPONENT_TAG;
    }

    /**
     * Both request methods do nothing when the fragment has no manager parent.
     */
    private void requestFavouritesWidgets() {
        if (managerFragment != null) {
            managerFragment.loadFavouritesWidgets(COMPONENT_TAG);
        }
    }

    private void requestProductsWidgets() {
        if (managerFragment != null) {
            managerFragment.loadProductsWidgets(COMPONENT_TAG);
        }
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onClick(final View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must be a WidgetsSettingsManagerFragment or this cast throws; most of this
        // class works through this reference.
        managerFragment = (WidgetsSettingsManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_widgets_settings, container, false);

        // Runs before the switch listeners exist, so keyStoreTypeToUse is set before any
        // registration can encrypt with it.
        checkAndSetKeyStoreType();

        widgetsFavouritesList = rootView.findViewById(R.id.widget_settings_favourites_account_list);
        // The divider decoration is added only when a context exists and the drawable resolves;
        // otherwise the list has no separators.
        if (getContext() != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_generic_list_divider, null);
            if (dividerDrawable != null) {
                dividerItemDecoration.setDrawable(dividerDrawable);
                widgetsFavouritesList.addItemDecoration(dividerItemDecoration);
            }
        }
        widgetFavouritesSwitch = rootView.findViewById(R.id.widget_settings_favourites_switch);
        widgetFavouritesGroup = rootView.findViewById(R.id.widget_add_favourite_group);
        favouritesAfterSwitchDivider = rootView.findViewById(R.id.widget_favourite_divider);
        ImageView addFavouriteIcon = rootView.findViewById(R.id.widget_add_favourite_icon);

        widgetsProductsList = rootView.findViewById(R.id.widget_settings_products_account_list);
        if (getContext() != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_generic_list_divider, null);
            if (dividerDrawable != null) {
                dividerItemDecoration.setDrawable(dividerDrawable);
                widgetsProductsList.addItemDecoration(dividerItemDecoration);
            }
        }
        widgetProductsSwitch = rootView.findViewById(R.id.widget_settings_products_switch);
        widgetProductsGroup = rootView.findViewById(R.id.widget_add_account_group);
        productsAfterSwitchDivider = rootView.findViewById(R.id.widget_balance_divider);

        ImageView addProductIcon = rootView.findViewById(R.id.widget_add_account_icon);

        // Clears the loading view of the freshly inflated layout; onShowLoading shows it again
        // later.
        hideLoading();

        // The initial switch states come from ConfigData and are set before the listeners below
        // are attached, so these setChecked calls trigger neither registration nor deletion.
        // Favourites are requested only when enabled.
        if (ConfigData.isFavouritesWidgetsEnabled()){
            requestFavouritesWidgets();

            isFavouriteSwitchChecked = true;
            widgetFavouritesSwitch.setChecked(true);
            widgetFavouritesGroup.setVisibility(View.VISIBLE);
        }else {
            isFavouriteSwitchChecked = false;
            widgetFavouritesSwitch.setChecked(false);
            widgetFavouritesGroup.setVisibility(View.GONE);
        }

        if (ConfigData.isProductsWidgetsEnabled()) {
            isProductSwitchChecked = true;
            widgetProductsSwitch.setChecked(true);
            widgetProductsGroup.setVisibility(View.VISIBLE);
        } else {
            isProductSwitchChecked = false;
            widgetProductsSwitch.setChecked(false);
            widgetProductsGroup.setVisibility(View.GONE);
        }

        // Each toggle forces a favourites widget refresh and records the state. It then either
        // registers a device-authentication code first, leaving the visibility change to
        // onRegisterNewBiometricAccessSuccess, or updates the UI at once when a code is already
        // registered.
        widgetFavouritesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            WidgetProvider.getInstance().forceFavouritesWidgetsUpdate();

            isFavouriteSwitchChecked = isChecked;

                // Runs before the registration check, so turning the last switch off can request
                // credential deletion.
                checkAndDeleteCredential();

                if (!ConfigData.isDeviceAuthenticationAccessCodeRegistered()){
                    // The secret is encrypted with the key store chosen in onCreateView. It uses
                    // the same device-authentication credential type that checkAndDeleteCredential
                    // deletes.
                    RegisterNewBiometricAccessCodeInput registerInput = new RegisterNewBiometricAccessCodeInput(COMPONENT_TAG, null,
                            FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreTypeToUse),
                            ConfigData.getDeviceId(), CredentialType.DEVICE_AUTHENTICATION);
                    registerNewBiometricAccessCodePresenter.registerNewBiometricAccessCode(registerInput);
                } else {
                    formatSwitchFavouritesUIBehaviour();
                }

        });

        // Same flow as the favourites switch, applied to products.
        widgetProductsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            WidgetProvider.getInstance().forceProductWidgetsUpdate();

            isProductSwitchChecked = isChecked;

            checkAndDeleteCredential();

                if (!ConfigData.isDeviceAuthenticationAccessCodeRegistered()){
                    RegisterNewBiometricAccessCodeInput registerInput = new RegisterNewBiometricAccessCodeInput(COMPONENT_TAG, null,
                            FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreTypeToUse),
                            ConfigData.getDeviceId(), CredentialType.DEVICE_AUTHENTICATION);
                    registerNewBiometricAccessCodePresenter.registerNewBiometricAccessCode(registerInput);
                } else {
                    formatSwitchProductsUIBehaviour();
                }
        });

        addFavouriteIcon.setOnClickListener(v -> {
            // With 4 favourites already stored, the user gets the warning; with 3, page 1 opens.
            if (managerFragment.getFavouritesWidgets().size() >= FAVOURITE_LIMIT) {
                showDialogTopWarningMessage(getResources().getString(R.string.settings_private_favourite_exceed_number_warning));
            } else {
                managerFragment.goToPage(1);
            }
        });

        // Counts only products visible in the system widget. With 5 products of which 2 are
        // visible, the count is 2, below 3, so page 2 opens; with 3 visible, the warning is shown.
        addProductIcon.setOnClickListener(v -> {
            List<PreLoginWidgets> productWidgets = managerFragment.getProductsWidgets();

            int counter = 0;
            for (int i = 0; i < productWidgets.size(); i++) {
                if (productWidgets.get(i).getVisibleInSystemWidget())
                counter++;
            }

            if (counter >= PRODUCT_LIMIT) {
                showDialogTopWarningMessage(getResources().getString(R.string.settings_private_number_warning));
            } else {
                // Arguments are cleared so page 2 receives no WIDGET_OBJECT, unlike the list click
                // path.
                managerFragment.setArguments(null);
                managerFragment.goToPage(2);
            }
        });

        // Products are always requested, whatever their switch state, unlike favourites.
        requestProductsWidgets();

        return rootView;
    }

    @Override
    public void onDeleteBiometricAccessFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        // With the flag cleared, the next switch turned on goes through registration again.
        ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("WIDGETS", "CALL SERVICE !!!");
    }

    @Override
    public void onFormatFavouritesWidgetsList() {
        formatFavouritesWidgetsList();
        hideLoading();
    }

    @Override
    public void onFormatProductsWidgetsList() {
        formatProductWidgetsList();
        hideLoading();
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> favouritesInOrder) {

    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favourites) {

    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> preLoginWidgets) {

    }

    @Override
    public void onHideLoading() {
        hideLoading();
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> failedPermissions) {

    }

    /**
     * The flag flips on every call, so only alternating failures show the dialog. Both switches
     * are then unchecked. For each switch whose state actually changes, its listener runs again,
     * records false, and may issue a delete or a new register request.
     */
    @Override
    public void onRegisterNewBiometricAccessFailed(String message, ErrorObj error) {
        if (isFirstSwitch) {
            showDialogTopErrorMessage(message, error);
            isFirstSwitch = false;
        } else isFirstSwitch = true;

            widgetFavouritesSwitch.setChecked(false);
            widgetProductsSwitch.setChecked(false);

    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode responseRegisterNewBiometricAccessCode) {
        // Only a successful result applies both switch UIs and records the code as registered;
        // otherwise nothing changes here.
        if (responseRegisterNewBiometricAccessCode.getResult().getIsSuccess()) {
            formatSwitchProductsUIBehaviour();
            formatSwitchFavouritesUIBehaviour();
            ConfigData.setDeviceAuthenticationAccessCodeRegistered(true);
        }
    }

    @Override
    public void onRequestFavouritesWidgetsList() {
        requestFavouritesWidgets();
    }

    @Override
    public void onResume() {
        // Sets the title, then registers this fragment as the manager's listener on every resume,
        // so manager callbacks reach this page.
        managerFragment.setCustomTitle(getTitleCurrentPage());

        if (managerFragment != null) {
            managerFragment.setOnWidgetStateListeners(this);
        }
        super.onResume();
    }

    @Override
    public void onShowLoading() {
        showLoading();
    }

    @Override
    public void onFavouritesSaved(boolean result) {
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Sends the drag to the helper for the list the holder belongs to. Each helper exists only
        // after its format method has run.
        if (holder instanceof FavouritesWidgetListAdapter.ItemViewHolder) {
            mItemTouchHelperFavourite.startDrag(holder);
        } else if (holder instanceof ProductsWidgetListAdapter.ItemViewHolder) {
            mItemTouchHelperProduct.startDrag(holder);
        }
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {

    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {

    }

    @Override
    public void showLoading() {
        // Loading is drawn by the root SuperRelativeLayout, which both loading callbacks use.
        rootView.showLoadingView();
    }
}

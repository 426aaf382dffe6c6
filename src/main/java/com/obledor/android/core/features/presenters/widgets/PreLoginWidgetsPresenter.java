/*
 * Fetches the pre-login product widgets and favourites by logging the user in without input, using
 * a device-authentication credential, and then merging the server lists with an order of widget
 * ids saved on the device. getWidgets and getFavourites encrypt a password built from config data,
 * query the alias's available credentials and check that the device credential may be used. They
 * then log in, select the stored profile and only after that start the actual fetch. Each fetch
 * runs a database read of saved ids and a network request side by side, and whichever result
 * arrives second orders or filters the list for the view and the optional SystemWidgetsListener.
 * Request flags, cached responses and the login guard are static, so they are shared by every
 * presenter instance and carry over between requests.
 */
package com.obledor.android.core.features.presenters.widgets;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsEnabledInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import core.FavouritesIdWidgetsResultConsumer;
import core.FavoritesModel;
import core.LoginModel;
import core.SelectProfileModel;
import core.WidgetsModel;

import app.network.api.AppResources;

import rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Moxy builds the view state for this presenter, and every getViewState() call below goes through
 * it. The presenter listens to four models: the widgets model for network and database results,
 * the favourites model, the login model for both the alias-credential query and the login itself,
 * and the select-profile model.
 */
@InjectViewState
public class PreLoginWidgetsPresenter<T extends PreLoginWidgetsView> extends BasePresenter<T> implements WidgetsModel.PublicWidgetsListener,
        FavoritesModel.FavoritesListener, LoginModel.AliasCredentialsListener, SelectProfileModel.SelectProfileListener, LoginModel.LoginListener {

    private static final String TAG = "PreLoginWidgetsPresenter";

    /**
     * Used as the message of the ErrorObj sent when the alias's device-authentication credential
     * is rejected, so the view receives this key rather than a localized text.
     */
    private static final String ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED = "errorAccessCodeTypeIDNotAuthorized";

    /**
     * Completion flags for the two halves of each fetch: the network response and the database
     * read of saved ids. Each result callback sets its own flag and calls the organize method only
     * when the partner flag is already set, so the merge happens once both are available. The
     * public entry methods reset them before starting.
     */
    private static boolean getProductsWidgetsSuccess;
    private static boolean getProductsWidgetsFromDbSuccess;
    private static boolean getFavouritesWidgetsSuccess;
    private static boolean getFavouritesWidgetsFromDbSuccess;
    /**
     * Last network responses and saved id lists, kept between the two callbacks of a fetch so the
     * organize methods can read them.
     */
    private static Response<ResponsePreLoginWidgets> responseProductWidgets;
    private static Response<ResponseCustomerFavorites> responseFavourites;
    private static ArrayList<String> productsIdWidgetsListDB;
    private static ArrayList<String> favouritesIdWidgetsListDB;

    /**
     * Set by getWidgets or getFavourites before login and read in onSelectProfileSuccess to decide
     * which fetch to start; each is cleared when its fetch succeeds or fails. Both can be true,
     * and then both fetches run.
     */
    private static boolean getWidgets;
    private static boolean getFavourites;

    /**
     * Guard against a second login chain while one is running; set just before the
     * alias-credential request and cleared on login success or failure, alias failure, or a
     * rejected credential. While it is true, getWidgets and getFavourites still record their flags
     * and inputs but send nothing, so a getFavourites call made during a getWidgets login is
     * served by that login's profile selection, with the later call's tag, properties and headers.
     */
    private static boolean loginRequested;

    /**
     * Tag of the component that made the latest request. showLoading and hideLoading are called
     * only when BaseModel reports no pending tasks for this tag. Each entry method overwrites it.
     */
    private Integer componentTag;
    /**
     * Extended properties and extra headers from the last WidgetsInput, reused to build the
     * profile and fetch inputs after the asynchronous login chain returns.
     */
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();
    private HashMap<String, String> customExtraHeaders;

    /**
     * Optional second receiver of results besides the view; every call site checks it for null.
     */
    private SystemWidgetsListener systemWidgetsListener;

    /**
     * Login request prepared in getWidgets or getFavourites before the alias query and sent from
     * onGetAliasAvailableCredentialsSuccess, so that callback depends on one of those methods
     * having run first.
     */
    private LoginPresenterInput loginPresenterInput;

    /**
     * True only while a getFavouritesFromDB request waits for its database result, which is then
     * also reported as raw ids; cleared after reporting.
     */
    private Boolean onlyFavouritesDB = false;
    /**
     * Set by the organize methods before they save the merged id order, so the store callback that
     * follows hides the loading state but does not report to the view. One flag serves both
     * products and favourites and is cleared by whichever store callback runs next.
     */
    private Boolean onlyStore = false;

    /**
     * Holds the single encrypted device credential of the current login;
     * onGetAliasAvailableCredentialsSuccess checks that it is non-empty before the single-group
     * check.
     */
    private ArrayList<AuthCredential> authCredentials = new ArrayList<>();

    /**
     * Key used to encrypt the login password; starts null and is chosen by
     * checkAndSetKeyStoreType, which must run before each encryption.
     */
    private KeyStoreType keyStoreTypeToUse;

    /**
     * The authentication key is used only when it already exists in the key store and ConfigData
     * says the device access code is registered. Otherwise the device authentication key is chosen
     * and createKeys is called for it on each call. Clearing the registered flag, as the
     * locked-credential branch in onGetAliasAvailableCredentialsSuccess does, therefore moves
     * later logins to the device key.
     */
    private void checkAndSetKeyStoreType() {
        if (NewKeyStoreHelper.getInstance().keyExists(KeyStoreType.AUTHENTICATION_KEY) && ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            keyStoreTypeToUse = KeyStoreType.AUTHENTICATION_KEY;
        } else {
            keyStoreTypeToUse = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            NewKeyStoreHelper.getInstance().createKeys(keyStoreTypeToUse);
        }
    }

    /**
     * Returns true when some credential group holds the given type and that group holds nothing
     * else. Example: groups {device} and {device, PIN} give true because of the first group, while
     * a single group {device, PIN} gives false. With no alias credentials cached in
     * SessionInformation it returns false.
     */
    private boolean hasCredentialOnSingleGroup(int credentialType) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    // Integer.equals against the autoboxed int argument, so values are compared,
                    // not references.
                    if (credentialDescription.getAccessCodeTypeId().equals(credentialType)) {
                        if (groupCredential.getListCredentials().size() == 1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Callbacks that mirror the view's success and failure calls for a receiver other than the
     * Moxy view. Failures of the alias query, login and profile selection arrive through
     * onGetPreLoginWidgetsFailedInterface.
     */
    public interface SystemWidgetsListener {
        void onGetPreLoginWidgetsSuccessInterface(ArrayList<PreLoginWidgets> responsePreLoginWidgets);

        void onGetPreLoginWidgetsFailedInterface(String errorMessage, ErrorObj errorObj);

        void onGetPreLoginFavouritesWidgetsSuccessInterface(ArrayList<Favourite> responseFavourites);

        void onGetPreLoginFavouritesWidgetsFailedInterface(String errorMessage, ErrorObj errorObj);

        /**
         * Called only in getFavouritesFromDB mode, with the saved ids as read and no network data.
         */
        void onGetFavouritesIdWidgetsSuccessInterface(ArrayList<String> favouritesIdWidgetsListDB);
    }

    public void setSystemWidgetsInterface(SystemWidgetsListener systemWidgetsListener) {
        this.systemWidgetsListener = systemWidgetsListener;
    }

    /**
     * Reads only the saved favourite id order, with no login or network call; the result arrives
     * in onGetPublicFavouritesIdWidgetsFromDatabaseResult. A null input returns without any
     * callback.
     */
    public void getFavouritesFromDB(BaseInput baseInput) {
        if (baseInput == null) {
            return;
        }

        componentTag = baseInput.getComponentTag();
        onlyFavouritesDB = true;
        // getFavouritesWidgetsSuccess is not reset here, so if an earlier network response is
        // still marked successful, the database callback also organizes that earlier response.
        getFavouritesWidgetsFromDbSuccess = false;

        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.loadFavouritesIdWidgetsFromDatabase();
    }

    /**
     * Second stage of getFavourites, started from onSelectProfileSuccess after login. It starts
     * the read of saved favourite ids and the favourites request together, and whichever of
     * onGetPublicFavouritesIdWidgetsFromDatabaseResult and onFavoritesSuccess arrives last builds
     * the list.
     */
    public void getFavouritesWithLogin(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = baseInput.getComponentTag();
        // Both halves are cleared first so neither callback merges with a result left from an
        // earlier request.
        getFavouritesWidgetsSuccess = false;
        getFavouritesWidgetsFromDbSuccess = false;

        FavoritesModel favoritesModel = new FavoritesModel(this);
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.loadFavouritesIdWidgetsFromDatabase();

        favoritesModel.getFavorites(false, baseInput);
    }

    /**
     * Second stage of getWidgets, run after login and profile selection. It starts the saved
     * product-id read and the public widgets request together; onGetPublicWidgetsSuccess and
     * onGetPublicProductsIdWidgetsFromDatabaseResult meet through the static flags.
     */
    public void getWidgetsWithLogin(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;
        WidgetsModel widgetsModel = new WidgetsModel(this);

        componentTag = baseInput.getComponentTag();

        String username = ConfigData.getConfigUsername();
        // Without a configured username nothing is requested and no callback is sent, though the
        // flags and tag above are already set.
        if (username == null) {
            return;
        }

        // The anonymous HashMap subclass fills itself in its instance initializer with just the
        // user header, taken from the configured username. This local map hides the field of the
        // same name.
        HashMap<String, String> customExtraHeaders = new HashMap<String, String>() {
            {
                put("ITSAPP-USER", ConfigData.getConfigUsername());
            }
        };

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.loadProductsIdWidgetsFromDatabase();

        widgetsModel.getPublicWidgets(customExtraHeaders, baseInput);
    }

    /**
     * Reads the alias credentials cached by onGetAliasAvailableCredentialsSuccess and returns
     * false when none are cached. Only the Locked status counts here, while the alias callback
     * also rejects NotActive.
     */
    public boolean hasWidgetCredentialLocked() {
        // Checks whether the device authentication access code is locked
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        int deviceAuthenticationCodeId = CredentialType.DEVICE_AUTHENTICATION.getTypeId();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(deviceAuthenticationCodeId) && credentialDescription.getAccessCodeStatusId() == AccessCodeTypes.AccessCodeStatusIdType.Locked.getTypeId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Entry point for product widgets: prepares the device credential and starts the chain alias
     * query, login, profile selection and getWidgetsWithLogin. A missing username or an empty
     * encryption result ends the call without any callback; failures of the alias query, login and
     * profile selection reach onGetPreLoginWidgetsFailed.
     */
    public void getWidgets(WidgetsInput widgetsInput) {
        if (widgetsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Must run before encrypt below, which reads keyStoreTypeToUse.
        checkAndSetKeyStoreType();

        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;

        componentTag = widgetsInput.getComponentTag();
        extendedProperties = widgetsInput.getExtendedProperties();
        customExtraHeaders = widgetsInput.getCustomExtraHeaders();
        // Set before the login guard is checked, so a call made while another login runs is still
        // served by that login.
        getWidgets = true;

        LoginModel loginModel = new LoginModel(this, this);

        String username = ConfigData.getConfigUsername();
        if (username == null) {
            return;
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        String password = "";

        // The password is the device-authentication type id followed by the trimmed omnichannel
        // code and device id. For example, a type id of 4, code " AB1 " and device id "d9" give
        // "4AB1d9". If either value is empty the password stays empty.
        int deviceAuthenticationCodeId = CredentialType.DEVICE_AUTHENTICATION.getTypeId();
        String omnichannelCode = ConfigData.getOmnichannelCode();
        String deviceId = ConfigData.getDeviceId();

        if (!TextUtils.isEmpty(omnichannelCode) && !TextUtils.isEmpty(deviceId)) {
            password = String.valueOf(deviceAuthenticationCodeId) + omnichannelCode.trim() + deviceId.trim();
        }

        // On a failed permission check the view gets onMandatoryPermissionsFailed with an empty
        // list and no login starts.
        if (getValidatePermissions().validateMandatoryPermissions()) {
            String encryptedPassword = NewKeyStoreHelper.getInstance().encrypt(keyStoreTypeToUse, password);
            // If encryption yields an empty string, nothing is sent and no callback follows.
            if (!TextUtils.isEmpty(encryptedPassword)) {
                if (!loginRequested) {
                    loginRequested = true;

                    // A fresh one-item credential list replaces any earlier one; the login input
                    // built next refers to this list for the login sent after the alias check.
                    AuthCredential authCredential = new AuthCredential(encryptedPassword, null, false, deviceAuthenticationCodeId);
                    authCredentials = new ArrayList<>();
                    authCredentials.add(authCredential);

                    loginPresenterInput = new LoginPresenterInput(componentTag, null, customExtraHeaders, username, authCredentials);

                    // The alias query runs first so onGetAliasAvailableCredentialsSuccess can
                    // check that the device credential is allowed before the login is sent.
                    AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(componentTag, null, customExtraHeaders, username, widgetsInput.getAliasExtendedProperties());
                    loginModel.getAliasAvailableCredentials(aliasAvailableCredentialsInput);
                }
            }
        } else {
            String errorMessage = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj errorObj = new ErrorObj("13", null, errorMessage, null, false);
            getViewState().onMandatoryPermissionsFailed(errorMessage, errorObj, new ArrayList<>());
        }
    }

    /**
     * Same login chain as getWidgets, but it marks favourites as wanted, also resets the product
     * flags, and after profile selection leads to getFavouritesWithLogin.
     */
    public void getFavourites(WidgetsInput widgetsInput) {
        if (widgetsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginFavouritesWidgetsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        checkAndSetKeyStoreType();

        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;
        getFavouritesWidgetsSuccess = false;
        getFavouritesWidgetsFromDbSuccess = false;

        componentTag = widgetsInput.getComponentTag();
        extendedProperties = widgetsInput.getExtendedProperties();
        customExtraHeaders = widgetsInput.getCustomExtraHeaders();
        getFavourites = true;

        LoginModel loginModel = new LoginModel(this, this);
        FavoritesModel favoritesModel = new FavoritesModel(this);

        String username = ConfigData.getConfigUsername();
        if (username == null) {
            return;
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        String password = "";

        int deviceAuthenticationCodeId = CredentialType.DEVICE_AUTHENTICATION.getTypeId();
        String omnichannelCode = ConfigData.getOmnichannelCode();
        String deviceId = ConfigData.getDeviceId();

        // Unlike getWidgets, an empty omnichannel code or device id makes a fixed literal text the
        // password, so encryption never gets an empty string here.
        if (!TextUtils.isEmpty(omnichannelCode) && !TextUtils.isEmpty(deviceId)) {
            password = String.valueOf(deviceAuthenticationCodeId) + omnichannelCode.trim() + deviceId.trim();
        } else {
            password = "dummyText";
        }

        if (getValidatePermissions().validateMandatoryPermissions()) {
            String encryptedPassword = NewKeyStoreHelper.getInstance().encrypt(keyStoreTypeToUse, password);
            if (!TextUtils.isEmpty(encryptedPassword)) {
                if (!loginRequested) {
                    loginRequested = true;

                    AuthCredential authCredential = new AuthCredential(encryptedPassword, null, false, deviceAuthenticationCodeId);
                    authCredentials = new ArrayList<>();
                    authCredentials.add(authCredential);

                    loginPresenterInput = new LoginPresenterInput(componentTag, null, customExtraHeaders, username, authCredentials);

                    AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(componentTag, null, customExtraHeaders, username, widgetsInput.getAliasExtendedProperties());
                    loginModel.getAliasAvailableCredentials(aliasAvailableCredentialsInput);
                }
            }
        } else {
            String errorMessage = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj errorObj = new ErrorObj("13", null, errorMessage, null, false);
            getViewState().onMandatoryPermissionsFailed(errorMessage, errorObj, new ArrayList<>());
        }
    }

    /**
     * Saves the on/off state for product widgets in ConfigData; no result callback follows.
     */
    public void setProductsWidgetsEnabled(WidgetsEnabledInput widgetsEnabledInput) {
        if (widgetsEnabledInput == null) {
            return;
        }

        componentTag = widgetsEnabledInput.getComponentTag();
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ConfigData.setProductsWidgetsEnabled(widgetsEnabledInput.isState());
    }

    /**
     * Same as setProductsWidgetsEnabled, for the favourites state.
     */
    public void setFavouritesWidgetsEnabled(WidgetsEnabledInput widgetsEnabledInput) {
        if (widgetsEnabledInput == null) {
            return;
        }

        componentTag = widgetsEnabledInput.getComponentTag();
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ConfigData.setFavouritesWidgetsEnabled(widgetsEnabledInput.isState());
    }

    /**
     * Saves the given product id order through the widgets model, which holds this presenter as
     * listener; onStoredPublicProductsIdWidgetsFromDatabaseResult tells the view unless
     * organizeProductsWidgets set onlyStore.
     */
    public void storeProductsIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput) {
        if (storeIdWidgetsInDatabaseInput == null) {
            getViewState().onStoredFavouritesIdWidgetsInDatabaseResult(false);
            return;
        }

        componentTag = storeIdWidgetsInDatabaseInput.getComponentTag();
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.storeProductsIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput.getIdWidgetsArrayList());
    }

    /**
     * Saves the favourite id order in the data cache under the same key that the locked-credential
     * branch clears.
     */
    public void storeFavouritesIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput) {
        if (storeIdWidgetsInDatabaseInput == null) {
            getViewState().onStoredProductsIdWidgetsInDatabaseResult(false);
            return;
        }

        componentTag = storeIdWidgetsInDatabaseInput.getComponentTag();
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ArrayList<String> idWidgetsArrayList = storeIdWidgetsInDatabaseInput.getIdWidgetsArrayList();
        // A null list is stored as empty, which clears the saved favourite order.
        if (idWidgetsArrayList == null) {
            idWidgetsArrayList = new ArrayList<>();
        }
        // The store runs on the io scheduler, and its result goes to a
        // FavouritesIdWidgetsResultConsumer built around the widgets model.
        DataCacheData.storeObjectAsync("dataCacheFavouritesIdWidgetsList", idWidgetsArrayList)
                .subscribeOn(RxSchedulers.io())
                .subscribe(new FavouritesIdWidgetsResultConsumer(widgetsModel));
    }

    //-----------------------------
    // Get Models flow and responses
    //-----------------------------

    @Override
    public void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> response) {
        // Keeps the response for organizeProductsWidgets and marks the network half done. If the
        // saved ids are already loaded it merges now; otherwise it reports the server list
        // unordered at once, and when the ids arrive
        // onGetPublicProductsIdWidgetsFromDatabaseResult merges and reports it again, so the view
        // can get two success calls for one fetch.
        responseProductWidgets = response;
        getProductsWidgetsSuccess = true;
        getWidgets = false;

        if (getProductsWidgetsFromDbSuccess) {
            organizeProductsWidgets();
        } else {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            ArrayList<PreLoginWidgets> preLoginWidgets;
            // A missing body, result or widget list at any level is reported as a null list
            // through the success callbacks, not as a failure.
            if (response == null || response.body() == null || response.body().getResult() == null || response.body().getResult().getWidgets() == null) {
                preLoginWidgets = null;
                getViewState().onGetPreLoginWidgetsSuccess(preLoginWidgets);
                if (systemWidgetsListener != null) {
                    systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(preLoginWidgets);
                }
                return;
            }

            preLoginWidgets = (ArrayList<PreLoginWidgets>) response.body().getResult().getWidgets();
            getViewState().onGetPreLoginWidgetsSuccess(preLoginWidgets);

            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(preLoginWidgets);
            }
        }
    }

    @Override
    public void onGetPublicWidgetsFailed(String errorMessage, ErrorObj errorObj) {
        // Clearing the network flag stops a later database result from merging; clearing
        // getWidgets stops a later profile selection from fetching products again.
        getProductsWidgetsSuccess = false;
        getWidgets = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPreLoginWidgetsFailed(errorMessage, errorObj);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(errorMessage, errorObj);
        }
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        // Merges only when the saved ids are already loaded; otherwise
        // onGetPublicFavouritesIdWidgetsFromDatabaseResult does it, and nothing reaches the view
        // or the loading state until then.
        responseFavourites = response;
        getFavouritesWidgetsSuccess = true;
        getFavourites = false;

        if (getFavouritesWidgetsFromDbSuccess) {
            organizeFavouritesWidgets();
        }
    }

    @Override
    public void onFavoritesFailed(String errorMessage, ErrorObj errorObj) {
        getFavouritesWidgetsSuccess = false;
        getFavourites = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPreLoginFavouritesWidgetsFailed(errorMessage, errorObj);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginFavouritesWidgetsFailedInterface(errorMessage, errorObj);
        }
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> response) {
        // Frees the login guard and continues with profile selection for the profile
        // SessionInformation holds as selected; the result arrives in onSelectProfileSuccess or
        // onSelectProfileFailed.
        loginRequested = false;

        SelectProfileModel selectProfileModel = new SelectProfileModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        UserProfile userProfile = SessionInformation.getSingleton().getUserProfileSelected();
        SelectProfileInput selectProfileInput = new SelectProfileInput(componentTag, null, customExtraHeaders, userProfile);
        selectProfileModel.selectProfile(selectProfileInput, true);
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
        // Both network flags are cleared so a pending database read does not merge earlier
        // responses. getWidgets and getFavourites stay set, so the next successful profile
        // selection still starts those fetches.
        loginRequested = false;
        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPreLoginWidgetsFailed(errorMessage, errorObj);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(errorMessage, errorObj);
        }
    }

    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Rebuilds the fetch input from the tag, properties and headers saved by the last entry
        // call.
        BaseInput baseInput = new BaseInput(componentTag, extendedProperties, customExtraHeaders);
        if (getWidgets) {
            getWidgetsWithLogin(baseInput);
        }
        if (getFavourites) {
            getFavouritesWithLogin(baseInput);
        }
    }

    @Override
    public void onSelectProfileFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Same clean-up as a login failure; the login guard was already cleared in onLoginSuccess.
        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPreLoginWidgetsFailed(errorMessage, errorObj);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(errorMessage, errorObj);
        }

    }

    @Override
    public void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> idWidgetsArrayList) {
        // Database half of a product fetch: keeps the ids and merges if the network response has
        // already arrived; otherwise onGetPublicWidgetsSuccess merges when it comes.
        productsIdWidgetsListDB = idWidgetsArrayList;
        getProductsWidgetsFromDbSuccess = true;

        if (getProductsWidgetsSuccess) {
            organizeProductsWidgets();
        }
    }

    @Override
    public void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> idWidgetsArrayList) {
        // Database half of a favourites fetch; it also serves getFavouritesFromDB, where
        // onlyFavouritesDB makes it report the raw ids as well.
        favouritesIdWidgetsListDB = idWidgetsArrayList;
        getFavouritesWidgetsFromDbSuccess = true;

        if (getFavouritesWidgetsSuccess) {
            organizeFavouritesWidgets();
        }

        // In getFavouritesFromDB mode the ids are reported as read, after any merge above, and the
        // mode is then switched off.
        if (onlyFavouritesDB) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            getViewState().onGetFavouritesIdWidgetsSuccess(idWidgetsArrayList);

            //return interface calls
            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetFavouritesIdWidgetsSuccessInterface(idWidgetsArrayList);
            }

            onlyFavouritesDB = false;
        }
    }

    @Override
    public void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean stored) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // onlyStore is true when the store came from an organize method, which reports the list
        // itself; the flag is reset after this one use.
        if (!onlyStore) {
            getViewState().onStoredProductsIdWidgetsInDatabaseResult(stored);
        }

        onlyStore = false;
    }

    @Override
    public void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean stored) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Same one-shot use of onlyStore as the products store callback.
        if (!onlyStore) {
            getViewState().onStoredFavouritesIdWidgetsInDatabaseResult(stored);
        }

        onlyStore = false;
    }

    public void onGetPublicWidgetsFromDatabaseResult(ArrayList<PreLoginWidgets> preLoginWidgets) {

    }

    /**
     * Forwards to the view's products store callback without checking onlyStore.
     */
    public void onStoredPublicWidgetsInDatabaseResult(Boolean stored) {
        getViewState().onStoredProductsIdWidgetsInDatabaseResult(stored);
    }

    /**
     * Checks the alias's credentials before logging in. The result is cached in SessionInformation
     * for hasCredentialOnSingleGroup and hasWidgetCredentialLocked, the device credential must sit
     * alone in some group, and it must not be Locked or NotActive. Only when all checks pass is
     * the login prepared by getWidgets or getFavourites sent.
     */
    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getGroupCredentials());
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);

        // authCredentials is filled by getWidgets or getFavourites before the alias request. On
        // rejection the guard is freed and only the view is told; the system listener is not.
        if (authCredentials != null && authCredentials.size() > 0) {
            if (!hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
                loginRequested = false;
                ErrorObj error = new ErrorObj("15",
                        null,
                        ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED,
                        null, false);

                getViewState().onGetPreLoginWidgetsFailed(error.getMessage(), error);
                return;
            }
        }

        //validating that only active access codes are used
        for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
            for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                if (credentialDescription.getAccessCodeTypeId().equals(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
                    if ((credentialDescription.getAccessCodeStatusId() == AccessCodeTypes.AccessCodeStatusIdType.Locked.getTypeId()) ||
                            (credentialDescription.getAccessCodeStatusId() == AccessCodeTypes.AccessCodeStatusIdType.NotActive.getTypeId())) {
                        // A locked or inactive device credential wipes both saved id orders,
                        // disables both widget types and marks the access code unregistered, so
                        // the next checkAndSetKeyStoreType picks the device authentication key.
                        DataCacheData.storeObjectAsync("dataCacheFavouritesIdWidgetsList", new ArrayList<>());
                        DataCacheData.storeObjectAsync("dataCacheProductsIdWidgetsList", new ArrayList<>());
                        ConfigData.setFavouritesWidgetsEnabled(false);
                        ConfigData.setProductsWidgetsEnabled(false);
                        ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
                        loginRequested = false;

                        ErrorObj error = new ErrorObj("15",
                                null,
                                ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED,
                                null, false);

                        getViewState().onGetPreLoginWidgetsFailed(error.getMessage(), error);
                        return;
                    }
                }
            }
        }

        // Sends the login input stored before the alias query; its result arrives in
        // onLoginSuccess or onLoginFailed.
        LoginModel loginModel = new LoginModel(this, this);
        loginModel.login(loginPresenterInput);
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj errorObj) {
        // Freeing the guard lets a later getWidgets or getFavourites call start a new login.
        loginRequested = false;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;

        getViewState().onGetPreLoginWidgetsFailed(errorMessage, errorObj);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(errorMessage, errorObj);
        }
    }

    //-----------------------------
    // Organizing widgets functions
    //-----------------------------

    private void organizeProductsWidgets() {
        // Merges the server widgets with the saved id order. Each widget whose id is in the saved
        // list gets its index there as order, and the rest keep the order the server gave.
        // Example: saved ["30","10"] and widgets 10 (order 0), 20 (order 5), 30 (order 2) end as
        // 30 with 0, 10 with 1 and 20 with 5, and ["30","10","20"] is saved back.
        ArrayList<PreLoginWidgets> preLoginWidgets = new ArrayList<>();
        if (responseProductWidgets != null) {
            if (responseProductWidgets.body() != null) {
                if (responseProductWidgets.body().getResult() != null) {
                    if (responseProductWidgets.body().getResult().getWidgets() != null) {
                        preLoginWidgets = (ArrayList<PreLoginWidgets>) responseProductWidgets.body().getResult().getWidgets();
                    }
                }
            }
        }

        if (productsIdWidgetsListDB != null && productsIdWidgetsListDB.size() > 0) {
            if (preLoginWidgets != null && preLoginWidgets.size() > 0) {
                // An id that appears twice in the saved list ends with its later index, since the
                // later pass overwrites the order.
                for (int i = 0; i < productsIdWidgetsListDB.size(); i++) {
                    for (int j = 0; j < preLoginWidgets.size(); j++) {
                        if (productsIdWidgetsListDB.get(i).equals(preLoginWidgets.get(j).getId().toString())) {
                            preLoginWidgets.get(j).setOrder(i);
                        }
                    }
                }

                // Sorted here so the ids saved below follow the merged order.
                Collections.sort(preLoginWidgets, new Comparator<PreLoginWidgets>() {
                    @Override
                    public int compare(PreLoginWidgets t0, PreLoginWidgets t1) {
                        return t0.getOrder().compareTo(t1.getOrder());
                    }
                });

                ArrayList<String> widgetIdsToStore = new ArrayList<>();
                for (int i = 0; i < preLoginWidgets.size(); i++) {
                    widgetIdsToStore.add(preLoginWidgets.get(i).getId().toString());
                }

                // onlyStore keeps the store callback from reporting to the view, because this
                // method reports the list itself below.
                onlyStore = true;
                StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(componentTag, null, widgetIdsToStore);
                storeProductsIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
            }
        }

        // Runs on every path, so with no saved ids or no widgets the list is still sorted by the
        // order values it has.
        Collections.sort(preLoginWidgets, new Comparator<PreLoginWidgets>() {
            @Override
            public int compare(PreLoginWidgets t0, PreLoginWidgets t1) {
                return t0.getOrder().compareTo(t1.getOrder());
            }
        });

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        //return interface calls
        getViewState().onGetPreLoginWidgetsSuccess(preLoginWidgets);

        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(preLoginWidgets);
        }
    }

    private void organizeFavouritesWidgets() {
        // This local list hides the static field of the same name, which is why the static one is
        // reached through the class name below.
        ArrayList<Favourite> responseFavourites = new ArrayList<Favourite>();
        if (PreLoginWidgetsPresenter.responseFavourites != null) {
            if (PreLoginWidgetsPresenter.responseFavourites.body() != null) {
                if (PreLoginWidgetsPresenter.responseFavourites.body().getResult() != null) {
                    if (PreLoginWidgetsPresenter.responseFavourites.body().getResult().getItems() != null) {
                        responseFavourites = PreLoginWidgetsPresenter.responseFavourites.body().getResult().getItems();
                    }
                }
            }
        }

        ArrayList<Favourite> favouritesList = new ArrayList<Favourite>();
        // Keeps only favourites whose id is in the saved list, in saved order; unsaved favourites
        // are left out and an id saved twice adds its favourite twice. Example: saved
        // ["b","x","a"] with server items a, b, c gives [b, a].
        if (PreLoginWidgetsPresenter.favouritesIdWidgetsListDB != null && PreLoginWidgetsPresenter.favouritesIdWidgetsListDB.size() > 0) {
            if (responseFavourites != null && responseFavourites.size() > 0) {
                for (int i = 0; i < PreLoginWidgetsPresenter.favouritesIdWidgetsListDB.size(); i++) {
                    for (int j = 0; j < responseFavourites.size(); j++) {
                        if (PreLoginWidgetsPresenter.favouritesIdWidgetsListDB.get(i).equals(responseFavourites.get(j).getiD())) {
                            favouritesList.add(responseFavourites.get(j));
                        }
                    }
                }

                // The filtered ids, [b, a] in the example, are saved back, which drops saved ids
                // the server no longer returns; onlyStore keeps that store result from the view.
                ArrayList<String> favouritesIdWidgetsArrayList = new ArrayList<String>();
                for (int i = 0; i < favouritesList.size(); i++) {
                    favouritesIdWidgetsArrayList.add(favouritesList.get(i).getiD());
                }

                onlyStore = true;
                StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(componentTag, null, favouritesIdWidgetsArrayList);
                storeFavouritesIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
            }
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        //return interface calls
        if (responseFavourites != null) {
            // The view gets the filtered list, which is empty when no ids were saved, while the
            // system listener gets every favourite from the server, unfiltered.
            getViewState().onGetPreLoginFavouritesWidgetsSuccess(favouritesList);

            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetPreLoginFavouritesWidgetsSuccessInterface(responseFavourites);
            }
        } else {
            getViewState().onGetPreLoginFavouritesWidgetsSuccess(null);

            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetPreLoginFavouritesWidgetsSuccessInterface(null);
            }

        }
    }
}

/*
 * Runs profile selection for a login flow as a chain of up to two remote calls and reports a
 * single outcome to the view. doSelectProfile stores the input's component tag and profile. It
 * then either asks SelectProfileModel for the profile or, when a response for the same profile is
 * still held, goes straight to the next step. When ConfigData enables it, a successful profile
 * response is held in responseSelectProfile while TransactionConfigurationModel loads the
 * transaction configuration, and only that callback passes the held response to the view. The
 * loader is shown or hidden only when BaseModel reports no pending tasks for the component tag.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import core.LogoutModel;
import core.SelectProfileModel;
import core.TransactionConfigurationModel;

import app.network.api.AppResources;

import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SelectProfilePresenter<T extends SelectProfileView> extends BasePresenter<T>
        implements SelectProfileModel.SelectProfileListener, TransactionConfigurationModel.TransactionConfigurationCallback, LogoutModel.LogoutListener {

    private static final String TAG = SelectProfilePresenter.class.getSimpleName();
    /**
     * Profile from the latest doSelectProfile call, compared with the next input to decide whether
     * a held response may be reused.
     */
    private UserProfile userProfile;

    /**
     * Tag from the latest input, used by every callback to ask BaseModel whether other tasks for
     * the same component are still running before the loader is hidden.
     */
    private Integer componentTag;
    /**
     * Recreated on each doSelectProfile call and used later from onSelectProfileSuccess, so that
     * callback depends on doSelectProfile having run first.
     */
    private TransactionConfigurationModel transactionConfigurationModel;
    /**
     * Profile response kept between the two calls and cleared once handed to the view, so a
     * non-null value means the profile step succeeded but its result has not been delivered yet.
     */
    private ResponseSelectProfile responseSelectProfile;

    /**
     * Null input is ignored with no view callback, and the logout callbacks in this class have
     * empty bodies, so no logout result reaches the view.
     */
    public void doLogout(BaseInput input) {
        if (input == null)
            return;

        new LogoutModel(this).requestLogout(input);
    }

    public void doSelectProfile(SelectProfileInput input) {

        // Null input is reported as a failure with code 5 and nothing else runs, so the stored tag
        // and profile keep their earlier values.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSelectProfileFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();

        // This is a reference comparison, so an equal but distinct UserProfile object also drops
        // the held response and forces a new profile call.
        if (userProfile != input.getUserProfile()) {
            responseSelectProfile = null;
        }
        userProfile = input.getUserProfile();
        SelectProfileModel selectProfileModel = new SelectProfileModel(this);
        transactionConfigurationModel = new TransactionConfigurationModel(this);

        // If an earlier response for the same profile is still held, the profile call is skipped
        // and only the remaining step is run again.
        if (responseSelectProfile == null) {

            // The loader is shown only when no other task for this component is running, matching
            // the checks made before hiding it in the callbacks.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();

            selectProfileModel.selectProfile(input, false);
        } else {
            if (ConfigData.getCallAllTransactionConfigServiceAfterLogin()) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().showLoading();
                }

                TransactionConfigurationInput transactionConfigurationInput = new TransactionConfigurationInput(componentTag, null, 0);
                transactionConfigurationModel.loadTransactionConfiguration(transactionConfigurationInput);
            } else {
                // Without the configuration step the held response is delivered directly, and
                // clearing it afterwards makes the next call request the profile again.
                getViewState().onSelectProfileSuccess(responseSelectProfile);
                responseSelectProfile = null;
            }
        }
    }

    //Start Select Profile Callbacks
    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
        // Cleared first so an empty reply never leaves an older response behind.
        responseSelectProfile = null;
        if (response != null) {
            responseSelectProfile = response.body();
        }
        // A missing response or body becomes a generic server error with code 8, and
        // responseSelectProfile stays null, so a retry calls the profile service again.
        if (response == null || response.body() == null) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            ErrorObj errorObj = new ErrorObj("8", null,
                    CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            getViewState().onSelectProfileFailed(errorObj.getMessage(), errorObj);
        } else {
            // The loader is left showing here because the configuration call follows and its
            // callback hides it.
            if (ConfigData.getCallAllTransactionConfigServiceAfterLogin()) {
                TransactionConfigurationInput transactionConfigurationInput = new TransactionConfigurationInput(componentTag, null, 0);
                transactionConfigurationModel.loadTransactionConfiguration(transactionConfigurationInput);
            } else {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onSelectProfileSuccess(responseSelectProfile);
                responseSelectProfile = null;
            }
        }
    }

    /**
     * The profile step only runs while responseSelectProfile is null, so a failure here leaves
     * nothing held and the next call starts again from the profile request.
     */
    @Override
    public void onSelectProfileFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSelectProfileFailed(message, error);
    }
    //End Select Profile Callbacks

    @Override
    public void onLogoutSuccess(Response<ResponseLogout> response) {

    }

    @Override
    public void onLogoutFailed(String message, ErrorObj error) {

    }

    //Start Transaction Configuration Callbacks
    @Override
    public void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> response) {
        if (!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The configuration list is copied into the session. With a null response or body the
        // session is left unchanged, but the held profile response is still reported as a success
        // below.
        if (response != null && response.body() != null) {
            SessionInformation.getSingleton().setTransactionConfigurationItems(new ArrayList<>(response.body().getResult().getItems()));
            for (TransactionConfigurationItem item : response.body().getResult().getItems()) {
                // getAllowToCart returns a Boolean, so the null check avoids unboxing null; the
                // loop stops at the first item that allows the cart, and this code only ever sets
                // the flag to true.
                if (item.getAllowToCart() != null && item.getAllowToCart()) {
                    SessionInformation.getSingleton().setShouldDisplayCart(true);
                    break;
                }
            }
        }
        // Delivers the response held since the profile step, then clears it so a later call starts
        // over.
        getViewState().onSelectProfileSuccess(responseSelectProfile);
        responseSelectProfile = null;

    }

    @Override
    public void onTransactionConfigurationSuccess(int totalPages) {

    }

    public void onTransactionIdAvailable() {

    }

    public void onTransactionIdNotAvailable() {

    }

    /**
     * On failure responseSelectProfile is kept, so the next doSelectProfile call for the same
     * profile retries only the configuration step.
     */
    @Override
    public void onTransactionConfigurationFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // An error from the configuration call is reported to the view as a profile selection
        // failure.
        getViewState().onSelectProfileFailed(error, errorObj);
    }
    //End Transaction Configuration Callbacks

}

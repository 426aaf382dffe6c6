/*
 * Selects a user profile on the server and, on success, stores account, profile and session data
 * before notifying a SelectProfileListener. selectProfile records the profile and refresh flag in
 * fields and starts the request with this model as its own callback, so onTaskSuccess reads those
 * fields later. Refresh runs update only the login accounts, profile picture and saved last
 * profile.
 */
package core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.request.login.RequestSelectProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.SubscriptionsUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class SelectProfileModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseSelectProfile> {
    public static final int defaultTag = 0;

    public final SelectProfileListener listener;
    /**
     * profile and isRefresh are written by selectProfile and read in onTaskSuccess, so they hold
     * the values of the most recent selectProfile call.
     */
    public UserProfile profile;
    public boolean isRefresh;

    public SelectProfileModel(SelectProfileListener listener) {
        this.listener = listener;
    }

    /**
     * Serializes the profile to JSON with Gson, encrypts it with FetchSecretTask.encryptBody and
     * stores it under PREF_LAST_PROFILE; apply() writes asynchronously, so this returns before the
     * disk write.
     */
    public static void saveLastProfile(UserProfile userProfile) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoreApplicationClass.getInstance().getContext());
        String jsonProfile = new Gson()
                .toJson(userProfile);
        String encryptedObject = FetchSecretTask.encryptBody(jsonProfile);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PREF_LAST_PROFILE", encryptedObject);
        editor.apply();
    }

    public void selectProfile(final SelectProfileInput selectProfileInput, boolean isRefresh) {
        NetworkService.cleanCache();
        this.isRefresh = isRefresh;
        profile = selectProfileInput.getUserProfile();
        // getUserProfile() is dereferenced here, so a null profile in the input throws before any
        // request is sent; only its contract number and the extended properties go into the
        // request.
        final RequestSelectProfile request = new RequestSelectProfile(selectProfileInput.getUserProfile().getContractNumber(), selectProfileInput.getSelectProfileExtendedProperties());
        HashMap extraHeaders = mergeMaps(null, selectProfileInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, services -> {
            Call<ResponseSelectProfile> call = services.selectProfile(request);
            executeTask(selectProfileInput.getComponentTag(), call, SelectProfileModel.this);
        });
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onSelectProfileFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseSelectProfile> call, Response<ResponseSelectProfile> response) {

        // The login accounts are replaced on every success: with the result's accounts when
        // response, body and accounts are present, otherwise with null, so accounts from an
        // earlier profile do not remain.
        if (response != null && response.body() != null && response.body().getResult().getAccounts() != null) {
            ConfigData.setLoginAccounts(response.body().getResult().getAccounts());
        } else {
            ConfigData.setLoginAccounts(null);
        }

        SessionInformation.getSingleton().setProfilePicture(null);

        //registar ultimo perfil utilizado
        saveLastProfile(profile);

        // The customer data id comes from the stored profile, not from the response.
        if (response != null && response.body() != null && !isRefresh) {
            ConfigData.setCustomerDataId(profile.getCustomerDataId());

            if (response.body().getResult() != null) {

                //guardar isCorporate
                if (response.body().getResult().getUserType().getCorporate() != null)
                    SessionInformation.getSingleton().setIsCorporate(response.body().getResult().getUserType().getCorporate());

                // Config ids and transaction permissions are copied into new ArrayLists before
                // being stored in the session.
                if (response.body().getResult().getConfigIds() != null) {
                    SessionInformation.getSingleton().setConfigsIds(new ArrayList<>(response.body().getResult().getConfigIds()));
                }

                if (response.body().getResult().getTransactionsPermissions() != null) {
                    SessionInformation.getSingleton().setTransactionPermissions(new ArrayList<>(response.body().getResult().getTransactionsPermissions()));
                }

                // An empty or null subscription list leaves the previous social banking data in
                // the session.
                if (response.body().getResult().getSubscriptionObjects() != null && !response.body().getResult().getSubscriptionObjects().isEmpty()) {
                    SessionInformation.getSingleton().setSocialBankingData(SubscriptionsUtils.getSocialBankingSubscriptionData(response.body().getResult().getSubscriptionObjects()));
                }
            }
        }

        // The listener is notified only after all storage above, and receives the response even
        // when its body is null.
        listener.onSelectProfileSuccess(response);
    }

    public interface SelectProfileListener {
        void onSelectProfileSuccess(Response<ResponseSelectProfile> response);

        void onSelectProfileFailed(String message, ErrorObj errorObj);
    }

}

/*
 * Drives the password recovery calls: fetching identity keys, validating the user, validating
 * security answers and sending a recovery one-time token. All four listeners are supplied at
 * construction. Each method builds its request and merges headers, waits for NetworkService to
 * provide an api interface, then creates the call and hands it to executeTask with a new callback
 * object tied to this model. No order between the steps is checked here; each method can be called
 * on its own.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverQuestionsInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverUserInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class PasswordRecoveryModel extends BaseModel
{
    public final IdentityKeysListener identityKeysListener;
    public final ValidateRecoverUserListener validateRecoverUserListener;
    public final SendRecoverTokenListener sendRecoverTokenListener;
    public final ValidateRecoverQuestionsListener validateRecoverQuestionsListener;

    /**
     * The parameter order differs from the field order: the questions listener comes third and the
     * send-token listener fourth, so callers passing listeners positionally must follow this
     * signature.
     */
    public PasswordRecoveryModel(IdentityKeysListener identityKeysListener, ValidateRecoverUserListener validateRecoverUserListener, ValidateRecoverQuestionsListener validateRecoverQuestionsListener, SendRecoverTokenListener sendRecoverTokenListener) {
        this.identityKeysListener = identityKeysListener;
        this.validateRecoverUserListener = validateRecoverUserListener;
        this.validateRecoverQuestionsListener = validateRecoverQuestionsListener;
        this.sendRecoverTokenListener = sendRecoverTokenListener;
    }

    public final void getIdentityKeys(final BaseInput baseInput)
    {
        // Each method creates its own callback per call rather than keeping it in a field, so
        // concurrent requests of the same kind do not share one callback.
        IdentityKeysCallback identityKeysCallback = new IdentityKeysCallback(this);
        // The identity keys request sends only the input's extended properties, wrapped in a
        // RequestEmpty.
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap<String, String> headers = mergeMaps(null, baseInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseIdentityKeys> call = apiInterface.fetchIdentityKeys(requestEmpty);
            executeTask(baseInput.getComponentTag(), call, identityKeysCallback);
        });
    }

    /**
     * Unlike getIdentityKeys and getSendRecoverToken, this method and validateRecoverUser take a
     * caller header map, which is merged with the input's custom extra headers before the request.
     */
    public final void validateRecoverQuestions(HashMap<String, String> headers, final PasswordRecoveryValidateRecoverQuestionsInput input)
    {
        ValidateRecoverQuestionsCallback validateRecoverQuestionsCallback = new ValidateRecoverQuestionsCallback(this);
        // The security answers from the input go into the request unchanged; no count or format
        // check is made here.
        RequestValidateRecoverQuestions requestValidateRecoverQuestions = new RequestValidateRecoverQuestions(input.getExtendedProperties(), input.getSecurityAnswers());
        headers = mergeMaps(headers, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseGeneric> call = apiInterface.validateRecoverQuestions(requestValidateRecoverQuestions);
            executeTask(input.getComponentTag(), call, validateRecoverQuestionsCallback);
        });
    }

    public final void validateRecoverUser(HashMap<String, String> headers, final PasswordRecoveryValidateRecoverUserInput input)
    {
        ValidateRecoverUserCallback validateRecoverUserCallback = new ValidateRecoverUserCallback(this);
        // RecoverData starts with the username and an empty ArrayList, and the input's single
        // recover data item is then added through getItems().
        RecoverData recoverData = new RecoverData(input.getUsername(), new ArrayList<>());
        recoverData.getItems().add(input.getRecoverDataItem());
        RequestValidateRecoverUser requestValidateRecoverUser = new RequestValidateRecoverUser(input.getExtendedProperties(), recoverData);
        // Assigns the merged map back to the headers parameter, which is what createWithCallback
        // receives.
        headers = BaseModel.mergeMaps(headers, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseValidateRecoverUser> call = apiInterface.validateRecoverUser(requestValidateRecoverUser);
            executeTask(input.getComponentTag(), call, validateRecoverUserCallback);
        });
    }

    public final void getSendRecoverToken(final BaseInput baseInput) {
        SendRecoverTokenCallback sendRecoverTokenCallback = new SendRecoverTokenCallback(this);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap<String, String> headers = mergeMaps(null, baseInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            // The send-token call goes to sendPasswordRecoveryOtp, and its success type is
            // ResponseOtpTokenPasswordRecovery, which SendRecoverTokenListener receives wrapped in
            // a Response.
            Call<ResponseOtpTokenPasswordRecovery> call = apiInterface.sendPasswordRecoveryOtp(requestEmpty);
            executeTask(baseInput.getComponentTag(), call, sendRecoverTokenCallback);
        });
    }

    //Interfaces
    public interface IdentityKeysListener {
        void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> response);

        void onGetIdentityKeysFailed(String errorCode, ErrorObj errObj);
    }

    public interface ValidateRecoverQuestionsListener {
        void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> response);

        void onValidateRecoverQuestionsFailed(String errorCode, ErrorObj errObj);
    }

    public interface ValidateRecoverUserListener {
        void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> response);

        void onValidateRecoverUserFailed(String errorCode, ErrorObj errObj);
    }

    /**
     * Each listener pairs a success method taking the full Retrofit Response with a failure method
     * taking an error code and an ErrorObj.
     */
    public interface SendRecoverTokenListener {
        void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> response);

        void onGetSendRecoverTokenFailed(String errorCode, ErrorObj errObj);
    }
}

/*
 * Loads a user's aliases and changes the omnichannel code for a Moxy view, offering a real change,
 * a change without credentials and a simulated change. Each public request rejects bad input
 * through a private error helper and stores its componentTag. It then builds an
 * OmnichannelCodeModel with a listener and passes it the input plus an optional header map. The
 * presenter implements both model listener interfaces and serves the alias and regular change
 * callbacks. The simulation instead uses its own anonymous listener that routes results to the
 * view's simulation methods. All callbacks read the shared componentTag field to decide whether to
 * hide loading.
 */
package com.obledor.android.core.features.presenters.changeOmnichannelCode;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.changeOmnichannelCode.ChangeOmnichannelCodeView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.changeOmnichannelCode.ChangeOmnichannelCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeOmnichannelCode.ResponseAllUserAlias;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.changeOmnichannelCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;

import core.OmnichannelCodeModel;

import app.network.api.AppResources;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ChangeOmnichannelCodePresenter<T extends ChangeOmnichannelCodeView> extends BasePresenter<T> implements OmnichannelCodeModel.AllUserAliasListener, OmnichannelCodeModel.ChangeOmnichannelCodeListener {

    public static final int CHANGE_OMNICHANNEL_CODE_TRANSACTION_ID = 3025;

    /**
     * Component tag of the last request. One field serves every request kind, so starting another
     * request before a callback arrives changes the tag that callback checks.
     */
    private int componentTag;

    public void getAllUserAlias(BaseInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetAllUserAlias();
        } else {
            componentTag = baseInput.getComponentTag();
            // The cast selects the alias listener, since this presenter implements both listener
            // interfaces the model can take.
            OmnichannelCodeModel model = new OmnichannelCodeModel((OmnichannelCodeModel.AllUserAliasListener) this);
            if (!BaseModel.existPendingTasks(baseInput.getComponentTag())) {
                getViewState().showLoading();
            }
            model.getAllUserAlias(baseInput);
        }
    }

    /**
     * The view receives the generic server error text as its message, while the ErrorObj, with
     * code "5", holds the invalid-input text.
     */
    private void invalidPresenterInputErrorOnGetAllUserAlias() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAllUserAliasFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    @Override
    public void onGetAllUserAliasSuccess(Response<ResponseAllUserAlias> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Output is built only when both body and result exist. Error, status and headers come
        // from the body, and the extended properties and the main and alternative aliases come
        // from the result. Otherwise the view gets null.
        if (response.body() != null && response.body().getResult() != null) {
            AllUserAliasOutput allUserAliasOutput = new AllUserAliasOutput(response.body().getError(),
                    response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    response.body().getResult().getMainAlias(),
                    response.body().getResult().getAlternativeAlias());

            getViewState().onGetAllUserAliasSuccess(allUserAliasOutput);
        }
        else
            getViewState().onGetAllUserAliasSuccess(null);
    }

    @Override
    public void onGetAllUserAliasFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAllUserAliasFailed(errorMessage, errorObj);
    }

    /**
     * Returns a new empty map on each call; the input is not read.
     */
    public HashMap<String, String> buildHashMapForChangeOmnichannelCodeTransactionAuthentication(ChangeOmnichannelCodeInput inputParams) {
        return new HashMap<>();
    }

    /**
     * Likewise returns a new empty map without reading the input.
     */
    public HashMap<String, String> buildChangeOmnichannelCodeSMSHashMap(ChangeOmnichannelCodeInput inputParams) {
        return new HashMap<>();
    }

    public void changeOmnichannelCode(ChangeOmnichannelCodeInput changeOmnichannelCodeInput) {
        // A null input and a null new alias value both end in the same failure callback. Neither
        // reaches the model or touches the loading state.
        if (changeOmnichannelCodeInput == null) {
            invalidPresenterInputErrorOnChangeOmnichannelCode();
        } else if (changeOmnichannelCodeInput.getNewAliasValue() == null) {
            invalidPresenterInputErrorOnChangeOmnichannelCode();
        } else {
            componentTag = changeOmnichannelCodeInput.getComponentTag();
            OmnichannelCodeModel model = new OmnichannelCodeModel((OmnichannelCodeModel.ChangeOmnichannelCodeListener) this);
            if (!BaseModel.existPendingTasks(changeOmnichannelCodeInput.getComponentTag())) {
                getViewState().showLoading();
            }
            // Headers carry the credential type and the trimmed value that
            // FetchSecretTask.encryptPasswordInteractionID returns for the token.
            HashMap<String, String> hashMap = new HashMap<String, String>() {{
                put("OBLEDOR-ACCESSCODETYPE", changeOmnichannelCodeInput.getCredentialType());
                put("ITSAPP-TOKEN", (FetchSecretTask.encryptPasswordInteractionID(changeOmnichannelCodeInput.getTokenValue())).trim());
            }};

            model.changeOmnichannelCode(hashMap, changeOmnichannelCodeInput);
        }
    }

    public void changeOmnichannelCodeWithoutCredentials(ChangeOmnichannelCodeInput changeOmnichannelCodeInput) {
        if (changeOmnichannelCodeInput == null) {
            invalidPresenterInputErrorOnChangeOmnichannelCode();
        } else if (changeOmnichannelCodeInput.getNewAliasValue() == null) {
            invalidPresenterInputErrorOnChangeOmnichannelCode();
        } else {
            componentTag = changeOmnichannelCodeInput.getComponentTag();
            OmnichannelCodeModel model = new OmnichannelCodeModel((OmnichannelCodeModel.ChangeOmnichannelCodeListener) this);
            if (!BaseModel.existPendingTasks(changeOmnichannelCodeInput.getComponentTag())) {
                getViewState().showLoading();
            }
            // Passing null instead of a header map sends neither credential type nor token.
            // Results arrive at the presenter's own change callbacks.
            model.changeOmnichannelCode(null, changeOmnichannelCodeInput);
        }
    }

    public void changeOmnichannelCodeSimulation(ChangeOmnichannelCodeInput changeOmnichannelCodeInput) {
        if (changeOmnichannelCodeInput == null) {
            invalidPresenterInputErrorOnChangeOmnichannelCodeSimulation();
        } else if (changeOmnichannelCodeInput.getNewAliasValue() == null) {
            invalidPresenterInputErrorOnChangeOmnichannelCodeSimulation();
        } else {
            this.componentTag = changeOmnichannelCodeInput.getComponentTag();
            // This anonymous listener mirrors the presenter's change callbacks but calls the
            // view's simulation methods, so simulation results never reach the view's regular
            // change methods. It reads the outer componentTag field when it runs, not a copy taken
            // now.
            OmnichannelCodeModel model = new OmnichannelCodeModel(new OmnichannelCodeModel.ChangeOmnichannelCodeListener() {
                @Override
                public void onChangeOmnichannelCodeSuccess(Response<ResponseGeneric> response) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }
                    // Only the body is checked here. GenericTransactionOutput receives the body
                    // together with whatever result it holds.
                    if (response.body() != null) {
                        GenericTransactionOutput output = new GenericTransactionOutput(response.body(), response.body().getResult());
                        getViewState().onChangeOmnichannelCodeSimulationSuccess(output);
                    } else
                        getViewState().onChangeOmnichannelCodeSimulationSuccess(null);
                }

                @Override
                public void onChangeOmnichannelCodeFailed(String errorMessage, ErrorObj errorObject) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }
                    getViewState().onChangeOmnichannelCodeSimulationFailed(errorMessage, errorObject);

                }
            });

            // Loading is decided after the model is built but before the request starts, under the
            // same no-pending-tasks rule as the other requests.
            if (!BaseModel.existPendingTasks(changeOmnichannelCodeInput.getComponentTag())) {
                getViewState().showLoading();
            }
            // The only header is the simulation flag "true"; no credential type or token is sent.
            HashMap<String, String> hashMap = new HashMap<String, String>() {{
                put("ITSAPP-ISSIMULATION", "true");
            }};
            model.changeOmnichannelCode(hashMap, changeOmnichannelCodeInput);
        }
    }

    @Override
    public void onChangeOmnichannelCodeSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A missing body still reaches the view as a success with a null output, so views must
        // check for null.
        if (response.body() != null) {
            GenericTransactionOutput output = new GenericTransactionOutput(response.body(), response.body().getResult());
            getViewState().onChangeOmnichannelCodeSuccess(output);
        } else
            getViewState().onChangeOmnichannelCodeSuccess(null);
    }

    @Override
    public void onChangeOmnichannelCodeFailed(String errorMessage, ErrorObj errorObject) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onChangeOmnichannelCodeFailed(errorMessage, errorObject);
    }

    /**
     * Shared by both real change paths. The simulation path has its own helper, so its errors go
     * to the simulation callback.
     */
    private void invalidPresenterInputErrorOnChangeOmnichannelCode() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onChangeOmnichannelCodeFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    private void invalidPresenterInputErrorOnChangeOmnichannelCodeSimulation() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onChangeOmnichannelCodeSimulationFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }
}

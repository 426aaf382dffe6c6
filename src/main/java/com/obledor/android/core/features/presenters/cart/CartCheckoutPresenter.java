/*
 * Presenter that submits a cart checkout through CartCheckoutModel and reports the result to a
 * CartCheckoutView. cartCheckout builds a map of authentication headers from the input's
 * credential type and token, with the token passed through
 * FetchSecretTask.encryptPasswordInteractionID. cartCheckoutWithoutCredentials passes null in
 * place of that map. Both methods store the component tag, may show loading and start the model
 * with this presenter as callback. On success the cart counter cache is cleared before the view is
 * told. The view receives a CartCheckoutPresenterOutput built from the response body and its
 * result item.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cart.CartCheckoutView;
import com.obledor.android.core.model.input.cart.CartCheckoutPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;
import com.obledor.android.core.security.FetchSecretTask;

import app.network.api.AppResources;

import core.CartCheckoutModel;
import core.CartCheckoutModel.CartCheckoutCallback;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CartCheckoutPresenter<T extends CartCheckoutView> extends BasePresenter<T> implements CartCheckoutCallback {

    private final static String TAG = CartCheckoutPresenter.class.getSimpleName();

    /**
     * Replaced by each checkout call.
     */
    private CartCheckoutModel cartCheckoutModel;

    /**
     * Set by either checkout method and read by both callbacks for the loading check.
     */
    private Integer componentTag;

    public static final int TRANSACTION_ID = 10;

    public CartCheckoutPresenter() {
    }

    public void cartCheckout(final CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        if (cartCheckoutPresenterInput != null) {
            componentTag = cartCheckoutPresenterInput.getComponentTag();
            cartCheckoutModel = new CartCheckoutModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            String credentialType = cartCheckoutPresenterInput.getCredentialType();
            String tokenValue = cartCheckoutPresenterInput.getTokenValue();

            // Authentication headers are only sent when both credential type and token are present
            HashMap<String, String> authenticationProperties = new HashMap<>();
            if (credentialType != null && tokenValue != null) {
                authenticationProperties.put("OBLEDOR-ACCESSCODETYPE", credentialType);
                // The header holds the encrypted form of the token with surrounding whitespace
                // trimmed, never the raw token value.
                final String encryptedToken = FetchSecretTask.encryptPasswordInteractionID(tokenValue);
                authenticationProperties.put("ITSAPP-TOKEN", encryptedToken.trim());
            }

            // If either value was null the map stays empty and is still passed, which differs from
            // the null map that cartCheckoutWithoutCredentials passes.
            cartCheckoutModel.processCartCheckout(authenticationProperties, cartCheckoutPresenterInput);
        } else {
            // Null input fails at once with code "5" and the invalid-input message, and no header
            // is built and no loader is shown.
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onCartCheckoutFailed(errorMessage, errorObj);
        }
    }

    public void cartCheckoutWithoutCredentials(final CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        if (cartCheckoutPresenterInput != null) {
            componentTag = cartCheckoutPresenterInput.getComponentTag();
            cartCheckoutModel = new CartCheckoutModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // Apart from skipping the header build, passing null instead of a map is the only
            // difference from cartCheckout.
            cartCheckoutModel.processCartCheckout(null, cartCheckoutPresenterInput);
        } else {
            String errorCode = "5";
            final ErrorObj errorObj = new ErrorObj(errorCode, null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onCartCheckoutFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onCartCheckoutSuccess(Response<ResponseCartProcess> response) {
        // The cart counter cache is cleared first, ahead of the loading check, so it happens even
        // when the response is null.
        NetworkService.cleanResponseFromCache("private/cart/counter");
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // The output pairs the whole body with the result item taken from that same body.
            getViewState().onCartCheckoutSuccess(new CartCheckoutPresenterOutput(response.body(), response.body().getResult().getItem()));
        } else {
            getViewState().onCartCheckoutSuccess(null);
        }
    }

    /**
     * A failed checkout leaves the cart counter cache untouched.
     */
    @Override
    public void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCartCheckoutFailed(errorMessage, errorObj);
    }

    public HashMap<String, String> buildHashMapForTransactionAuthentication(CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        return new HashMap<>();
    }

    public HashMap<String, String> buildCartCheckoutSMSHashMap(CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        return new HashMap<>();
    }
}

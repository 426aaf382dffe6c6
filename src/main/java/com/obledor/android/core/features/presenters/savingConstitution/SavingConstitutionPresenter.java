/*
 * Drives opening a term deposit: it loads saving products and interest rates, keeps the product
 * the user picked, and submits the deposit either immediately or as a store-and-forward request.
 * Each request method records the input's component tag in one shared field, creates a fresh model
 * with the presenter as listener, shows loading when no tasks are pending for that tag, and starts
 * the call. The matching callbacks hide loading under the same check and forward the outcome to
 * the view state. Helper methods build parameter maps for SMS tokens and transaction
 * authentication, and two methods drop cached responses.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingConstitution.SavingConstitutionView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import core.InterestRatesModel;
import core.TermDepositModel;
import core.SavingProductsRequester;

import app.network.api.SingleEntryMap;
import app.network.api.AppResources;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SavingConstitutionPresenter<T extends SavingConstitutionView> extends BasePresenter<T> implements SavingProductsRequester.SavingProductsListener, InterestRatesModel.InterestRatesListener, TermDepositModel.CreateSavingListener {

    /**
     * Overwritten by every request method (products, rates, new deposit, store-and-forward) and
     * read by all callbacks, so interleaved requests end up sharing whichever value was set last.
     */
    private Integer componentTag;

    /**
     * Only stored and returned through the setter and getter; no request method here reads it.
     */
    private SavingProduct selectedSavingProduct;

    public static final int TRANSACTION_ID = 248;

    /**
     * Puts each argument under a fixed numeric string key and returns a new map on each call;
     * values are stored as given, null included.
     */
    public HashMap<String, String> getHashMapForSmsToken(String transactionType, String currency, String amount, String interestRate, String fromAccount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("2", transactionType);
        params.put("3", currency);
        params.put("4", amount);
        params.put("6", interestRate);
        params.put("9", fromAccount);

        return params;
    }

    public void getSavingProducts(BaseInput getSavingProductsInput) {
        // Null input is reported to the view as a failure with an invalid-input ErrorObj, and it
        // never reaches the requester or the loading indicator.
        if (getSavingProductsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSavingProductsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = getSavingProductsInput.getComponentTag();
        SavingProductsRequester savingProductsRequester = new SavingProductsRequester(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        savingProductsRequester.getSavingProducts(getSavingProductsInput);
    }

    @Override
    public void onGetSavingProductsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSavingProductsFailed(message, errorObj);
    }

    @Override
    public void onGetSavingProductsSuccess(Response<ResponseSavingProductsImage> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response reaches the view as a success with a null body rather than as a failure.
        if (result != null) {
            getViewState().onGetSavingProductsSuccess(result.body());
        } else {
            getViewState().onGetSavingProductsSuccess(null);
        }
    }

    /**
     * Same sequence as getSavingProducts but through InterestRatesModel; this call also overwrites
     * componentTag.
     */
    public void getInterestRates(InterestRatesInput interestRatesInput) {
        if (interestRatesInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInterestRatesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = interestRatesInput.getComponentTag();
        InterestRatesModel interestRatesModel = new InterestRatesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        interestRatesModel.getInterestRates(interestRatesInput);
    }

    @Override
    public void onGetInterestRatesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetInterestRatesFailed(message, errorObj);
    }

    @Override
    public void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (result != null) {
            getViewState().onGetInterestRatesSuccess(result.body());
        } else {
            getViewState().onGetInterestRatesSuccess(null);
        }
    }

    public void setSelectedSavingProduct(SavingProduct selectedSavingProduct) {
        this.selectedSavingProduct = selectedSavingProduct;
    }

    public SavingProduct getSelectedSavingProduct() {
        return selectedSavingProduct;
    }


    public void makeNewSaving(NewTermDepositInput newTermDepositInput) {
        if (newTermDepositInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCreateSavingFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = newTermDepositInput.getComponentTag();
        TermDepositModel termDepositModel = new TermDepositModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        // The two credential headers are added together, and only when the credential type is
        // non-null and non-empty; the token value passes through
        // FetchSecretTask.encryptPasswordInteractionID and is trimmed.
        if (newTermDepositInput.getCredentialType() != null && !newTermDepositInput.getCredentialType().isEmpty()) {
            headers.put("OBLEDOR-ACCESSCODETYPE", newTermDepositInput.getCredentialType());
            headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(newTermDepositInput.getTokenValue()).trim());
        }

        final String favId = newTermDepositInput.getFavoriteId();
        // The favourite-id header does not depend on the credential check, so a request can carry
        // it with or without the credential headers.
        if (favId != null && !favId.isEmpty()) {
            headers.put("ITSAPP-FAVID", favId);
        }
        termDepositModel.createTermDeposit(headers, newTermDepositInput);
    }

    @Override
    public void onCreateSavingFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCreateSavingFailed(message, errorObj);
    }

    @Override
    public void onCreateSavingSuccess(Response<ResponseNewTermDeposit> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body is wrapped in NewTermDepositOutput for the view; a null Response gives a null
        // output.
        if (result != null) {
            getViewState().onCreateSavingSuccess(new NewTermDepositOutput(result.body()));
        } else {
            getViewState().onCreateSavingSuccess(null);
        }
    }

    /**
     * Copies the deposit fields into a map keyed by field name. getLenght, getAutoRenewal and
     * getCapitalizeInterest are converted with toString, so each must be non-null or a
     * NullPointerException is thrown; the other values are stored as returned, null included.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(NewTermDepositInput newTermDepositInput) {
        HashMap<String, String> params = new HashMap<>();
        params.put("TermDepositProductId", newTermDepositInput.getTermDepositProductId());
        params.put("TermDepositProductDescription", newTermDepositInput.getTermDepositProductDescription());
        params.put("CurrentAccountNumber", newTermDepositInput.getCurrentAccountNumber());
        params.put("Amount", newTermDepositInput.getAmount());
        params.put("Currency", newTermDepositInput.getCurrency());
        params.put("Lenght", newTermDepositInput.getLenght().toString());
        params.put("LenghtTypeId", newTermDepositInput.getLenghtTypeId());
        params.put("MaturityTypeId", newTermDepositInput.getMaturityTypeId());
        params.put("AutoRenewal", newTermDepositInput.getAutoRenewal().toString());
        params.put("BeginDate", newTermDepositInput.getBeginDate());
        params.put("CapitalizeInterest", newTermDepositInput.getCapitalizeInterest().toString());
        params.put("InterestRate", newTermDepositInput.getInterestRate());
        params.put("MonthlyReinforcementValue", newTermDepositInput.getMonthlyReinforcementValue());
        return params;
    }

    /**
     * Sends the deposit as store-and-forward through the same createTermDeposit call and callbacks
     * as makeNewSaving. The input must be non-null because its component tag is read first.
     */
    public void addToStoreAndForward(NewTermDepositInput newTermDepositInput) {
        componentTag = newTermDepositInput.getComponentTag();
        TermDepositModel termDepositModel = new TermDepositModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The store-and-forward flag is put in the map first, then the operation id is added. The
        // scheduled-date header is added only when a date is set, formatted by
        // DateUtils.getDateStringToServer. This path sends no credential or favourite headers.
        HashMap<String, String> headers = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", newTermDepositInput.getOperationId());
        if (newTermDepositInput.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(newTermDepositInput.getStoreAndForwardDate()));

        }
        termDepositModel.createTermDeposit(headers, newTermDepositInput);
    }

    /**
     * Each method removes the cached response stored under its endpoint path; the interest-rates
     * path is the same one CustomerInterestRatesPresenter clears.
     */
    public void cleanCacheSavingProductsImage() {
        NetworkService.cleanResponseFromCache("private/savings/savingProductsImage");
    }

    public void cleanCacheCustomerInterestRates() {
        NetworkService.cleanResponseFromCache("private/customer/interestRates");
    }
}

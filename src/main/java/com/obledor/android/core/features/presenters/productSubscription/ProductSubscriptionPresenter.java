/*
 * Validates input for five subscription operations (new account, product create, execute, abort
 * and resume), starts the matching model with this presenter as its listener, and relays each
 * outcome to the view state. Invalid input ends at once with a failure callback carrying an
 * ErrorObj with code "5" and the invalid-input message, and no model is created or loading shown.
 * Every request stores its input's component tag in one shared field, and every callback reads
 * that field to ask BaseModel whether tasks are still pending before hiding loading. Success
 * callbacks wrap the response body in an output object, or pass null when the body or its result
 * is missing.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductSubscriptionView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.productSubscription.ProductCreateInput;
import com.obledor.android.core.model.input.productSubscription.ProductExecuteInput;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.response.productSubscription.ResponseGetNewAccount;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;
import com.obledor.android.core.model.output.productSubscription.GetNewAccountOutput;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;

import core.NewAccountModel;
import core.ProductAbortModel;
import core.ProductCreateModel;
import core.ProductExecuteModel;
import core.ProductPresenter;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Generic over the view type so subclasses can bind an extended view; the five listener interfaces
 * let this single instance receive the callbacks of every model it creates.
 */
@InjectViewState
public class ProductSubscriptionPresenter<T extends ProductSubscriptionView> extends BasePresenter<T> implements ProductCreateModel.ProductCreateListener, ProductExecuteModel.ProductExecuteCallback, ProductAbortModel.ProductAbortListener, ProductPresenter.ProductResumeListener, NewAccountModel.NewAccountListener {

    /**
     * Holds the tag of the most recent request only; each callback uses whatever value is stored
     * when it runs, not necessarily the tag of the request that produced it.
     */
    private Integer componentTag;

    public void getNewAccount(BaseInput securityProfileInput) {
        // A null input reports failure without touching the loading indicator, because showLoading
        // has not been called yet.
        if (securityProfileInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetNewAccountFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // The tag must be stored before the pending-task check below and before the request
        // starts, since both that check and the later callback read it.
        componentTag = securityProfileInput.getComponentTag();
        NewAccountModel newAccountModel = new NewAccountModel(this);
        // Loading is shown only when no task is already pending for this tag, so a batch of
        // requests under one tag shares a single indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The result arrives later through onGetNewAccountSuccess or onGetNewAccountError on this
        // presenter.
        newAccountModel.getNewAccount(securityProfileInput);

    }

    @Override
    public void onGetNewAccountError(String message, ErrorObj errorObj) {
        // Loading is hidden only once BaseModel reports no pending task for the stored tag, so the
        // indicator stays up until the last task of a batch ends.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetNewAccountFailed(message, errorObj);
    }

    @Override
    public void onGetNewAccountSuccess(Response<ResponseGetNewAccount> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A missing body or result is still reported as success, with null, so the view must
        // handle a null output.
        if (response.body() == null || response.body().getResult() == null) {
            getViewState().onGetNewAccountSuccess(null);
        } else {
            LoginAccount loginAccount = response.body().getResult();
            // The new account is added to ConfigData before the view is notified, so any view
            // reaction already finds it there.
            ConfigData.addLoginAccount(loginAccount);
            GetNewAccountOutput getNewAccountOutput = new GetNewAccountOutput(loginAccount);
            getViewState().onGetNewAccountSuccess(getNewAccountOutput);
        }

    }

    @Override
    public void onProductAbortFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onProductAbortFailed(message, errorObj);
    }

    @Override
    public void onProductAbortSuccess(Response<ResponseProductAbort> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A missing body or result yields a success call with null.
        ProductAbortOutput returnObject = null;
        if (response.body() != null && response.body().getResult() != null) {
            // The output carries the body's error, status and headers together with the whole
            // result and its extended properties.
            returnObject = new ProductAbortOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
            getViewState().onProductAbortSuccess(returnObject);
        } else {
            getViewState().onProductAbortSuccess(null);
        }
    }

    @Override
    public void onProductCreateFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onProductCreateFailed(message, errorObj);
    }

    @Override
    public void onProductCreateSuccess(Response<ResponseProductCreate> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ProductCreateOutput returnObject = null;
        if (response.body() != null && response.body().getResult() != null) {
            returnObject = new ProductCreateOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
            getViewState().onProductCreateSuccess(returnObject);
        } else {
            getViewState().onProductCreateSuccess(null);
        }

    }

    @Override
    public void onProductExecuteFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onProductExecuteFailed(message, errorObj);
    }

    @Override
    public void onProductExecuteSuccess(Response<ResponseProductExecute> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ProductExecuteOutput returnObject = null;
        if (response.body() != null && response.body().getResult() != null) {
            // The session flag is set to true only when a current step exists and its action list
            // is null or empty; a step that still has actions leaves the flag unchanged, and
            // nothing here ever sets it back to false.
            if (response.body().getResult().getCurrentStep() != null && (response.body().getResult().getCurrentStep().getActions() == null || response.body().getResult().getCurrentStep().getActions().isEmpty())) {
                SessionInformation.getSingleton().setUserHasProducts(true);
            }
            returnObject = new ProductExecuteOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
            getViewState().onProductExecuteSuccess(returnObject);
        } else {
            getViewState().onProductExecuteSuccess(null);
        }

    }

    @Override
    public void onProductResumeFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onProductResumeFailed(message, errorObj);
    }

    /**
     * Resume reuses the create response and output types, so the view receives a
     * ProductCreateOutput for a resumed process.
     */
    @Override
    public void onProductResumeSuccess(Response<ResponseProductCreate> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ProductCreateOutput returnObject = null;
        if (response.body() != null && response.body().getResult() != null) {
            returnObject = new ProductCreateOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult());
            getViewState().onProductResumeSuccess(returnObject);
        } else {
            getViewState().onProductResumeSuccess(null);
        }
    }

    public void productAbort(ProductGenericInput input) {
        // Abort needs a process id; a missing one is treated like a null input.
        if (input == null || input.getProcessId() == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductAbortFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        ProductAbortModel productAbortModel = new ProductAbortModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        productAbortModel.abortProduct(input);
    }

    public void productCreate(ProductCreateInput productCreateInput){
        // Create needs both a product id and a force flag; if either is null, the request is
        // rejected before any model call.
        if (productCreateInput == null || productCreateInput.getProductId() == null || productCreateInput.getForce() == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductCreateFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = productCreateInput.getComponentTag();
        ProductCreateModel productCreateModel = new ProductCreateModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        productCreateModel.requestProductCreate(productCreateInput);
    }

    public void productExecute(ProductExecuteInput productExecuteInput){
        // Execute needs both an action id and an instance id.
        if (productExecuteInput == null || productExecuteInput.getActionId() == null || productExecuteInput.getInstanceId() == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductExecuteFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = productExecuteInput.getComponentTag();
        ProductExecuteModel productExecuteModel = new ProductExecuteModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        productExecuteModel.execute(productExecuteInput);
    }

    public void productResume(ProductGenericInput input) {
        if (input == null || input.getProcessId() == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductResumeFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        // The resume request goes through a ProductPresenter built with this presenter as
        // listener, which answers through onProductResumeSuccess or onProductResumeFailed.
        ProductPresenter productResumeModel = new ProductPresenter(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        productResumeModel.requestProductResume(input);

    }

}

/*
 * Requests the user's transaction limits through TransactionWorkflowModel and relays the result to
 * the view as a UserTransactionLimitsOutput, tagged with the limit type the caller asked to
 * validate. The type is held in a field between the request and the success callback. A second
 * request made before the first answer arrives therefore overwrites it for both responses.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.userTransactionLimit.UserTransactionLimitConstants;
import com.obledor.android.core.features.constants.userTransactionLimit.UserTransactionLimitType;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView;
import com.obledor.android.core.model.input.transactions.UserTransactionLimitsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.output.transactions.UserTransactionLimitsOutput;

import core.TransactionWorkflowModel;

import app.network.api.AppResources;

import retrofit2.Response;

public class TransactionLimitsValidationPresenter<T extends TransactionLimitsValidationView> extends BasePresenter<T>
        implements TransactionWorkflowModel.UserTransactionLimitsListener {

    private UserTransactionLimitType limitToValidate;

    public TransactionLimitsValidationPresenter(){ }

    /**
     * Only the presence of a transaction id is checked; all other fields go to the model
     * unvalidated.
     */
    private boolean userTransactionLimitsInputIsValid(UserTransactionLimitsInput input){
        return input != null && input.getTransactionId() != null;
    }

    /**
     * On invalid input, no request is sent and limitToValidate is left unchanged. The view instead
     * gets onValidateLimitsFailed with error code "5", using the invalid-input text as the
     * message.
     */
    public void getUserTransactionLimits(UserTransactionLimitType limitToValidate, UserTransactionLimitsInput input){
        if(userTransactionLimitsInputIsValid(input)) {
            this.limitToValidate = limitToValidate;
            new TransactionWorkflowModel(this).getUserTransactionLimits(input);
        }else{
            ErrorObj e = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onValidateLimitsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), e);
        }
    }

    @Override
    public void onGetUserTransactionLimitsServiceFailed(String serviceErrorMessage, ErrorObj errorObj) {
        getViewState().onValidateLimitsFailed(serviceErrorMessage, errorObj);
    }

    @Override
    public void onGetUserTransactionLimitsServiceSuccess(Response<ResponseUserTransactionLimits> serviceResponse) {
        // A null body is passed on as a null output, so the view's success handler must cope with
        // receiving no data.
        if(serviceResponse.body() != null)
            getViewState().onValidateLimitsSuccess(new UserTransactionLimitsOutput(limitToValidate, serviceResponse.body()));
        else
            getViewState().onValidateLimitsSuccess(null);
    }

    /**
     * Shorthand that runs the same request, tagged with the transaction-count limit type.
     */
    public void validateUserTransactionLimitCount(UserTransactionLimitsInput input){
        getUserTransactionLimits(UserTransactionLimitConstants.TransactionCount, input);
    }
}

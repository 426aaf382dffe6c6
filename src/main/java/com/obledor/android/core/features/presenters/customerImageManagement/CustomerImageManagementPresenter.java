/*
 * Reads and replaces the selected customer's image through two models, CustomerImageModel for
 * reading and CustomerImageUpdateModel for writing, and this presenter listens to both and relays
 * each outcome to the view. The Base64 string sent with an update is kept until the update
 * succeeds, then copied into the session's matching user profile and the selected profile. Both
 * flows share componentTag, so loading is shown or hidden only when BaseModel reports no pending
 * tasks for the tag of the latest request.
 */
package com.obledor.android.core.features.presenters.customerImageManagement;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import core.CustomerImageModel;
import core.CustomerImageUpdateModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CustomerImageManagementPresenter<T extends CustomerImageManagementView> extends BasePresenter<T> implements CustomerImageModel.CustomerImageListener, CustomerImageUpdateModel.UpdateCustomerImageListener {

    private static final String TAG = "CustomerImageManagementPresenter";
    private Integer componentTag;
    /**
     * Image sent by the latest updateCustomerImage call, held until onUpdateCustomerImageSuccess
     * applies it; a failed update or a null response leaves it in place until the next update
     * replaces it.
     */
    private String customerImageBase64;

    public CustomerImageManagementPresenter() {
        super();
    }

    /**
     * Unlike the update flow, reading the image does not touch the session profiles; the result
     * goes to the view unchanged.
     */
    public void getCustomerImage(BaseInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCustomerImageFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = input.getComponentTag();
        CustomerImageModel customerImageModel = new CustomerImageModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        customerImageModel.getCustomerImage(input);
    }

    @Override
    public void onCustomerImageFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCustomerImageFailed(error, errorObj);
    }

    @Override
    public void onCustomerImageSuccess(Response<ResponseBase64> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (result != null) {
            getViewState().onCustomerImageSuccess(result.body());
        } else {
            getViewState().onCustomerImageSuccess(null);
        }
    }

    @Override
    public void onUpdateCustomerImageFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onUpdateCustomerImageFailed(error, errorObj);
    }

    @Override
    public void onUpdateCustomerImageSuccess(Response<ResponseGeneric> result) {
        // The cached response for the image-insert path is dropped on every success callback,
        // before the null check, so even a null result clears it.
        NetworkService.cleanResponseFromCache("private/favorits/insertCustomerImage");

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (result != null) {
            getViewState().onUpdateCustomerImageSuccess(result.body());

            //Set New Image to Current Customer in List Customer
            for (UserProfile userProfile : SessionInformation.getSingleton().getUserProfiles()) {
                if (userProfile.getCustomerId().equals(SessionInformation.getSingleton().getUserProfileSelected().getCustomerId()) &&
                        userProfile.getContractNumber().equals(SessionInformation.getSingleton().getUserProfileSelected().getContractNumber())) {
                    if (customerImageBase64 != null) {
                        //Set New Image For List of Customers
                        userProfile.setImage(customerImageBase64);
                        //Set New Image For Current Customer
                        SessionInformation.getSingleton().getUserProfileSelected().setImage(customerImageBase64);
                        customerImageBase64 = null;
                    }
                }
            }
        } else {
            getViewState().onUpdateCustomerImageSuccess(null);
        }
    }

    public void updateCustomerImage(UpdateCustomerImageInput updateCustomerImageInput) {
        // A null input produces an update failure on the view with the invalid-input message, and
        // the stored image and tag stay as they were.
        if (updateCustomerImageInput == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUpdateCustomerImageFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        // componentTag and the pending image are stored before the model is called, because the
        // callbacks read both.
        componentTag = updateCustomerImageInput.getComponentTag();
        customerImageBase64 = updateCustomerImageInput.getImageBase64();

        CustomerImageUpdateModel updateCustomerImageModel = new CustomerImageUpdateModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        updateCustomerImageModel.updateCustomerImage(updateCustomerImageInput);
    }
}

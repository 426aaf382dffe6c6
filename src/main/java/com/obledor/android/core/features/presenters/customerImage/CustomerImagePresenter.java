/*
 * Fetches the current customer's image through CustomerImageModel, with this presenter as its
 * listener, and passes the outcome to the view. Before the view hears of either outcome, the reply
 * is turned into a Bitmap and recorded in SessionInformation and CustomLogin. A failure records
 * the user with no picture. The loading indicator is toggled around the request only when
 * BaseModel reports no pending tasks for the request's component tag.
 */
package com.obledor.android.core.features.presenters.customerImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import core.CustomerImageModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CustomerImagePresenter<T extends CustomerImageView> extends BasePresenter<T> implements CustomerImageModel.CustomerImageListener {

    private static final String TAG = "CustomerImagePresenter";
    /**
     * Component tag of the latest request, set by getCustomerImage and read by both callbacks when
     * deciding whether to hide loading; null until a valid request has been made.
     */
    private Integer componentTag;

    public CustomerImagePresenter() {
        super();
    }

    /**
     * A null image records the user with no picture. For a non-null image, the session picture and
     * CustomLogin entry change only if the Base64 text decodes to a valid Bitmap and the session
     * has a customer name; an undecodable image leaves them untouched.
     */
    private void setCustomLoginForCurrentUser(ResponseBase64 image) {
        if (image != null) {

            byte[] imageAsBytes = Base64.decode(image.getBase64Result(), Base64.DEFAULT);

            if (imageAsBytes != null) {
                Bitmap picture = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

                if (picture != null && SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {
                    SessionInformation.getSingleton().setProfilePicture(picture);
                    CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), picture, null);
                    CustomLogin.setPicture(picture);
                }
            }
        } else {
            CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), null, null);
            CustomLogin.setPicture(null);
        }
    }

    public void getCustomerImage(BaseInput input) {
        // A null input never reaches the model: the view gets a failure built from the
        // invalid-input string, and loading is never shown.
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
        setCustomLoginForCurrentUser(null);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCustomerImageFailed(error, errorObj);
    }

    @Override
    public void onCustomerImageSuccess(Response<ResponseBase64> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // setCustomLoginForCurrentUser runs before the view is told, so the session already holds
        // the new picture; a response with a null body takes the no-picture path inside it.
        if (result != null) {
            setCustomLoginForCurrentUser(result.body());
            getViewState().onCustomerImageSuccess(result.body());
        } else {
            setCustomLoginForCurrentUser(null);
            getViewState().onCustomerImageSuccess(null);
        }
    }

}

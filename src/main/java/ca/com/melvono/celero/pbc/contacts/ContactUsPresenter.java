/*
 * Runs the contact request for a ContactUsView. contactUs shows loading and starts a fresh
 * ContactUsModel with this presenter as listener. Each outcome hides loading before passing the
 * result to the view state.
 */
package ca.com.melvono.celero.pbc.contacts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ContactUsPresenter extends BasePresenter<ContactUsView> implements ContactUsModel.ContactUsListener {

    public void contactUs(ContactUsRequest request) {
        getViewState().showLoading();
        ContactUsModel contactUsModel = new ContactUsModel();
        // The tag is the identity hash of this class, so it is the same for every request made in
        // one process.
        contactUsModel.contactUs(ContactUsPresenter.class.hashCode(), request, this);
    }

    @Override
    public void onContactUsSuccess(ResponseObjectResultDefault response_object_result) {
        getViewState().hideLoading();
        getViewState().onContactUsSuccess(response_object_result);
    }

    @Override
    public void onContactUsFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onContactUsFailed(errorMessage, errorObj);
    }
}

/*
 * Drives the contact-info update screen; @InjectViewState makes getViewState() return the
 * UpdateContactInfoView$$State supplied by the provider. updateContactInfo shows loading and
 * starts a new model request. The model reports back through the listener methods this presenter
 * implements, and each hides loading before it forwards the result.
 */
package ca.com.melvono.celero.pbc.passwordRecovery.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.chequeDeposit.ChequeDepositStep1Fragment;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class UpdateContactInfoPresenter extends BasePresenter<UpdateContactInfoView> implements
        UpdateContactInfoModel.UpdateContactInfoListener {
    @Override
    public void onUpdateContactInfoFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onUpdateContactInfoFailed(message, errorObj);
    }

    @Override
    public void onUpdateContactInfoSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        getViewState().hideLoading();
        getViewState().onUpdateContactInfoSuccess(responseObjectResultDefault);
    }

    public void updateContactInfo() {
        getViewState().showLoading();
        UpdateContactInfoModel updateContactInfoModel = new UpdateContactInfoModel();
        // This presenter is passed as the listener, so the model's outcome lands in the two
        // callbacks above.
        updateContactInfoModel.updateContactInfo(ChequeDepositStep1Fragment.class.hashCode(), this);
    }
}

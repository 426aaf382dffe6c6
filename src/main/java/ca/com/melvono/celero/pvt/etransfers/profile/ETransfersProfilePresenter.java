/*
 * Sends e-Transfer profile fetch and update requests to a new ETransfersProfileModel on each call,
 * and passes itself as the listener. Every callback forwards its result or error to the view
 * state. Loading is shown when a request starts only if the component tag has no pending tasks.
 * After a callback, loading is hidden only once no tasks under that tag remain pending. This lets
 * overlapping requests under one tag share a single loading display.
 */
package ca.com.melvono.celero.pvt.etransfers.profile;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileView;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import moxy.InjectViewState;

@InjectViewState
public class ETransfersProfilePresenter extends BasePresenter<ETransfersProfileView>
        implements ETransfersProfileModel.GetETransfersProfileListener, ETransfersProfileModel.UpdateETransfersProfileListener {

    public ETransfersProfilePresenter() {
    }

    public void getETransfersProfile(int componentTag) {
        // The pending check happens before the request is queued, so the first request under a tag
        // shows loading and later overlapping ones do not show it again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        new ETransfersProfileModel().getETransfersProfile(componentTag, this);
    }

    @Override
    public void onGetETransfersProfileFailed(int componentTag, String message, ErrorObj error) {
        getViewState().onGetETransfersProfileFailed(message, error);

        // The check runs after the result is delivered, so loading stays up while any other task
        // under the same tag is still in flight.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onGetETransfersProfileSuccess(int componentTag, ResponseObjectResult<ETransfersProfileDto> result) {
        getViewState().onGetETransfersProfileSuccess(result);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onUpdateETransfersProfileFailed(int componentTag, String message, ErrorObj error) {
        getViewState().onUpdateETransfersProfileFailed(message, error);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onUpdateETransfersProfileSuccess(int componentTag, ResponseObjectResultCredentials response) {
        getViewState().onUpdateETransfersProfileSuccess(response);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    void updateETransfersProfile(int componentTag, String username, String password, ETransfersProfileDto eTransfersProfileDto) {
        // The password is encrypted and trimmed before anything else, so only the encrypted value
        // goes into the request headers.
        password = FetchSecretTask.encryptPasswordInteractionID(password).trim();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The username and encrypted password travel as extra headers built by
        // MobileCredentialsUtils, and the profile travels as the DTO body.
        new ETransfersProfileModel().updateETransfersProfile(componentTag, MobileCredentialsUtils.getExtraHeaders(username, password), eTransfersProfileDto, this);
    }
}

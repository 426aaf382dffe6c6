/*
 * Loads contact info for the alerts screen: getContactInfo starts the request through
 * ContactInfoModel with this presenter as listener, and the model answers through one of the two
 * callbacks below. Results go through the view state, so they reach the screen even if it is
 * detached when the reply arrives.
 */
package ca.com.melvono.celero.pvt.alerts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoModel;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class AlertContactInfoPresenter extends BasePresenter<AlertContactInfoView> implements ContactInfoModel.GetContactInfoListener {

    /**
     * The pending-task check runs before the request starts, so the loader is shown here only
     * when nothing else is running under this task id.
     */
    void getContactInfo(int taskId) {
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().showLoading();
        }
        new ContactInfoModel().getContactInfo(taskId, this);
    }

    @Override
    public void onGetContactInfoSuccess(int taskId, ResponseObjectResult<ContactInfoDto> responseObject) {

        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().hideLoading();
        }
        getViewState().onGetContactSuccess(responseObject.getResult());

    }

    @Override
    public void onGetContactInfoFailed(int taskId, String errorMessage, ErrorObj error) {

        // The failure path hides the loader without the pending-task check, then hands the message
        // and error to the view.
        getViewState().hideLoading();
        getViewState().onGetContactFailed(errorMessage, error);

    }
}

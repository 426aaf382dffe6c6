package ca.com.melvono.celero.pvt.etransfers.autoDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ResponseListContact;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class AutoDepositPresenter extends BasePresenter<AutoDepositView> implements AutoDepositModel.AutoDepositListResponseInterface, AutoDepositModel.AutoDepositDeleteResponseInterface {

    /**
     * Shows loading without checking for pending tasks, so every delete always shows the loading
     * indicator.
     */
    public void deleteAutoDeposit(String transferId){
        getViewState().showLoading();
        // Builds a new model on every call; the presenter registers as its listener each time.
        AutoDepositModel model = new AutoDepositModel();
        model.setDeleteInterface(this);
        model.deleteAutoDeposit(transferId);
    }


    public void getListAutoDeposit(int tag) {

        // Skips showLoading while a task with this tag is still running, so overlapping fetches do
        // not stack the indicator.
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }

        AutoDepositModel model = new AutoDepositModel();
        model.setListInterface(this);
        model.getListAutoDeposit();

    }

    @Override
    public void onDeleteReceivedSuccess(ResponseObjectResultDefault listContact) {
        getViewState().hideLoading();
        getViewState().onDeleteReceivedSuccess(listContact);
    }

    @Override
    public void onDeleteReceivedFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onDeleteReceivedFailed(errorMessage, errorObj);
    }

    @Override
    public void onListReceivedSuccess(int tag, List<ResponseListContact> listContact) {
        // Loading is hidden only when no task with this tag is still pending, so an earlier fetch
        // finishing does not hide the spinner for a later one.
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().hideLoading();
        }
        getViewState().onContactListAutoDepositSuccess(listContact);
    }

    @Override
    public void onListReceivedFailed(int tag, String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().hideLoading();
        }
        getViewState().onContactListAutoDepositFailed(errorMessage, errorObj);
    }
}

package ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.eStatements.EStatementsModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class UpdateAccountStatementsDeliveryPresenter extends BasePresenter<UpdateAccountStatementsDeliveryView> implements EStatementsModel.UpdateAccountStatementsDeliveryListener {

    public void updateAccountStatementsDelivery(UpdateAccountStatementsDeliveryRequest request) {
        getViewState().showLoading();
        new EStatementsModel().updateAccountStatementsDelivery(UpdateAccountStatementsDeliveryPresenter.class.hashCode(), request, this);
    }

    @Override
    public void onUpdateAccountStatementsDeliverySuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onUpdateAccountStatementsDeliverySuccess(response);
    }

    @Override
    public void onUpdateAccountStatementsDeliveryFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onUpdateAccountStatementsDeliveryFailed(message, errorObj);
    }
}

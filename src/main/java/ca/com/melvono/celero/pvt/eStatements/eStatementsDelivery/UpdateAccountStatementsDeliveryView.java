package ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface UpdateAccountStatementsDeliveryView extends BaseView {

    void onUpdateAccountStatementsDeliverySuccess(ResponseObjectResultDefault response);

    void onUpdateAccountStatementsDeliveryFailed(String message, ErrorObj errorObj);
}

/*
 * Declares the results an auto-deposit screen receives on top of the loading calls it inherits
 * from BaseView. There is a success and a failure for loading the contact list, and a success and
 * a failure for a delete request. Each failure carries a message plus an ErrorObj.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ResponseListContact;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface AutoDepositView extends BaseView {
    void onContactListAutoDepositSuccess(List<ResponseListContact> responseListContact);
    void onContactListAutoDepositFailed(String errorMessage, ErrorObj errorObj);
    void onDeleteReceivedSuccess(ResponseObjectResultDefault responseObjectResultDefault);
    void onDeleteReceivedFailed(String errorMessage, ErrorObj errorObj);
}

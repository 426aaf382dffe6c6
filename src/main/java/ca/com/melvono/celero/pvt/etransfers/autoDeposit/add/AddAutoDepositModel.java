/*
 * Sends one add-auto-deposit request and reports its outcome to the single listener set
 * beforehand. addAutoDeposit first builds a result callback. It then asks NetworkService for a
 * service implementing the auto-deposit interface with the given headers. Once that service is
 * available, it creates the Retrofit call and hands it, with the request code, to executeTask. A
 * success that has a body goes to onAddAutoDepositSuccess; a task failure or a missing body goes
 * to onAddAutoDepositFailed.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AddAutoDepositModel extends BaseModel {
    /**
     * Read in every branch of the callback without a null check, so
     * setAddAutoDepositResponseInterface has to be called before the request finishes.
     */
    private AddAutoDepositResponseInterface addAutoDepositResponseInterface;

    public void addAutoDeposit(RequestAddAutoDeposit request, HashMap<String, String> headers, Integer requestCode) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                addAutoDepositResponseInterface.onAddAutoDepositFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                // A response without a body is reported as a failure carrying the generic server
                // error text and a null ErrorObj, so the listener never receives a null result.
                if (response.body() != null) {
                    addAutoDepositResponseInterface.onAddAutoDepositSuccess(response.body());
                } else {
                    addAutoDepositResponseInterface.onAddAutoDepositFailed(getString(R.string.error_generic_server_error_message), null);
                }
            }
        };
        // headers may be null, as the presenter's no-credentials path passes null. The call is
        // built only inside this callback, once the service instance exists.
        NetworkService.getInstance().createCustomServiceWithCallback(headers, false, CeleroConstants.ETransfersAutoDepositInterface.class, etadi -> {
            Call<ResponseObjectResultDefault> call = etadi.addAutoDeposit(request);
            executeTask(requestCode, call, bmi);
        });
    }

    public void setAddAutoDepositResponseInterface(AddAutoDepositResponseInterface addAutoDepositResponseInterface) {
        this.addAutoDepositResponseInterface = addAutoDepositResponseInterface;
    }

    public interface AddAutoDepositResponseInterface {
        void onAddAutoDepositSuccess(ResponseObjectResultDefault responseObjectResultDefault);
        void onAddAutoDepositFailed(String errorMessage, ErrorObj erroObj);
    }
}

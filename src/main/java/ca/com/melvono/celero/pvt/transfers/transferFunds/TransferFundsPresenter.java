/*
 * Starts a funds transfer through TransferFundsModel and passes the outcome to the view state.
 * Both entry points create a fresh model with this presenter as listener, show loading unless a
 * task is already pending, add a simulation header and submit the DTO. They differ in whether
 * mobile credential headers are added.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class TransferFundsPresenter extends BasePresenter<TransferFundsView> implements TransferFundsModel.TransferFundsModelListener
{
    private Integer componentTag;

    private TransferFundsModel transferFundsModel;

    public void makeTransferFundsWithCredentials(String userName, String password, final TransferFundsDto transferFundsDto, boolean isSimulation)
    {
        // Tag 0 is used both for the pending-task check and for the request.
        componentTag = 0;
        transferFundsModel = new TransferFundsModel(this);

        // The password is encrypted and trimmed before it is placed in the headers.
        String encryptedPassword = FetchSecretTask.encryptPasswordInteractionID(password).trim();

        if (!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().showLoading();
        }
        HashMap<String, String> headersWithMobileCredentials = MobileCredentialsUtils.getExtraHeaders(userName, encryptedPassword);
        // String.valueOf gives "true" or "false" as the header value.
        headersWithMobileCredentials.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        transferFundsModel.makeCustomTransfer(componentTag, false, headersWithMobileCredentials, transferFundsDto);
    }

    /**
     * Both the pending check and the request use the componentTag passed in by the caller.
     */
    public void makeTransferFundsWithoutCredentials(Integer componentTag, final TransferFundsDto transferFundsDto, boolean isSimulation)
    {
        this.componentTag = 0;
        transferFundsModel = new TransferFundsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));
        transferFundsModel.makeCustomTransfer(componentTag, false, headers, transferFundsDto);
    }

    @Override
    public void onTransferFundsFailed(String errorMessage, ErrorObj errorObj)
    {
        // Loading is hidden before the failure is reported.
        getViewState().hideLoading();
        getViewState().onTransferFundsFailed(errorMessage, errorObj);
    }

    @Override
    public void onTransferFundsSuccess(ResponseObjectResultCredentials response)
    {
        // Unlike the failure path, this does not call hideLoading.
        getViewState().onTransferFundsSuccess(response);
    }


}

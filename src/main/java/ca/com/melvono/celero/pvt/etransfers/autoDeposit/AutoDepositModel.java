package ca.com.melvono.celero.pvt.etransfers.autoDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ETransfersAutoDepositListFragment;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ResponseListContact;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Issues the auto-deposit list and delete calls and hands the results to listener interfaces.
 * Those listeners must be set before a request is made.
 */
public class AutoDepositModel extends BaseModel {

    /**
     * The tag is derived from the class hash, so it is constant within one run but not guaranteed
     * to match between runs.
     */
    public static int COMPONENT_TAG = AutoDepositModel.class.hashCode();

    private AutoDepositListResponseInterface autoDepositListResponseInterface;
    private AutoDepositDeleteResponseInterface autoDepositDeleteResponseInterface;

    public void deleteAutoDeposit(String id) {
        BaseModelInterface<ResponseObjectResultDefault> deleteInterface= new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // Uses the delete listener without a null check; setDeleteInterface must be called
                // before deleteAutoDeposit.
                autoDepositDeleteResponseInterface.onDeleteReceivedFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                if (response.body() != null) {
                    autoDepositDeleteResponseInterface.onDeleteReceivedSuccess(response.body());
                }else{
                    // An empty body is reported as a failure with an empty message and a null
                    // ErrorObj, so handlers must accept a null errorObj.
                    autoDepositDeleteResponseInterface.onDeleteReceivedFailed("", null);
                }
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(new HashMap<String, String>(), false, CeleroConstants.ETransfersAutoDepositInterface.class, autoDepositInterface -> {
            // The id is trimmed before use, so surrounding spaces never reach the call; a null id
            // throws here.
            Call<ResponseObjectResultDefault> call = autoDepositInterface.deleteAutoDeposit(id.trim());
            // Tasks run under the list fragment's class hash, not COMPONENT_TAG, so pending-task
            // checks must use that same hash.
            executeTask(ETransfersAutoDepositListFragment.class.hashCode(), call, deleteInterface);
        });

    }

    public void getListAutoDeposit() {
        BaseModelInterface<ResponseObjectResult<List<ResponseListContact>>> listInterface= new BaseModelInterface<ResponseObjectResult<List<ResponseListContact>>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                autoDepositListResponseInterface.onListReceivedFailed(COMPONENT_TAG,errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<List<ResponseListContact>>> call, Response<ResponseObjectResult<List<ResponseListContact>>> response) {
                if (response.body() != null) {
                    // Only the inner result list is passed on; it can still be null even when the
                    // body is present.
                    autoDepositListResponseInterface.onListReceivedSuccess(COMPONENT_TAG,response.body().getResult());
                }else{
                    // An empty body is treated like a failure, with an empty message and a null
                    // ErrorObj.
                    autoDepositListResponseInterface.onListReceivedFailed(COMPONENT_TAG,"", null);
                }

            }
        };

        // Passes an empty header map and false as the second argument, the same as the delete
        // call.
        NetworkService.getInstance().createCustomServiceWithCallback(new HashMap<String, String>(), false, CeleroConstants.ETransfersAutoDepositInterface.class, etransferInterface -> {
            Call<ResponseObjectResult<List<ResponseListContact>>> call = etransferInterface.getListContacts();
            executeTask(ETransfersAutoDepositListFragment.class.hashCode(), call, listInterface);
        });
    }

    public void setListInterface(AutoDepositListResponseInterface autoDepositListResponseInterface) {
        this.autoDepositListResponseInterface = autoDepositListResponseInterface;
    }
    public void setDeleteInterface(AutoDepositDeleteResponseInterface autoDepositDeleteResponseInterface) {
        this.autoDepositDeleteResponseInterface = autoDepositDeleteResponseInterface;
    }

    public interface AutoDepositListResponseInterface {
        void onListReceivedSuccess(int tag,List<ResponseListContact> listContact);

        void onListReceivedFailed(int tag,String errorMessage, ErrorObj errorObj);

    }
    public interface AutoDepositDeleteResponseInterface {
        void onDeleteReceivedSuccess(ResponseObjectResultDefault listContact);

        void onDeleteReceivedFailed(String errorMessage, ErrorObj errorObj);

    }



}

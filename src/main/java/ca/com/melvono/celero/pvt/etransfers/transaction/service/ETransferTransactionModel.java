/*
 * Issues the e-transfer REST calls (transaction lists, transaction detail, renotify and cancel)
 * through NetworkService and reports each result to a listener the caller supplies. Every method
 * follows the same path. It builds a BaseModelInterface that turns onTaskFailed and onTaskSuccess
 * into the listener's own failed and success callbacks, tagged with componentTag. It then asks
 * NetworkService for the service interface, and inside that callback creates the Retrofit Call and
 * hands it to executeTask under the same componentTag. The class holds no fields, so nothing
 * carries over from one request to the next.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.objects.etransfer.TransactionDetailHistoryResponse;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import textutils.StringUtils2;

public class ETransferTransactionModel extends BaseModel {

    /**
     * Fetches either the pending list or the dated history list, depending on ettse; from and to
     * are read only for HISTORY. A null ettse makes the switch throw NullPointerException before
     * any request is made.
     */
    public void getETransferTransaction(Integer componentTag, ETransferTransactionSwitchEnum ettse, GetETransferTransactionListener getETransferTransactionListener, String from, String to) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<List<TransactionResponse>>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errObj) {
                getETransferTransactionListener.onGetETransferTransactionFailed(componentTag, errorMessage, errObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<List<TransactionResponse>>> call, Response<ResponseObjectResult<List<TransactionResponse>>> response) {
                // Success forwards only the result payload inside the response body, not the
                // wrapper.
                getETransferTransactionListener.onGetETransferTransactionSuccess(componentTag, response.body().getResult());
            }
        };

        switch (ettse) {
            case HISTORY:
                // A null or empty end date becomes the current date, formatted by
                // MobileDateUtils.formatStringDateServices.
                if(StringUtils2.isNullOrEmpty(to)){
                    to = MobileDateUtils.formatStringDateServices(new Date());
                }
                if(StringUtils2.isNullOrEmpty(from)){
                    // A null or empty start date becomes dateMinusMonths applied to now with -1,
                    // formatted the same way. A date the caller supplied is sent as given.
                    from = MobileDateUtils.formatStringDateServices(MobileDateUtils.dateMinusMonths(new Date(), -1));
                }
                // Copies into new locals because from and to were reassigned above, and the lambda
                // below can only capture effectively final variables.
                String fromDate = from;
                String toDate = to;
                NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransferTransactionsInterface.class, etti -> {
                    Call<ResponseObjectResult<List<TransactionResponse>>> history = etti.getHistory(fromDate, toDate);
                    // executeTask receives the same componentTag that the presenters later pass to
                    // existPendingTasks.
                    executeTask(componentTag, history, bmi);
                });
                break;
            case PENDING:
                // The pending list call takes no parameters, so no dates are defaulted or sent.
                NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransferTransactionsInterface.class, etti -> {
                    Call<ResponseObjectResult<List<TransactionResponse>>> pending = etti.getPending();
                    executeTask(componentTag, pending, bmi);
                });
                break;
        }
    }

    /**
     * Implemented by ETransferTransactionPresenter. Both callbacks carry the componentTag of the
     * request that started them, so the receiver can check that tag's pending tasks.
     */
    public interface GetETransferTransactionListener {
        void onGetETransferTransactionFailed(int componentTag, String errorMessage, ErrorObj errorObj);

        void onGetETransferTransactionSuccess(int componentTag, List<TransactionResponse> response);
    }

    /**
     * Loads the detail history list for one transaction; detailType and detailId are passed
     * unchanged as the two arguments of getDetail.
     */
    public void getETransferTransactionDetail(Integer componentTag, String detailType, Integer detailId, GetETransferTransactionDetailListener getETransferTransactionDetailListener) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<List<TransactionDetailHistoryResponse>>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errObj) {
                getETransferTransactionDetailListener.onGetETransferTransactionDetailFailed(componentTag, errorMessage, errObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<List<TransactionDetailHistoryResponse>>> call, Response<ResponseObjectResult<List<TransactionDetailHistoryResponse>>> response) {
                getETransferTransactionDetailListener.onGetETransferTransactionDetailSuccess(componentTag, response.body().getResult());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransferTransactionsInterface.class, etti -> {
            Call<ResponseObjectResult<List<TransactionDetailHistoryResponse>>> history = etti.getDetail(detailType, detailId);
            executeTask(componentTag, history, bmi);
        });
    }

    /**
     * Implemented by ETransferTransactionDetailPresenter; the success list is the getResult
     * payload of the response body.
     */
    public interface GetETransferTransactionDetailListener {
        void onGetETransferTransactionDetailFailed(int componentTag, String errorMessage, ErrorObj errorObj);

        void onGetETransferTransactionDetailSuccess(int componentTag, List<TransactionDetailHistoryResponse> response);
    }

    /**
     * Posts a renotify request on ETransfersInterface, whereas the other calls here use
     * ETransferTransactionsInterface.
     */
    public void postEtransferRenotify(Integer componentTag, ETransferRenotifyRequest eTransferRenotifyRequest, PostETransferRenotifyListener postEtransferRenotifyListener) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errObj) {
                postEtransferRenotifyListener.onPostETransferRenotifyFailed(componentTag, errorMessage, errObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                // Success hands over the whole ResponseObjectResultDefault body rather than an
                // extracted result.
                postEtransferRenotifyListener.onPostETransferRenotifySuccess(componentTag, response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransfersInterface.class, eti -> {
            Call<ResponseObjectResultDefault> call = eti.postRenotify(eTransferRenotifyRequest);
            executeTask(componentTag, call, bmi);
        });
    }

    public interface PostETransferRenotifyListener {
        void onPostETransferRenotifyFailed(int componentTag, String errorMessage, ErrorObj errorObj);

        void onPostETransferRenotifySuccess(int componentTag, ResponseObjectResultDefault p);
    }


    /**
     * Sends a cancel for the transaction identified by InteracTransactionReferenceId, with
     * eTransferCancelRequest as the second argument of doCancel.
     */
    public void putETransferCancel(Integer componentTag, String InteracTransactionReferenceId, ETransferCancelRequest eTransferCancelRequest, PutETransferCancelListener putETransferCancelListener) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errObj) {
                putETransferCancelListener.onPutETransferCancelFailed(componentTag, errorMessage, errObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                putETransferCancelListener.onPutETransferCancelSuccess(componentTag, response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ETransferTransactionsInterface.class, etti -> {
            Call<ResponseObjectResultDefault> call = etti.doCancel(InteracTransactionReferenceId,eTransferCancelRequest);
            executeTask(componentTag, call, bmi);
        });
    }

    public interface PutETransferCancelListener {
        void onPutETransferCancelFailed(int componentTag, String errorMessage, ErrorObj errorObj);

        void onPutETransferCancelSuccess(int componentTag, ResponseObjectResultDefault p);
    }
}

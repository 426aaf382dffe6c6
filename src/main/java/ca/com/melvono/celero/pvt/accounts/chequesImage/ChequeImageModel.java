/*
 * Fetches cheque images over the network and reports the outcome to the listener given at
 * construction. getChequeImages wraps the listener in a callback and asks the network service for
 * the cheque image interface, built with the given headers and cookie flag. Once that interface is
 * ready, it creates the call and runs it under the task id. A failure passes the message and error
 * object through, while a success passes the response body.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

import ca.com.melvono.celero.objects.ChequeImage.ChequeImageInput;
import ca.com.melvono.celero.objects.ChequeImage.ChequeImageResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @className: ChequeImageModel
 * @objective: Makes a request to the server and its listener will be in charge
 * of capturing the response.
 */

public class ChequeImageModel extends BaseModel {

    private final ChequeImageListener mChequeImageListener;

    public ChequeImageModel(ChequeImageListener chequeImageListener) {
        mChequeImageListener = chequeImageListener;
    }

    /**
     * taskId must be non-null, since it is unboxed with intValue when the call is executed.
     */
    public void getChequeImages(Integer taskId, boolean useCookies, HashMap<String, String> extendedHeaders, ChequeImageInput chequeImageInput) {

        BaseModelInterface<ChequeImageResult> taskCallback = new BaseModelInterface<ChequeImageResult>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                mChequeImageListener.onChequeImageFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ChequeImageResult> task, Response<ChequeImageResult> response) {
                mChequeImageListener.onChequeImageSuccess(response.body());
            }
        };


        // The call is built and run only inside this callback, after the service instance has been
        // handed over.
        NetworkService.getInstance().createCustomServiceWithCallback(extendedHeaders, useCookies, CeleroConstants.ChequeImageInterface.class,
                primaryInterface -> {
                    Call<ChequeImageResult> task =
                            primaryInterface.getChequeImage(chequeImageInput);
                    executeTask(taskId.intValue(), task, taskCallback);
                });
    }

    public interface ChequeImageListener {
        void onChequeImageFailed(String errorMessage, ErrorObj errorObj);

        void onChequeImageSuccess(ChequeImageResult response);
    }
}

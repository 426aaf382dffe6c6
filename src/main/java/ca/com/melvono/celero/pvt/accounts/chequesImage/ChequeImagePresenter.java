/*
 * Connects the cheque image screen to ChequeImageModel. getChequeImages starts a request, and the
 * model reports back through the two listener methods, which forward the result to the view state.
 * A failure hides the loading indicator before reporting, while a success only forwards the
 * result.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

import ca.com.melvono.celero.objects.ChequeImage.ChequeImageInput;
import ca.com.melvono.celero.objects.ChequeImage.ChequeImageResult;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

/**
 * @className: ChequeImagePresenter
 * @objective: It is the actual contact between the view and the model.
 */

@InjectViewState
public class ChequeImagePresenter extends BasePresenter<ChequeImageView> implements ChequeImageModel.ChequeImageListener {

    public void getChequeImages(ChequeImageInput chequeImageInput) {
        boolean cleanTasks = false;

        Integer taskId = 0;

        ChequeImageModel chequeImageModel = new ChequeImageModel(this);

        // Task id 0 is reused for every request. Loading is shown only when BaseModel reports no
        // pending task with that id, so a repeat call while one is running does not show it again.
        if (!BaseModel.existPendingTasks(taskId)) {
            getViewState().showLoading();
        }
        // false goes in as the cookie flag and null as the extra headers.
        chequeImageModel.getChequeImages(taskId,
                cleanTasks,
                null,
                chequeImageInput);
    }


    @Override
    public void onChequeImageFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onChequeImageFailed(errorMessage, errorObj);
    }

    @Override
    public void onChequeImageSuccess(ChequeImageResult response) {
        getViewState().onChequeImageSuccess(response);
    }
}

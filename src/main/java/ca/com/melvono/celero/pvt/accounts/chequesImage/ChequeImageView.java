package ca.com.melvono.celero.pvt.accounts.chequesImage;

import ca.com.melvono.celero.objects.ChequeImage.ChequeImageResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * @className: ChequeImageView
 * @objective: It defines the callbacks of the cheque image request.
 */

public interface ChequeImageView extends BaseView {
    /**
     * The failure callback comes after hideLoading; the success callback comes with no hideLoading
     * call before it.
     */
    void onChequeImageFailed(String errorMessage, ErrorObj errorObj);

    void onChequeImageSuccess(ChequeImageResult response);
}

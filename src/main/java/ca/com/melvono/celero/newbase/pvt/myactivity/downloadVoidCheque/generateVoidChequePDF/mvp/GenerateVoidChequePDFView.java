/*
 * Callbacks the presenter sends to the screen after a void-cheque PDF request; showLoading and
 * hideLoading come through BaseView. typeRequest is the tag given when the request started.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

public interface GenerateVoidChequePDFView extends BaseView {
    void onGenerateVoidChequePDFSuccess(int typeRequest, ResponseBase64 response);
    void onGenerateVoidChequePDFFailed(int typeRequest, String message, ErrorObj error);
}

package ca.com.melvono.celero.components.bottomMenu.pdfCustom;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

/**
 * View contract for document generation. Beyond BaseView, it receives either a failure message
 * with its error, or the ResponseBase64 body on success.
 */
public interface PDFCustomDocumentsView extends BaseView {

  void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj errorObj);

  void onGenerateDocumentDetailsPdfSuccess(ResponseBase64  response);

}

/*
 * Declares three pairs of failure and success callbacks, one pair for each kind of PDF document
 * request. PDFDocumentsView$$State implements every one as a queued command.
 */
package com.obledor.android.core.features.views.pdf;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

/**
 * Screen contract of the PDFDocuments requests; loading calls come from BaseView.
 */
public interface PDFDocumentsView extends BaseView {

    /**
     * Each failure callback takes s and an ErrorObj, which the state forwards unchanged.
     */
    void onGenerateDocumentDetailsPdfFailed(String s, ErrorObj errorObj);

    /**
     * Each success callback receives a ResponseBase64.
     */
    void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 base64StringResponse);

    void onGenerateDocumentTransactionsPdfFailed(String s, ErrorObj errorObj);

    void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 base64StringResponse);

    /**
     * The operation pair mirrors the details and transactions pairs.
     */
    void onGenerateDocumentOperationPdfFailed(String s, ErrorObj errorObj);

    void onGenerateDocumentOperationPdfSuccess(ResponseBase64 base64StringResponse);
}

package com.obledor.android.core.features.views.digitalDocuments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;

/**
 * Screen contract of the DigitalDocuments requests; loading calls come from BaseView.
 */
public interface DigitalDocumentsView extends BaseView {

    void onGetDigitalDocumentsFailed(String message, ErrorObj errorObj);

    void onDigitalDocumentTypesFailed(String message, ErrorObj errorObj);

    void onPrintDigitalDocumentFailed(String message, ErrorObj errorObj);

    void onGetDigitalDocumentsSuccess(ResponseDigitalDocuments responseDigitalDocuments);

    void onPrintDigitalDocumentSuccess(ResponseDocumentPrint responseDocumentPrint);

    void onDigitalDocumentTypesSuccess(ResponseDigitalDocumentTypes responseDigitalDocumentTypes);
}

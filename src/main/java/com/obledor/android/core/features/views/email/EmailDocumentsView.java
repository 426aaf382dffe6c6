/*
 * Declares the callbacks of an email screen: success or failure for the send operation and for the
 * send with attachment, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.email;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

/**
 * Screen contract of the EmailDocuments requests; loading calls come from BaseView.
 */
public interface EmailDocumentsView extends BaseView {

    void onSendEmailOperationFailed(String s, ErrorObj errorObj);

    void onSendEmailWithAttachmentFailed(String s, ErrorObj errorObj);

    /**
     * Both success callbacks receive a ResponseGeneric.
     */
    void onSendEmailOperationSuccess(ResponseGeneric responseGeneric);

    void onSendEmailWithAttachmentSuccess(ResponseGeneric responseGeneric);
}

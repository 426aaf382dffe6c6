/*
 * Declares the two results a screen gets after asking for the count of new messages: a failure
 * with text and an ErrorObj, or the ResponseMessageNewCount response.
 */
package com.obledor.android.core.features.views.messagesCounter;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

/**
 * Screen contract of the MessagesCounter requests; loading calls come from BaseView.
 */
public interface MessagesCounterView extends BaseView {

    void onGetMessagesCounterFailed(String error, ErrorObj errorObj);

    void onGetMessagesCounterSuccess(ResponseMessageNewCount response);
}

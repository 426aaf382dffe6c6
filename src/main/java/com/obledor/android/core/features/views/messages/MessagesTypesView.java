/*
 * Callbacks a screen implements to receive the message types. A success brings a
 * MessagesTypesOutput, and a failure brings an error message string and an ErrorObj.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;

/**
 * Screen contract of the MessagesTypes requests; loading calls come from BaseView.
 */
public interface MessagesTypesView extends BaseView {

    void onGetMessagesTypesFailed(String errorMessage, ErrorObj errorObj);

    void onGetMessagesTypesSuccess(MessagesTypesOutput response);
}

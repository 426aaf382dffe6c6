/*
 * Callbacks a screen implements to learn whether sending a message worked. A success brings a
 * MessageActionOutput, and a failure brings an error message string and an ErrorObj.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

/**
 * Screen contract of the MessageSend requests; loading calls come from BaseView.
 */
public interface MessageSendView extends BaseView {

    void onSendMessageFailed(String errorMessage, ErrorObj error);

    void onSendMessageSuccess(MessageActionOutput messageActionOutput);
}

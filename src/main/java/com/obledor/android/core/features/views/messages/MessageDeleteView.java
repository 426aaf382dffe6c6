/*
 * Callbacks a screen implements to get the outcome of a message delete request. A success passes a
 * MessageActionOutput, and a failure passes a message string and an ErrorObj.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

/**
 * Screen contract of the MessageDelete requests; loading calls come from BaseView.
 */
public interface MessageDeleteView extends BaseView {

    void onDeleteMessageFailed(String message, ErrorObj errorObj);

    void onDeleteMessageSuccess(MessageActionOutput messageActionOutput);
}

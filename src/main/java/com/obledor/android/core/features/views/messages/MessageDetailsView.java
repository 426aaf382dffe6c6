package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;

/**
 * Screen contract of the MessageDetails requests; loading calls come from BaseView.
 */
public interface MessageDetailsView extends BaseView {

    void onMessageDetailsFailed(String message, ErrorObj errorObj);

    void onMessageDetailsSuccess(MessageDetailsOutput messageDetailsOutput);
}

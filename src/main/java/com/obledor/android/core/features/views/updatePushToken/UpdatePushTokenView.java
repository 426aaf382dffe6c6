/*
 * Declares the two outcomes of a push-token update: success with an UpdatePushTokenOutput, or
 * failure with a message and ErrorObj. Both are forwarded through UpdatePushTokenView$$State.
 */
package com.obledor.android.core.features.views.updatePushToken;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.updatePushToken.UpdatePushTokenOutput;

/**
 * Screen contract of the UpdatePushToken requests; loading calls come from BaseView.
 */
public interface UpdatePushTokenView extends BaseView {

    void onUpdatePushTokenSuccess(UpdatePushTokenOutput updatePushTokenOutput);

    void onUpdatePushTokenFailed(String message, ErrorObj error);
}

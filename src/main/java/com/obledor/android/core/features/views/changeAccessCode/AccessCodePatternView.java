/*
 * Callbacks for a screen that requests the access-code pattern. A failure delivers a message with
 * an ErrorObj, and a success delivers an AccessCodePatternOutput; AccessCodePatternView$$State
 * queues each call as a command.
 */
package com.obledor.android.core.features.views.changeAccessCode;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.AccessCodePatternOutput;

/**
 * Screen contract of the AccessCodePattern requests; loading calls come from BaseView.
 */
public interface AccessCodePatternView extends BaseView {

    void onGetAccessCodePatternFailed(String message, ErrorObj errorObj);

    void onGetAccessCodePatternSuccess(AccessCodePatternOutput accessCodePatternOutput);
}

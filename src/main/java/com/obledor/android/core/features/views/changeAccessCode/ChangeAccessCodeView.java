/*
 * Callbacks for changing the access code. onChangeAccessFailed gets a message and an ErrorObj, and
 * onChangeAccessResult gets the ChangeAccessCodeOutput under the parameter name accessType.
 */
package com.obledor.android.core.features.views.changeAccessCode;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;

/**
 * Screen contract of the ChangeAccessCode requests; loading calls come from BaseView.
 */
public interface ChangeAccessCodeView extends BaseView {

    void onChangeAccessFailed(String message, ErrorObj errorObj);

    void onChangeAccessResult(ChangeAccessCodeOutput accessType);
}

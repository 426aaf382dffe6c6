/*
 * Declares the two outcomes a screen is told about for the reasons request: a failure with a
 * message and an ErrorObj, or a success carrying GetReasonsOutput.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;

/**
 * Screen contract of the GetReasons requests; loading calls come from BaseView.
 */
public interface GetReasonsView extends BaseView {

    void onGetReasonsFailed(String message, ErrorObj error);

    void onGetReasonsSuccess(GetReasonsOutput getReasonsOutput);
}

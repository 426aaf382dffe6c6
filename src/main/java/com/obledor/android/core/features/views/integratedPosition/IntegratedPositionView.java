/*
 * Declares how a screen learns the result of the integrated-position request: a failure with a
 * message and an ErrorObj, or a success carrying an IntegratedPositionOutput.
 */
package com.obledor.android.core.features.views.integratedPosition;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.integratedPosition.IntegratedPositionOutput;

/**
 * Screen contract of the IntegratedPosition requests; loading calls come from BaseView.
 */
public interface IntegratedPositionView extends BaseView {

    void onGetIntegratedPositionFailed(String message, ErrorObj errorObj);

    void onGetIntegratedPositionSuccess(IntegratedPositionOutput baseOutput);
}

/*
 * Declares the outcomes of the log-sending and crash-report requests that a presenter pushes to
 * its screen; each is delivered once through LoggerView$$State.
 */
package com.obledor.android.core.features.views.logger;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

/**
 * Screen contract of the Logger requests; loading calls come from BaseView.
 */
public interface LoggerView extends BaseView {

    void onSendLogMultipleRequestsFailed(String message, ErrorObj error);

    void onSendCrashReportResult(String message);

    void onSendLogMultipleRequestsSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}

/*
 * Declares the login workflow's view callbacks: success with the workflow output, or failure with
 * a message, an error object and an authorization exception.
 */
package com.obledor.android.core.features.views.loginWorkflow;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import net.openid.appauth.AuthorizationException;

public interface LoginWorkflowView extends BaseView {
    void onExecuteSuccess(LoginWorkflowOutput output);

    void onExecuteFailed(String message, ErrorObj error, AuthorizationException authorizationException);
}

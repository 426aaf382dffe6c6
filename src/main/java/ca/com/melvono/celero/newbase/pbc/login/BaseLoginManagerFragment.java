/*
 * Contract for a login host: run a login workflow request, expose its output, toggle a loading
 * view, show status-based error alerts, and log out back to login.
 */
package ca.com.melvono.celero.newbase.pbc.login;

import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

public interface BaseLoginManagerFragment {
    LoginWorkflowOutput getLoginWorkflowOutput();

    void showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus loginErrorStatus);

    void hideLoadingView();

    void showLoadingView();

    void executeRequest(LoginWorkflowInput loginWorkflowInput);

    void doLogoutAndGoToLogin();
}

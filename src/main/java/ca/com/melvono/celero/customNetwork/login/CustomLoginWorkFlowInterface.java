/*
 * Defines the callback that receives a login workflow output once the presenter has marked it for
 * the registration screen.
 */
package ca.com.melvono.celero.customNetwork.login;

import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

public interface CustomLoginWorkFlowInterface {
    void successToRegistration(LoginWorkflowOutput loginWorkflowOutput);
}

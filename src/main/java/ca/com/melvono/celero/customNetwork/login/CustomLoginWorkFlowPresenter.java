/*
 * Extends LoginWorkflowPresenter and overrides checkRegistration. The override marks the current
 * login workflow output for the registration screen and hands it to the callback installed by
 * setLoginWorkFlowInterface.
 */
package ca.com.melvono.celero.customNetwork.login;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.loginWorkflow.LoginWorkflowPresenter;
import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import moxy.InjectViewState;

@InjectViewState
public class CustomLoginWorkFlowPresenter extends LoginWorkflowPresenter<CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView> {

    /**
     * This field is null until setLoginWorkFlowInterface is called. checkRegistration uses it
     * without a check, so the setter must run first or a NullPointerException follows.
     */
    private CustomLoginWorkFlowInterface customLoginWorkFlowInterface;

    @Override
    public void checkRegistration() {
        LoginWorkflowOutput loginWorkflowOutput = getLoginWorkflowOutput();
        // The screen type is set on the object from getLoginWorkflowOutput before the callback
        // receives that same object.
        loginWorkflowOutput.setLoginWorkflowScreenType(LoginWorkflowScreenType.REGISTRATION);
        customLoginWorkFlowInterface.successToRegistration(loginWorkflowOutput);
    }

    public void setLoginWorkFlowInterface(CustomLoginWorkFlowInterface customLoginWorkFlowInterface) {
        this.customLoginWorkFlowInterface = customLoginWorkFlowInterface;
    }

    /**
     * It declares no methods of its own; it only names the view type that the presenter and its
     * view state are built on.
     */
    public interface CustomLoginWorkFlowView extends LoginWorkflowView {
    }
}

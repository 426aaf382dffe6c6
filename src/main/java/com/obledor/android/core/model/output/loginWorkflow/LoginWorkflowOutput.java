/*
 * Carries the result of one login workflow step: the envelope data goes to BaseOutput, the body is
 * kept as an undecoded String, and the screen type is the only field that can change after
 * construction.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Result of one login workflow step: the screen to show next and that screen's data as JSON.
 */
public class LoginWorkflowOutput extends BaseOutput {

    /**
     * Kept as raw text; nothing here parses or checks it, so a null or malformed body passes
     * through unchanged.
     */
    private String body;
    private LoginWorkflowScreenType loginWorkflowScreenType;

    public LoginWorkflowOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, String body, LoginWorkflowScreenType loginWorkflowScreenType) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.body = body;
        this.loginWorkflowScreenType = loginWorkflowScreenType;
    }

    public String getBody() {
        return body;
    }

    public LoginWorkflowScreenType getLoginWorkflowScreenType() {
        return loginWorkflowScreenType;
    }

    /**
     * The body has no setter, so changing the screen type here leaves the body from the original
     * step in place.
     */
    public void setLoginWorkflowScreenType(LoginWorkflowScreenType loginWorkflowScreenType) {
        this.loginWorkflowScreenType = loginWorkflowScreenType;
    }
}

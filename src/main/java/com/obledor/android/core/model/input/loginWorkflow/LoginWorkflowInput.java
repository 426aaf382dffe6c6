/*
 * Carries one login workflow step: the screen type that says which step it is, and the step's data
 * as a JSON string in body, with custom extra headers handed to BaseInput along with the tag and
 * extended properties.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * One step of the login workflow: its screen and the step's input as JSON.
 */
public class LoginWorkflowInput extends BaseInput {

    private static final long serialVersionUID = 44982060254154522L;

    /**
     * Kept as an unparsed string, so its shape depends on type and nothing here checks that the
     * two match.
     */
    private String body;
    private LoginWorkflowScreenType type;

    public LoginWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String body, LoginWorkflowScreenType type) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.body = body;
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public LoginWorkflowScreenType getType() {
        return type;
    }
}

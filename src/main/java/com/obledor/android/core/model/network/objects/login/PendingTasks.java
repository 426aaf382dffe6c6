/*
 * Holds five Boolean flags read from the server's "Requires..." keys, each telling whether a
 * follow-up step such as activation or consent approval is still pending. The class only stores
 * and returns them, and deciding what to do with them, and in what order, is left to callers.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class shape, and any change to fields or methods can make previously serialized instances
 * unreadable.
 */
public class PendingTasks implements Serializable
{
    /**
     * Every flag is a boxed Boolean, so a missing key yields null rather than false; writing if
     * (tasks.getRequiresActivation()) with a null value throws NullPointerException, so compare
     * with Boolean.TRUE.equals(...) when a key may be absent.
     */
    @SerializedName("RequiresActivation")
    private Boolean requiresActivation;

    @SerializedName("RequiresApproval")
    private Boolean requiresApproval;

    @SerializedName("RequiresSecurityQuestionsDefinition")
    private Boolean requiresSecurityQuestionsDefinition;

    @SerializedName("RequiresCredentialUpdate")
    private Boolean requiresCredentialUpdate;

    @SerializedName("RequiresConsentsApproval")
    private Boolean requiresConsentsApproval;

    /**
     * All five parameters share the same type and follow the field order, so swapped arguments
     * still compile; match each one to its name.
     */
    public PendingTasks(Boolean requiresActivation, Boolean requiresApproval, Boolean requiresSecurityQuestionsDefinition, Boolean requiresCredentialUpdate, Boolean requiresConsentsApproval) {
        this.requiresActivation = requiresActivation;
        this.requiresApproval = requiresApproval;
        this.requiresSecurityQuestionsDefinition = requiresSecurityQuestionsDefinition;
        this.requiresCredentialUpdate = requiresCredentialUpdate;
        this.requiresConsentsApproval = requiresConsentsApproval;
    }

    public Boolean getRequiresActivation() {
        return requiresActivation;
    }

    public Boolean getRequiresApproval() {
        return requiresApproval;
    }

    public Boolean getRequiresConsentsApproval() {
        return requiresConsentsApproval;
    }

    public Boolean getRequiresCredentialUpdate() {
        return requiresCredentialUpdate;
    }

    public Boolean getRequiresSecurityQuestionsDefinition() {
        return requiresSecurityQuestionsDefinition;
    }

    public void setRequiresActivation(Boolean requiresActivation) {
        this.requiresActivation = requiresActivation;
    }

    public void setRequiresApproval(Boolean requiresApproval) {
        this.requiresApproval = requiresApproval;
    }

    public void setRequiresConsentsApproval(Boolean requiresConsentsApproval) {
        this.requiresConsentsApproval = requiresConsentsApproval;
    }

    public void setRequiresCredentialUpdate(Boolean requiresCredentialUpdate) {
        this.requiresCredentialUpdate = requiresCredentialUpdate;
    }

    public void setRequiresSecurityQuestionsDefinition(Boolean requiresSecurityQuestionsDefinition) {
        this.requiresSecurityQuestionsDefinition = requiresSecurityQuestionsDefinition;
    }

    @Override
    public String toString() {
        return "PendingTasks{" +
                "requiresActivation=" + requiresActivation +
                ", requiresApproval=" + requiresApproval +
                ", requiresSecurityQuestionsDefinition=" + requiresSecurityQuestionsDefinition +
                ", requiresCredentialUpdate=" + requiresCredentialUpdate +
                ", requiresConsentsApproval=" + requiresConsentsApproval +
                '}';
    }
}

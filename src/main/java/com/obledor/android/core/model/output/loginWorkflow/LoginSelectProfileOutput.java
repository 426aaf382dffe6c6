/*
 * Wraps the list of selectable user profiles in a Serializable holder; the list is stored and
 * returned as the same ArrayList instance, so a change made by any holder is seen by all.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.model.network.objects.login.UserProfile;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The profiles the user may choose from after logging in.
 */
public class LoginSelectProfileOutput implements Serializable {

    private static final long serialVersionUID = -350655484360852579L;

    private ArrayList<UserProfile> userProfiles;

    public LoginSelectProfileOutput(ArrayList<UserProfile> userProfiles) {
        this.userProfiles = userProfiles;
    }

    public ArrayList<UserProfile> getUserProfiles() {
        return userProfiles;
    }
}

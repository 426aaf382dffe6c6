/*
 * Holds one flag telling whether the one-time password token should be sent again.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import java.io.Serializable;

/**
 * The registration step of the login workflow, read from the step's JSON body.
 */
public class LoginRegistrationInput implements Serializable {

    private static final long serialVersionUID = 2779028894301040440L;

    /**
     * A primitive boolean, so unlike the boxed fields elsewhere it cannot be null.
     */
    private boolean resendOtpToken;

    public LoginRegistrationInput(boolean resendOtpToken) {
        this.resendOtpToken = resendOtpToken;
    }

    public boolean isResendOtpToken() {
        return resendOtpToken;
    }
}

/*
 * Reduces a password-recovery response to a primitive ok flag, kept next to its envelope data in
 * BaseOutput.
 */
package com.obledor.android.core.model.output.passwordRecovery;

import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Whether the password was recovered.
 */
public class PasswordRecoveryOutput extends BaseOutput {

    private boolean ok;

    public PasswordRecoveryOutput(ResponsePasswordRecovery response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
        // True only when a result exists and its isOk value is Boolean.TRUE; a null result or a
        // null flag both give false.
        this.ok = response.getResult() != null && Boolean.TRUE.equals(response.getResult().isOk());
    }

    public boolean isOk() {
        return ok;
    }
}

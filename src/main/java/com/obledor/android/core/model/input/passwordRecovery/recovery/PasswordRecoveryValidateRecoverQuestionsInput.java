/*
 * Pairs a username with a list of SecurityAnswer objects and passes the language id, extended
 * properties and optional header map to BaseInput. Neither the constructors nor the setters check
 * for null or empty values, so a null username or list is stored as given. The list is kept by
 * reference, not copied.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;

import java.util.HashMap;
import java.util.List;

public class PasswordRecoveryValidateRecoverQuestionsInput extends BaseInput {
    private String username;
    /**
     * Has no default value: unlike authCredentials in PasswordRecoveryPresenterInput, this list is
     * null until a constructor or setter assigns one.
     */
    private List<SecurityAnswer> securityAnswers;

    public PasswordRecoveryValidateRecoverQuestionsInput(Integer langId, List<ExtendedPropertie> extendedProperties, String username,
                                                         List<SecurityAnswer> securityAnswers) {
        super(langId, extendedProperties);
        this.username = username;
        this.securityAnswers = securityAnswers;
    }

    /**
     * Only difference from the first constructor is the header map forwarded to the three-argument
     * BaseInput constructor.
     */
    public PasswordRecoveryValidateRecoverQuestionsInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, String username,
                                                         List<SecurityAnswer> securityAnswers) {
        super(langId, extendedProperties, header);
        this.username = username;
        this.securityAnswers = securityAnswers;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public String getUsername() {
        return username;
    }

    public void setSecurityAnswers(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Shows both fields; the list renders through its elements' toString.
     */
    @Override
    public String toString() {
        return "PasswordRecoveryValidateRecoverQuestionsInput{" +
                "username='" + username + '\'' +
                ", securityAnswers=" + securityAnswers +
                '}';
    }
}

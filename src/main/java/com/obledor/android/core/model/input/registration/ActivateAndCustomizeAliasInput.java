/*
 * Carries what is needed to activate and customize an alias: the alias, a new access code, a list
 * of SecurityAnswer objects and a SecurityImage. The constructor passes the tag and extended
 * properties to BaseInput and stores the rest unchanged.
 */
package com.obledor.android.core.model.input.registration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityImage;

import java.util.List;

public class ActivateAndCustomizeAliasInput extends BaseInput {

    private static final long serialVersionUID = 2936813719662752620L;

    private String alias;
    /**
     * Held as a plain String in memory; nothing in this class masks or clears it.
     */
    private String newAccessCode;
    /**
     * Stored by reference; the getter hands back the same list the caller passed.
     */
    private List<SecurityAnswer> securityAnswers;
    private SecurityImage securityImage;

    public ActivateAndCustomizeAliasInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String alias, String newAccessCode, List<SecurityAnswer> securityAnswers, SecurityImage securityImage) {
        super(componentTag, extendedProperties);
        this.alias = alias;
        this.newAccessCode = newAccessCode;
        this.securityAnswers = securityAnswers;
        this.securityImage = securityImage;
    }

    public String getAlias() {
        return alias;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public SecurityImage getSecurityImage() {
        return securityImage;
    }
}

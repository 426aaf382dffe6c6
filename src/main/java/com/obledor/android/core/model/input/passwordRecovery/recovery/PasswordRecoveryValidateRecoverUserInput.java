/*
 * Carries a username and a RecoverDataItem for a password recovery validation request, beside the
 * component tag and extended properties that the constructor hands to BaseInput. Both values are
 * set once in the constructor and have no setters.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;

import java.util.List;

public class PasswordRecoveryValidateRecoverUserInput extends BaseInput {

    private static final long serialVersionUID = 378181454821229466L;

    private String username;
    /**
     * Held as passed; the getter returns this same object, so changes made to it elsewhere also
     * show here.
     */
    private RecoverDataItem recoverDataItem;

    public PasswordRecoveryValidateRecoverUserInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String username, RecoverDataItem recoverDataItem) {
        super(componentTag, extendedProperties);
        this.username = username;
        this.recoverDataItem = recoverDataItem;
    }

    public String getUsername() {
        return username;
    }

    public RecoverDataItem getRecoverDataItem() {
        return recoverDataItem;
    }
}

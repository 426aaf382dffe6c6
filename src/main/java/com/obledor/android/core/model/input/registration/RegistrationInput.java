/*
 * Holds an SMS token and an old and a new access code next to the customer id and extended
 * properties kept by BaseInput. The two constructors differ only in whether a permissions map is
 * passed on to BaseInput. Both assign the three strings the same way, and no value is checked, so
 * nulls are kept.
 */
package com.obledor.android.core.model.input.registration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class RegistrationInput extends BaseInput {

    private String smsToken;

    private String oldAccessCode;

    private String newAccessCode;


    public RegistrationInput(Integer custId, List<ExtendedPropertie> extendedProperties, String smsToken, String oldAccessCode, String newAccessCode) {
        // Uses the two-argument BaseInput constructor, so no permissions map is supplied on this
        // path.
        super(custId, extendedProperties);

        this.smsToken = smsToken;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
    }

    public RegistrationInput(Integer custId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> permissions, String smsToken, String oldAccessCode, String newAccessCode) {
        super(custId, extendedProperties, permissions);

        this.smsToken = smsToken;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    @Override
    public String toString() {
        // All three strings are printed in single quotes, so a null value shows as 'null'. The
        // base-class fields are left out.
        return "RegistrationInput{" +
                "smsToken='" + smsToken + '\'' +
                ", oldAccessCode='" + oldAccessCode + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                '}';
    }
}

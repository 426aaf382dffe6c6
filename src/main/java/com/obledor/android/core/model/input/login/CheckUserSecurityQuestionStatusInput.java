/*
 * Holds the user alias for a request that checks the status of a user's security questions, with
 * the request id and extended properties passed to BaseInput; the second constructor adds
 * access-token headers. The alias is stored unchecked, so null or empty values reach whatever
 * reads the getter.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CheckUserSecurityQuestionStatusInput extends BaseInput {

    private String userAlias;

    public CheckUserSecurityQuestionStatusInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(requestId, extendedProperties);
        this.userAlias = userAlias;
    }

    public CheckUserSecurityQuestionStatusInput(Integer requestId, List<ExtendedPropertie> extendedProperties,
                                                HashMap<String, String> accessTokenRequestHeaders, String userAlias) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.userAlias = userAlias;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    /**
     * Only the alias is printed; BaseInput state is left out.
     */
    @Override
    public String toString() {
        return "CheckUserSecurityQuestionStatusInput{" +
                "userAlias='" + userAlias + '\'' +
                '}';
    }
}

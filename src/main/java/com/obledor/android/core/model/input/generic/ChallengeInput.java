/*
 * Pairs a numeric credential type with a ChallengeStateType, whose getValue gives the string Login
 * or Transaction for that state.
 */
package com.obledor.android.core.model.input.generic;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * A credential challenge: which credential, and the state the challenge answers.
 */
public class ChallengeInput extends BaseInput {

    private static final long serialVersionUID = -3944687537066561148L;

    /**
     * Boxed, so it can be null, and the numbers it takes are not checked here.
     */
    private Integer credentialType;
    private ChallengeStateType challengeStateType;

    public ChallengeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer credentialType, ChallengeStateType challengeStateType) {
        super(componentTag, extendedProperties);
        this.credentialType = credentialType;
        this.challengeStateType = challengeStateType;
    }

    /**
     * The text signed for the challenge, by the state it is asked in.
     */
    public enum ChallengeStateType {
        /**
         * Each constant keeps a fixed string read through getValue; name() would give the
         * upper-case constant name instead, so code needing the text uses getValue.
         */
        LOGIN("Login"),
        TRANSACTION("Transaction");

        private final String value;

        ChallengeStateType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public Integer getCredentialType() {
        return credentialType;
    }

    public ChallengeStateType getChallengeStateType() {
        return challengeStateType;
    }
}

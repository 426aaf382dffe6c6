/*
 * Credential types keyed by numeric id. getCredentialType returns the first constant with that id,
 * or null if there is none.
 */
package com.obledor.android.core.features.constants;

import androidx.annotation.Nullable;

public enum CredentialType {

    PASSWORD(1),
    CONFIRMATION_KEY(2),
    ACTIVATION_KEY(3),
    CERTIFICATE(4),
    MULTICHANNEL_CODE(5),
    AUTHORIZATION_PASSWORD(18),
    ACTIVE_DIRECTORY_ACCESS(19),
    HARD_TOKEN(20),
    OTP(21),
    PUK(26),
    CALL_CENTER_CODE(27),
    UID(28),
    MATRIX_CARD(29),
    FINGERPRINT(30),
    FACE_RECOGNITION(50),
    IRIS_RECOGNITION(32),
    VOICE_RECOGNITION(51),
    DEVICE_AUTHENTICATION(34),
    PIN(35),
    VASCO_TOKEN(36),
    CUSTOM_TOKEN(37),

    /**
     * These three ids, 6, 0 and 8, break declaration order. Every id in the enum is distinct, so
     * each lookup matches at most one constant.
     */
    SMS_TOKEN_AND_MATRIX_CARD(6),
    NOT_REQUIRED_AUTHENTICATION(0),
    UNKNOWN_AUTHENTICATION_TYPE(8);


    private int id;

    CredentialType(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return id;
    }

    /**
     * Example: id 0 returns NOT_REQUIRED_AUTHENTICATION and id 50 returns FACE_RECOGNITION, while
     * id 7 returns null.
     */
    @Nullable
    public static CredentialType getCredentialType(int id) {

        CredentialType[] types = CredentialType.values();

        for (CredentialType lt : types) {
            if (lt.getTypeId() == id) {
                return lt;
            }
        }
        return null;

    }

    public boolean equals(int id) {
        return this.id == id;
    }
}

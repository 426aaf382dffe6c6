package ca.com.melvono.celero.utils.enums;

/**
 * Ids are not contiguous; ranges like 6 to 17 and 38 to 49 are unused, so never derive an id from
 * ordinal().
 */
public enum AccessCodeTypeEnum {

    /**
     * Access code is a Pass-phrase.
     */
    PASSWORD(1),
    /**
     * Access code is a confirmation key.
     */
    CONFIRMATION_KEY(2),
    /**
     * Access code is an activation key
     */
    ACTIVATION_KEY(3),
    /**
     * Access code is a user certificate.
     */
    CERTIFICATE(4),
    /**
     * Access code is multi Channel
     */
    MULTI_CHANNEL(5),
    /**
     * Access code is a Enterprise SMS Authorisation code.
     */
    ENTERPRISE_SMS_AUTHORIZATION_PASSWORD(18),
    /**
     * Access code is a Token
     */
    TOKEN(20),
    /**
     * Access code is a SMS Token
     */
    SMS_TOKEN(21),
    /**
     * Access code is a User Identification
     */
    UID(28),
    /**
     * Access code is a Matrix card
     */
    MATRIX_CARD(29),
    /**
     * Access code is a Finger Print
     */
    FINGER_PRINT(30),
    /**
     * Access code is a Face Recognition
     */
    FACE_RECOGNITION(31),
    /**
     * Access code is a Iris Recognition
     */
    IRIS_RECOGNITION(32),
    /**
     * Access code is a Voice Recognition
     */
    VOICE_RECOGNITION(33),
    /**
     * Access code is a Device Authentication Token
     */
    DEVICE_AUTHENTICATION_TOKEN(34),
    /**
     * Access code is a PIN
     */
    PIN(35),
    /**
     * Access code is a Hard Token
     */
    HARD_TOKEN(36),
    /**
     * Access code is a Custom Token
     */
    CUSTOM_TOKEN(37),
    /**
     * Access code is a Face Recognition Biometrics type
     */
    BIOMETRIC_FACE_RECOGNITION(50),
    /**
     * Access code is a Voice Recognition Biometrics type
     */
    BIOMETRIC_VOICE_RECOGNITION(51),
    /**
     * Access code is a Face Token Biometrics type
     */
    BIOMETRIC_FACE_TOKEN(52),
    /**
     * Access code is a Voice Token Biometrics type
     */
    BIOMETRIC_VOICE_TOKEN(53),

    /**
     * Access code is a Face Id Field
     */
    FACE_ID(55);


    /**
     * The numeric code for each type, read back through getId().
     */
    private int id;

    AccessCodeTypeEnum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

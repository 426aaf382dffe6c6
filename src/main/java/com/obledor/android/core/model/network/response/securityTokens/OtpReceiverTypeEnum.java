/*
 * Maps the server's receiver type ids to constants: 0, 1 and 2 give UNKNOWN, PHONE and EMAIL, and
 * any other id falls back to UNKNOWN.
 */
package com.obledor.android.core.model.network.response.securityTokens;

/**
 * Where a one-time password is delivered, by the delivery type id the server sends, and how much
 * of the receiver is left visible when it is masked.
 */
public enum OtpReceiverTypeEnum {
    UNKNOWN(0),
    PHONE(1),
    EMAIL(2);

    public static final int PHONE_LAST_DIGITS_TO_SHOW_NR = 4;
    public static final int EMAIL_LAST_MAX_DIGITS_TO_SHOW_NR = 3;
    public static final char MASK_CHAR = '*';

    private final int id;

    OtpReceiverTypeEnum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * UNKNOWN for a null or unknown id.
     */
    public static OtpReceiverTypeEnum getReceiverTypeById(Integer id) {
        // The null check must come first, because comparing type.id with id unboxes the Integer
        // and would throw on null. For example, 2 returns EMAIL and 9 returns UNKNOWN.
        if (id != null) {
            for (OtpReceiverTypeEnum type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}

/*
 * Each constant carries a numeric status from 8 to 13, read through getCode. Nothing here maps a
 * number back to a constant, so callers compare the numbers themselves.
 */
package com.obledor.android.core.features.constants;

/**
 * The progress status a transaction response carries (Progress.Status). Callers show the
 * pending-operation text for 10, so PENDING_AUTHORIZATION is 10; the other numbers follow it.
 */
public enum ProgressStatusCode {

    SUCCESS(8),
    CART_PROCESS(9),
    PENDING_AUTHORIZATION(10),
    WARNING(11),
    STORE_AND_FORWARD(12),
    UNKNOWN_ERROR(13);

    private final int code;

    ProgressStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

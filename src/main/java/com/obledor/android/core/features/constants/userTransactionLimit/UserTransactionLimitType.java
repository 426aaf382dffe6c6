/*
 * Each limit kind keeps its server id as a boxed Integer, which getTypeId returns as it is: AMOUNT
 * is 1 and COUNT is 2.
 */
package com.obledor.android.core.features.constants.userTransactionLimit;

/**
 * The kinds of limit put on a user's transactions, by the LimitTypeId the server uses.
 */
public enum UserTransactionLimitType {
    AMOUNT(1),
    COUNT(2);

    private final Integer typeId;

    UserTransactionLimitType(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getTypeId() {
        return typeId;
    }
}

/*
 * Names the count limit type as a constant; the class holds no other value.
 */
package com.obledor.android.core.features.constants.userTransactionLimit;

/**
 * The transaction limits the app validates.
 */
public class UserTransactionLimitConstants {

    public static final UserTransactionLimitType TransactionCount = UserTransactionLimitType.COUNT;
}

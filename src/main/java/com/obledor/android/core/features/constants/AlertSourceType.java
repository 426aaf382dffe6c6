/*
 * Alert source categories with ids 1 to 6. getAlertSourceType scans values() and returns null for
 * any other id.
 */
package com.obledor.android.core.features.constants;

import androidx.annotation.Nullable;

import java.io.Serializable;

public enum AlertSourceType implements Serializable {

    Account(1),
    Security(2),
    Transactions(3),
    Business(4),
    Generic(5),
    Other(6);

    private int id;

    AlertSourceType(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return id;
    }

    @Nullable
    public static AlertSourceType getAlertSourceType(int id) {

        AlertSourceType[] types = AlertSourceType.values();

        for (AlertSourceType lt : types) {
            if (lt.getTypeId() == id) {
                return lt;
            }
        }
        return null;

    }

    /**
     * Overloads rather than overrides Object.equals; it compares only the numeric id, so
     * Security.equals(2) is true.
     */
    public boolean equals(int id) {
        return this.id == id;
    }
}

/*
 * Authorization statuses keyed by numeric id. getAuthorizationStatus scans values() linearly for
 * the first matching id.
 */
package com.obledor.android.core.features.constants;

import androidx.annotation.Nullable;

public enum AuthorizationStatusEnum {

    APPROVED(1),
    WITHDRAWAL(2),
    REMOVED(3),
    CANCELLED(4),
    AUTHORIZATION(5),
    EXECUTION(6),
    CHANGE(7),
    DECLINED_AUTOMATICALLY(8),
    DECLINED(9),

    /**
     * Ids are not contiguous: 1 to 9 and then 108.
     */
    DAILY_LIMIT_OPERATIONS_REACHED(108);

    private int authorizationStatusId;

    AuthorizationStatusEnum(int authorizationStatusId) {
        this.authorizationStatusId = authorizationStatusId;
    }

    public int getAuthorizationStatusId() {
        return authorizationStatusId;
    }

    /**
     * Any id without a constant, for example 10 or 107, returns null, so callers must handle an
     * absent status.
     */
    @Nullable
    public static AuthorizationStatusEnum getAuthorizationStatus(int statusId) {

        AuthorizationStatusEnum[] authStatuses = AuthorizationStatusEnum.values();

        for (AuthorizationStatusEnum authStatus : authStatuses) {
            if (authStatus.getAuthorizationStatusId() == statusId) {
                return authStatus;
            }
        }

        return null;
    }

    public boolean equals(int authStatusId) {
        return this.authorizationStatusId == authStatusId;
    }
}

/*
 * Maps the single-letter tags "D" and "T" to two constants and back; getBasedOn scans values() in
 * order and returns null when no tag matches, including for a null input.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

import androidx.annotation.Nullable;

public enum  BasedOnEnum {
    DASHBOARD("D"),
    TRANSACTION("T");

    private String basedOnTag;

    BasedOnEnum(String basedOnTag) {
        this.basedOnTag = basedOnTag;
    }

    public String getBasedOnTag() {
        return basedOnTag;
    }

    /**
     * Overloads rather than overrides Object.equals, so it only compares the tag; a null argument
     * gives false.
     */
    public boolean equals(String basedOnTag) {
        return (this.basedOnTag.equals(basedOnTag));
    }

    @Nullable
    public static BasedOnEnum getBasedOn(String basedOnTag) {
        for(BasedOnEnum b : BasedOnEnum.values()) {
            if(b.getBasedOnTag().equals(basedOnTag))
                return b;
        }

        return null;
    }
}

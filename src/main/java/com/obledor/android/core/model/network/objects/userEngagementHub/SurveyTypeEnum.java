/*
 * Maps the numeric survey types 1 and 2 to two constants; getSurveyType scans values() and returns
 * null for any other id, for example 3.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

import androidx.annotation.Nullable;

public enum  SurveyTypeEnum {
    THUMBS_UP_THUMBS_DOWN(1),
    FIVE_STARS(2);

    private int surveyTypeId;

    SurveyTypeEnum(int surveyTypeId) {
        this.surveyTypeId = surveyTypeId;
    }

    public int getSurveyTypeId() {
        return surveyTypeId;
    }

    /**
     * Overloads equals with an int, so a raw id is compared without a lookup: FIVE_STARS.equals(2)
     * is true.
     */
    public boolean equals(int surveyTypeId) {
        return (this.surveyTypeId == surveyTypeId);
    }

    @Nullable
    public static SurveyTypeEnum getSurveyType(int surveyTypeId) {
        for(SurveyTypeEnum s : SurveyTypeEnum.values()) {
            if(s.getSurveyTypeId() == surveyTypeId)
                return s;
        }

        return null;
    }
}

/*
 * Carries one answer to a survey: its id, the user's response, a no-response flag, trx and
 * resultType codes, a comment, a resolution String and an app version String. The constructor
 * gives the tag and extended properties to BaseInput and stores the other eight values with no
 * checks.
 */
package com.obledor.android.core.model.input.userEngagementHub;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class SetSurveyResponseInput extends BaseInput {

    private static final long serialVersionUID = 3080885392795360824L;

    private Integer surveyId;
    private String userResponse;
    /**
     * Boxed flag; it and userResponse may both be set at once, as nothing here makes them
     * exclusive.
     */
    private Boolean noResponse;
    private Integer trx;
    private Integer resultType;
    /**
     * Free text held as passed; no length or content check is made.
     */
    private String userComment;
    private String resolution;
    private String appVersion;

    public SetSurveyResponseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer surveyId, String userResponse, Boolean noResponse, Integer trx, Integer resultType, String userComment, String resolution, String appVersion) {
        super(componentTag, extendedProperties);
        this.surveyId = surveyId;
        this.userResponse = userResponse;
        this.noResponse = noResponse;
        this.trx = trx;
        this.resultType = resultType;
        this.userComment = userComment;
        this.resolution = resolution;
        this.appVersion = appVersion;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public String getUserResponse() {
        return userResponse;
    }

    public Boolean getNoResponse() {
        return noResponse;
    }

    public Integer getTrx() {
        return trx;
    }

    public Integer getResultType() {
        return resultType;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getResolution() {
        return resolution;
    }

    public String getAppVersion() {
        return appVersion;
    }
}

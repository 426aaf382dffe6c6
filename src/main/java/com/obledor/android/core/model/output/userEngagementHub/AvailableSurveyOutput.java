/*
 * Carries the surveys a user can currently take and how many are available, along with
 * BaseOutput's error, id, extended properties and headers. It is either filled field by field or
 * unpacked straight from a ResponseAvailableSurvey.
 */
package com.obledor.android.core.model.output.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.userEngagementHub.Survey;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AvailableSurveyOutput extends BaseOutput {

    private List<Survey> surveyList;
    /**
     * Boxed, so null means the count was absent; it is copied as sent and not derived from the
     * list size.
     */
    private Integer totalAvailable;

    public AvailableSurveyOutput(ErrorObj error, String responseId, List<ExtendedPropertie> extendedPropertie, HashMap<String, List<String>> headers, List<Survey> surveyList, Integer totalAvailable) {
        super(error, responseId, extendedPropertie, headers);
        this.surveyList = surveyList;
        this.totalAvailable = totalAvailable;
    }

    /**
     * Unpacks the network response. The status is passed where the other constructor takes a
     * response id, and extended properties come from the nested result rather than the outer
     * response, so the response must have a non-null result.
     */
    public AvailableSurveyOutput(ResponseAvailableSurvey output) {
        super(output.getError(), output.getStatus(), output.getResult().getExtendedProperties(), output.getHeaders());
        this.surveyList = output.getResult().getSurveyList();
        this.totalAvailable = output.getResult().getTotalAvailable();
    }

    public List<Survey> getSurveyList() {
        return surveyList;
    }

    public Integer getTotalAvailable() {
        return totalAvailable;
    }

    public void setSurveyList(List<Survey> surveyList) {
        this.surveyList = surveyList;
    }

    public void setTotalAvailable(Integer totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    @Override
    public String toString() {
        return "AvailableSurveyOutput{" +
                "surveyList=" + surveyList +
                ", totalAvailable=" + totalAvailable +
                '}';
    }
}

/*
 * Request input for looking up surveys, carrying a basedOn String, the trx and resultType codes
 * and an all-surveys flag, all stored after BaseInput gets the tag and extended properties.
 */
package com.obledor.android.core.model.input.userEngagementHub;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class AvailableSurveyInput extends BaseInput {

    private static final long serialVersionUID = -3801280186441613279L;

    /**
     * Passed through as given, with no check on its value.
     */
    private String basedOn;
    private Integer trx;
    private Integer resultType;
    /**
     * Boxed, so null is possible; unboxing null in a condition throws NullPointerException.
     */
    private Boolean allAvailableSurveys;

    public AvailableSurveyInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String basedOn, Integer trx, Integer resultType, Boolean allAvailableSurveys) {
        super(componentTag, extendedProperties);
        this.basedOn = basedOn;
        this.trx = trx;
        this.resultType = resultType;
        this.allAvailableSurveys = allAvailableSurveys;
    }

    public String getBasedOn() {
        return basedOn;
    }

    public Integer getTrx() {
        return trx;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Boolean getAllAvailableSurveys() {
        return allAvailableSurveys;
    }
}

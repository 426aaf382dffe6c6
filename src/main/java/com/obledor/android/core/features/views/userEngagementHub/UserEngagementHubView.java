/*
 * Declares the survey callbacks of the user engagement hub: fetching an available survey and
 * sending a survey response. Each ends either in a success with its output object or in a failure
 * with a message and ErrorObj.
 */
package com.obledor.android.core.features.views.userEngagementHub;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.userEngagementHub.AvailableSurveyOutput;
import com.obledor.android.core.model.output.userEngagementHub.SetSurveyOutput;

/**
 * Screen contract of the UserEngagementHub requests; loading calls come from BaseView.
 */
public interface UserEngagementHubView extends BaseView {

    void onGetAvailableSurveyFailed(String message, ErrorObj error);

    void onSetSurveyResponseFailed(String message, ErrorObj error);

    void onGetAvailableSurveySuccess(AvailableSurveyOutput availableSurveyOutput);

    void onSetSurveyResponseSuccess(SetSurveyOutput setSurveyOutput);
}

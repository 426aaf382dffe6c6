/*
 * Declares how a screen learns the result of a credentials challenge: a failure with a message and
 * an ErrorObj, or a success carrying a ChallengeOutput.
 */
package com.obledor.android.core.features.views.generic;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.ChallengeOutput;

/**
 * Screen contract of the ChallengeCredentials requests; loading calls come from BaseView.
 */
public interface ChallengeCredentialsView extends BaseView {

    void onChallengeFailed(String message, ErrorObj errorObj);

    void onChallengeSuccess(ChallengeOutput challengeOutput);
}

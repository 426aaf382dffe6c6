/*
 * Declares the two outcomes the profile-selection screen must handle besides loading: a failure
 * with a message and ErrorObj, or a success with the ResponseSelectProfile.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;

/**
 * Screen contract of the SelectProfile requests; loading calls come from BaseView.
 */
public interface SelectProfileView extends BaseView {

    void onSelectProfileFailed(String message, ErrorObj error);

    void onSelectProfileSuccess(ResponseSelectProfile response);
}

/*
 * Declares the callbacks a screen gets for the SetCookies request, on top of the inherited loading
 * calls.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

/**
 * Screen contract of the SetCookies requests; loading calls come from BaseView.
 */
public interface SetCookiesView extends BaseView {

    /**
     * The failure callback takes a code message and an ErrorObj.
     */
    void onSetCookiesFailed(String codeMessage, ErrorObj error);

    void onSetCookiesSuccess(ResponseSetCookies obj);
}

/*
 * Declares the two logout outcomes a screen must handle besides loading: success with a
 * ResponseLogout, or failure with a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.logout;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

/**
 * Screen contract of the logout request; loading calls come from BaseView.
 */
public interface LogoutView extends BaseView {

    void onLogoutSuccess(ResponseLogout response);

    void onLogoutFailed(String errorMessage, ErrorObj error);
}

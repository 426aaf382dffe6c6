/*
 * Declares what the security-configurations screen must handle besides loading: a failure carrying
 * a message and an ErrorObj, or a success carrying the ResponseSecurityConfigurations.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

/**
 * Screen contract of the SecurityConfigurations requests; loading calls come from BaseView.
 */
public interface SecurityConfigurationsView extends BaseView {

    void onGetSecurityConfigurationsFailed(String message, ErrorObj error);

    void onGetSecurityConfigurationsSuccess(ResponseSecurityConfigurations response);
}

package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

/**
 * Screen contract of the SettingsConfiguration requests; loading calls come from BaseView.
 */
public interface SettingsConfigurationView extends BaseView {

    void onGetEncryptedBodySuccess(boolean encryptBody);

    void onSetEncryptedBodySuccess(Boolean result);

    void onGetOAuthSuccess(boolean useOAuth);

    void onSetOAuthSuccess(Boolean result);

    void onGetOfflineModeSuccess(boolean encryptBody);

    void onSetOfflineModeSuccess(Boolean result);

    void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition result);

    void onSetLanguageRegionDefinitionSuccess(Boolean result);

    void onGetEndpointSuccess(String endpoint);

    void onSetEndpointSuccess(Boolean result);
}

/*
 * Declares how a screen learns the outcome of a voice navigation request. It receives a
 * VoiceNavigationResult on success, one of three data-free rejections (invalid favourite, no main
 * account, invalid command), or a service failure with a message and ErrorObj.
 */
package com.obledor.android.core.features.views.voiceNavigation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;

/**
 * Screen contract of the VoiceNavigation requests; loading calls come from BaseView.
 */
public interface VoiceNavigationView extends BaseView {

    void onVoiceNavigationSuccess(VoiceNavigationResult homeResult);

    void onVoiceNavigationInvalidFavourite();

    void onVoiceNavigationNoMainAccount();

    void onVoiceNavigationInvalidCommand();

    void onVoiceNavigationServiceFailed(String message, ErrorObj error);
}

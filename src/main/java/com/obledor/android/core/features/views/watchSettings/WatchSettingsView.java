/*
 * Reports to the screen how a set-watch-enabled request ended: success has no payload, while
 * failure passes a message string together with an ErrorObj.
 */
package com.obledor.android.core.features.views.watchSettings;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * Screen contract of the WatchSettings requests; loading calls come from BaseView.
 */
public interface WatchSettingsView extends BaseView {

    void onSetWatchEnabledSuccess();

    void onSetWatchEnabledFailed(String errorMessage, ErrorObj errorObj);
}

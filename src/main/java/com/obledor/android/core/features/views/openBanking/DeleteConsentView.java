/*
 * Declares the callbacks a screen gets for a consent deletion request, alongside the inherited
 * loading calls.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

/**
 * Screen contract of the DeleteConsent requests; loading calls come from BaseView.
 */
public interface DeleteConsentView extends BaseView {

    /**
     * The failure callback gives both a message string and an ErrorObj.
     */
    void onDeleteConsentFailed(String message, ErrorObj errorObj);

    void onDeleteConsentSuccess(GenericOutput output);
}

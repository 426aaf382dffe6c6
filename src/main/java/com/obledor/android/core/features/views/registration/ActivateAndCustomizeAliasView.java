/*
 * Declares the two outcomes of the activate and customize alias request: a failure with a message
 * and an ErrorObj, or a success with a ResponseGenericConfirmation.
 */
package com.obledor.android.core.features.views.registration;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

/**
 * Screen contract of the ActivateAndCustomizeAlias requests; loading calls come from BaseView.
 */
public interface ActivateAndCustomizeAliasView extends BaseView {

    void onActivateAndCustomizeAliasFailed(String message, ErrorObj errorObj);

    void onActivateAndCustomizeAliasSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}

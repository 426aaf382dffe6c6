/*
 * Declares the callbacks a screen gets when it asks whether an alias is available, alongside the
 * loading calls it inherits.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

/**
 * Screen contract of the AliasAvailable requests; loading calls come from BaseView.
 */
public interface AliasAvailableView extends BaseView {

    /**
     * The failure path hands over both a text message and an ErrorObj.
     */
    void onAliasAvailableFailed(String message, ErrorObj errorObj);

    void onAliasAvailableSuccess(GenericOutput output);
}

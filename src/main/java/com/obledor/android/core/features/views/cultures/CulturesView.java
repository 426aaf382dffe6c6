/*
 * Declares the callbacks for loading cultures: a failure with an error message and ErrorObj, or a
 * success with the CulturesOutput.
 */
package com.obledor.android.core.features.views.cultures;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cultures.CulturesOutput;

/**
 * Screen contract of the Cultures requests; loading calls come from BaseView.
 */
public interface CulturesView extends BaseView {

    void onGetCulturesFailed(String errorMessage, ErrorObj error);

    void onGetCulturesSuccess(CulturesOutput output);
}

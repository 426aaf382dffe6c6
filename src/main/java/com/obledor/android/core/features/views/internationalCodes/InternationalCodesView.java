/*
 * Declares how a screen learns the result of the international-codes request: an error with a
 * message and an ErrorObj, or a success carrying an InternationalCodesOutput.
 */
package com.obledor.android.core.features.views.internationalCodes;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.internationalCodes.InternationalCodesOutput;

/**
 * Screen contract of the InternationalCodes requests; loading calls come from BaseView.
 */
public interface InternationalCodesView extends BaseView {

    void onGetInternationalCodesError(String message, ErrorObj errorObj);

    void onGetInternationalCodesSuccess(InternationalCodesOutput internationalCodesOutput);
}

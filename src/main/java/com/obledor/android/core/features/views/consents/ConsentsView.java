/*
 * Declares failed and success callbacks for fetching consents, which yields a ConsentsListOutput,
 * and for inserting consents, which yields a GenericOutput. Each failure passes a string and an
 * ErrorObj.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

/**
 * Screen contract of the Consents requests; loading calls come from BaseView.
 */
public interface ConsentsView extends BaseView {

    void onGetConsentsFailed(String s, ErrorObj errorObj);

    void onGetConsentsSuccess(ConsentsListOutput output);

    void onInsertConsentsFailed(String s, ErrorObj errorObj);

    void onInsertConsentsSuccess(GenericOutput genericOutput);
}

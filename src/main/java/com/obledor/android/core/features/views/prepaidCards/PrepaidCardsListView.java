/*
 * Declares the failure and success callbacks for a prepaid cards request. Its state class turns
 * each callback into a queued command.
 */
package com.obledor.android.core.features.views.prepaidCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

/**
 * Screen contract of the PrepaidCardsList requests; loading calls come from BaseView.
 */
public interface PrepaidCardsListView extends BaseView {

    void onGetPrepaidCardsFailed(String message, ErrorObj error);

    void onGetPrepaidCardsSuccess(ResponseGenericCards prepaidCardsObject);
}

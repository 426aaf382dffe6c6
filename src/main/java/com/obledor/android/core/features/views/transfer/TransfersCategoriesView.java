/*
 * Declares the two outcomes of the transfer categories request, which reach the screen through
 * TransfersCategoriesView$$State.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

/**
 * Screen contract of the TransfersCategories requests; loading calls come from BaseView.
 */
public interface TransfersCategoriesView extends BaseView {

    /**
     * Failure carries the API message text together with the ErrorObj.
     */
    void onGetTransferCategoriesFailed(String apiErrorMessage, ErrorObj error);

    /**
     * Success carries the ResponseGenericParameter result.
     */
    void onGetTransferCategoriesSuccess(ResponseGenericParameter responseGenericParameter);
}

/*
 * Declares the two outcomes of inserting a favorite: success with a ResponseGeneric, or failure
 * with a message and an ErrorObj. InsertFavoriteView$$State queues and forwards both.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

/**
 * Screen contract of the InsertFavorite requests; loading calls come from BaseView.
 */
public interface InsertFavoriteView extends BaseView {

    void onInsertFavoriteFailed(String message, ErrorObj error);

    void onInsertFavoriteSuccess(ResponseGeneric responseGeneric);
}

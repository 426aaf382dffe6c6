/*
 * Declares the callbacks of an entities screen: success with an EntitiesOutput, failure with a
 * message and an ErrorObj, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.entities;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.entities.EntitiesOutput;

/**
 * Screen contract of the Entities requests; loading calls come from BaseView.
 */
public interface EntitiesView extends BaseView {

    void onGetEntitiesFailed(String message, ErrorObj errorObj);

    void onGetEntitiesSuccess(EntitiesOutput entitiesOutput);
}

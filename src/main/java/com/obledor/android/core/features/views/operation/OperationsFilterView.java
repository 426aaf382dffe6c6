/*
 * Declares the callbacks a screen gets from the corporate groups and operations creators requests:
 * a failure callback with a message and an ErrorObj, and a success callback with the output, for
 * each request. The loading calls come from BaseView, and OperationsFilterView$$State implements
 * the interface to queue these calls.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;

/**
 * Screen contract of the OperationsFilter requests; loading calls come from BaseView.
 */
public interface OperationsFilterView extends BaseView {

    void onGetCorporateGroupsFailed(String message, ErrorObj errorObj);

    void onGetOperationsCreatorsFailed(String message, ErrorObj errorObj);

    void onGetCorporateGroupsSuccess(GetCorporateGroupsOutput getCorporateGroupsOutput);

    void onGetOperationsCreatorsSuccess(GetOperationsCreatorsOutput getOperationsCreatorsOutput);
}

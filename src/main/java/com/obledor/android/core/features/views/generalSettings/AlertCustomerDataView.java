/*
 * Declares the callbacks a screen gets for its alert-data requests. The get and insert flows each
 * report either a failure with a message and an ErrorObj, or a success with their own output type.
 */
package com.obledor.android.core.features.views.generalSettings;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generalSettings.AlertCustomerDataOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

/**
 * Screen contract of the AlertCustomerData requests; loading calls come from BaseView.
 */
public interface AlertCustomerDataView extends BaseView {

    void onGetAlertCustomerDataFailed(String errorMessage, ErrorObj error);

    void onInsertAlertCustomerDataFailed(String errorMessage, ErrorObj error);

    void onGetAlertCustomerDataSuccess(AlertCustomerDataOutput output);

    void onInsertAlertCustomerDataSuccess(GenericOutput output);
}

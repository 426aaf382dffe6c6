/*
 * Declares the callbacks a devices-management screen receives: a failure and a success for
 * fetching devices and for managing them, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.devicesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.devicesManagement.GetDevicesOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

/**
 * Screen contract of the DevicesManagement requests; loading calls come from BaseView.
 */
public interface DevicesManagementView extends BaseView {

    /**
     * Each failure callback takes a message and an ErrorObj, while each success callback takes
     * only the output object.
     */
    void onGetDevicesFailed(String message, ErrorObj errorObj);

    void onManageDevicesFailed(String message, ErrorObj errorObj);

    void onGetDevicesSuccess(GetDevicesOutput output);

    void onManageDevicesSuccess(GenericOutput output);
}

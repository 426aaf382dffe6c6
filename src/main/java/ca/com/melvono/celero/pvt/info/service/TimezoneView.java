/*
 * Defines the callbacks the time zone request delivers to its screen, on top of the loading
 * methods from BaseView. Both callbacks receive exactly what TimezoneModel reported.
 */
package ca.com.melvono.celero.pvt.info.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface TimezoneView extends BaseView {

    void onGetTimezoneAbbreviationFailed(String errorMessage, ErrorObj errorObj);

    void onGetTimezoneAbbreviationSuccess(ResponseObjectResultDefault response);

}

/*
 * Declares the two result callbacks of a contact-info update; showLoading and hideLoading come
 * from BaseView, as the view state's overrides of them show.
 */
package ca.com.melvono.celero.pbc.passwordRecovery.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface UpdateContactInfoView extends BaseView {
    void onUpdateContactInfoFailed(String message, ErrorObj errorObj);
    void onUpdateContactInfoSuccess(ResponseObjectResultDefault responseObjectResultDefault);
}

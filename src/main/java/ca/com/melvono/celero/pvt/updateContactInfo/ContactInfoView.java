/*
 * Callbacks a contact-information screen receives: loaded details as a ContactInfoDto or a
 * failure, the outcome of saving them, and a request to hide the keyboard. ContactInfoView$$State
 * forwards or queues each call.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ContactInfoView extends BaseView {
    void hideContactKeyboard();

    void onGetContactFailed(String errorMessage, ErrorObj errorObj);

    void onGetContactSuccess(ContactInfoDto contactInfoDto);

    void onUpdateContactFailed(String errorMessage, ErrorObj errorObj);

    void onUpdateContactSuccess(ResponseObjectResultCredentials response);
}

/*
 * Alerts contact-info screen contract: it receives the loaded contact DTO, or an error message and
 * object; loading calls come from BaseView.
 */
package ca.com.melvono.celero.pvt.alerts;

import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface AlertContactInfoView extends BaseView {
    void onGetContactSuccess(ContactInfoDto contactInfoDto);
    void onGetContactFailed(String errorMessage, ErrorObj error);
}
